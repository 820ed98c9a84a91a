/*
 * Gives every instance in a process the same UUID: the first constructor reads a stored id from
 * SharedPreferences or derives and stores a new one, and later constructors reuse the value cached
 * in the companion.
 */
package me.hgj.jetpackmvvm.util

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * description: 设备唯一标识。第一次由 ANDROID_ID 生成（取不到或为已知的坏值时随机生成），
 * 之后保存在 SharedPreferences 里，重装前一直不变
 */
class DeviceUuidFactory(context: Context) {

    val deviceUuid: UUID

    init {
        // Locking on the class makes two threads constructing at once load and save a single id.
        synchronized(DeviceUuidFactory::class.java) {
            deviceUuid = uuid ?: load(context).also { uuid = it }
        }
    }

    private fun load(context: Context): UUID {
        val prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        prefs.getString(PREFS_DEVICE_ID, null)?.let { return UUID.fromString(it) }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val id = if (!androidId.isNullOrEmpty() && androidId != BAD_ANDROID_ID) {
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID gives the same UUID again
            // if the stored value is lost.
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
        } else {
            UUID.randomUUID()
        }
        prefs.edit().putString(PREFS_DEVICE_ID, id.toString()).apply()
        return id
    }

    companion object {
        private const val PREFS_FILE = "device_id.xml"
        private const val PREFS_DEVICE_ID = "device_id"

        // Many devices of one old Android release share this ANDROID_ID.
        private const val BAD_ANDROID_ID = "9774d56d682e549c"

        @Volatile
        private var uuid: UUID? = null
    }
}
