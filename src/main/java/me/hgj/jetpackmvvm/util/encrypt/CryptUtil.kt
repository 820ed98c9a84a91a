package me.hgj.jetpackmvvm.util.encrypt

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 接口加解密：AES/CBC/PKCS5Padding，密文为 Base64（不换行）。
 * EncryptDecryptInterceptor encodes POST bodies and GET queries with it and decodes the replies.
 * The app's own key is not part of the sources: KEY and IV are the setting this app and its
 * server (the local stand-in included) share.
 */
object CryptUtil {

    const val KEY = "weibu-api-key-01"
    const val IV = "weibu-api-iv-001"

    /**
     * Returns null for a null input or when encryption fails.
     */
    @JvmStatic
    fun encode(plain: String?): String? {
        if (plain == null) return null
        return try {
            Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null when the text is not a ciphertext of this key (plain JSON, for example).
     */
    @JvmStatic
    fun decode(encoded: String?): String? {
        if (encoded.isNullOrEmpty()) return null
        return try {
            String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded.trim(), Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(IV.toByteArray(Charsets.UTF_8)))
    }
}
