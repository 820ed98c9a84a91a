/*
 * App-wide key-value cache on MMKV that stores first-show flags, per-step timestamps and a
 * per-user GearData serialized to JSON with Gson. It forwards userId, token, language and the MMKV
 * handle to BaseCacheUtil, so all reads and writes share that storage. Gear data is keyed by the
 * current userId, which should be set before gear data is saved or read.
 */
package com.seltanix.weibu

import com.google.gson.Gson
import com.seltanix.weibu.common.bean.GearData
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.util.BaseCacheUtil

object CacheUtil : BaseCacheUtil.BaseCacheDefinitions {

    private val baseCache = BaseCacheUtil

    fun isFirstShowAiFreeText(): Boolean {
        // Defaults to true, so the flag reads as first-time until setFirstShowAiFreeText(false) is
        // stored.
        return getMMKV().decodeBool("is_first_show_ai_free_text", true)
    }

    fun setFirstShowAiFreeText(isFirst: Boolean) {
        getMMKV().encode("is_first_show_ai_free_text", isFirst)
    }

    fun isFirstShowAiFreeAudio(): Boolean {
        return getMMKV().decodeBool("is_first_show_ai_free_audio", true)
    }

    fun setFirstShowAiFreeAudio(isFirst: Boolean) {
        getMMKV().encode("is_first_show_ai_free_audio", isFirst)
    }

    fun saveDeviceGearData(data : GearData?){
        // A null argument removes the entry rather than storing a JSON null.
        if (data == null){
            getMMKV().removeValueForKey("device_gear_data_${BaseCacheUtil.userId}")
        }else{
            getMMKV().encode("device_gear_data_${BaseCacheUtil.userId}", Gson().toJson(data))
        }

    }

    fun getDeviceGearData() : GearData?{
        val data = getMMKV().decodeString("device_gear_data_${BaseCacheUtil.userId}")
        return if (data.isNullOrEmpty()){
            null
        }else{
            Gson().fromJson(data, GearData::class.java)
        }
    }

    fun setGreetTime(step : Int) {
        getMMKV().encode("ai_greet_time_$step", System.currentTimeMillis())
    }

    fun getGreetTime(step : Int): Long {
        // Returns 0 when nothing has been recorded for this step; for example, the key
        // ai_greet_time_3 reads 0 before setGreetTime(3).
        return getMMKV().decodeLong("ai_greet_time_$step", 0L)
    }

    fun setSignInTime(step : Int){
        getMMKV().encode("ai_sign_in_time_$step", System.currentTimeMillis())
    }

    fun getSignInTime(step : Int): Long {
        return getMMKV().decodeLong("ai_sign_in_time_$step", 0L)
    }

    override var userId: String?
        get() = baseCache.userId
        set(value) {
            baseCache.userId = value
        }

    override var token: String?
        get() = baseCache.token
        set(value) {
            baseCache.token = value
        }

    override fun setLanguage(language: String) {
        baseCache.setLanguage(language)
    }

    override val language: String?
        get() = baseCache.language

    override fun getMMKV(): MMKV {
        return baseCache.getMMKV()
    }


}
