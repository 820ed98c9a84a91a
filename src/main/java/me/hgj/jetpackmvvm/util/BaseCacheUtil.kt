/*
 * Keeps user, session and app settings in the MMKV store with id "app". Each property and accessor
 * reads or writes that store on every call, with no copy held in memory. The companion implements
 * BaseCacheDefinitions, so callers can use it through that interface.
 */
package me.hgj.jetpackmvvm.util

import com.tencent.mmkv.MMKV

open class BaseCacheUtil {

    companion object : BaseCacheDefinitions {

        /**
         * Removes four keys. user_id, token and device_id stay in place; clearUserData clears
         * those.
         */
        fun clearUserCache() {
            getMMKV().removeValueForKey("customKey")
            getMMKV().removeValueForKey("user_sig")
            getMMKV().removeValueForKey("user")
            getMMKV().removeValueForKey("phone_num")
        }

        //清除用户登录数据
        fun clearUserData() {
            // Each assignment goes through its property setter, so null is passed to encode for
            // user_id, token and device_id.
            BaseCacheUtil.userId = null
            BaseCacheUtil.token = null
            BaseCacheUtil.deviceId = null
        }

        override fun getMMKV(): MMKV {
            // Called on every access; all accessors share this one store because they use the same
            // id.
            return MMKV.mmkvWithID("app")
        }

        /**
         *  渠道id
         */
        var channelId: String?
            get() {
                // Falls back to "100" when the key is absent, and the setter stores "100" for
                // null, so both paths agree on the default.
                return getMMKV().decodeString("channel_id", "100")
            }
            set(value) {
                getMMKV().encode("channel_id", value ?: "100")
            }


        /**
         * 当前用户的设备条码
         */
        fun getBarcode(): String {
            // The key is suffixed with the current userId, so each user has a separate barcode:
            // userId "42" gives "device_barcode42", and a null userId gives "device_barcodenull".
            // Set userId before reading or writing.
            return getMMKV().decodeString("device_barcode" + userId) ?: ""
        }

        fun setBarcode(barcode: String?) {
            getMMKV().encode("device_barcode" + userId, barcode)
        }

        /** The same barcode, for callers that read and write it as a property. */
        var barcode: String
            /**
             * JvmName is needed because the getBarcode and setBarcode functions already take the
             * JVM signatures a plain property would generate.
             */
            @JvmName("barcodeValue") get() = getBarcode()
            @JvmName("barcodeValue") set(value) = setBarcode(value)

        /**
         * 用户手机号码
         */
        fun getPhoneNum(): String? {
            return getMMKV().decodeString("phone_num")
        }

        fun setPhoneNum(phoneNum: String) {
            getMMKV().encode("phone_num", phoneNum)
        }

        //缓存oaid
        var OAID: String?
            get() {
                return getMMKV().decodeString("oaid")
            }
            set(value) {
                getMMKV().encode("oaid", value)
            }
        /**
         *  账号
         */
        var account: String?
            get() {
                return getMMKV().decodeString("account")
            }
            set(value) {
                getMMKV().encode("account", value)
            }
        //记录deviceId
        var deviceId: String?
            get() {
                return getMMKV().decodeString("device_id")
            }
            set(value) {
                getMMKV().encode("device_id", value)
            }
        /**
         * 是否首次启动
         */
        val isFirstLaunch: Boolean
            get() {
                // True until setFirstLaunch(false) writes the "first" key.
                return getMMKV().decodeBool("first", true)
            }

        /**
         * 手机号令牌
         */
        fun getPhoneToken(): String? {
            return getMMKV().decodeString("phone_token")
        }

        fun setPhoneToken(token: String) {
            getMMKV().encode("phone_token", token)
        }

        /**
         * 用户唯一标识
         */
        override var userId: String?
            get() {
                return getMMKV().decodeString("user_id")
            }
            set(value) {
                getMMKV().encode("user_id", value)
            }

        /**
         * 用户签名
         */
        var userSig: String?
            get() {
                return getMMKV().decodeString("user_sig")
            }
            set(value) {
                getMMKV().encode("user_sig", value)
            }

        /**
         * 用户令牌
         */
        override var token: String?
            get() {
                return getMMKV().decodeString("token")
            }
            set(value) {
                getMMKV().encode("token", value)
            }
        /**
         * 当前语种
         */
        override val language: String
            get() {
                // Returns "en" when no language has been stored.
                return getMMKV().decodeString("language") ?: "en"
            }

        override fun setLanguage(language: String) {
            getMMKV().encode("language", language)
        }

        /**
         * 测试模式 true 表示当前是测试模式
         */
        var isTestMode: Boolean
            get() {
                return getMMKV().decodeBool("is_test_mode",false)
            }
            set(value) {
                getMMKV().encode("is_test_mode", value)
            }

        /**
         * 直播间新手引导 true 表示首次进入直播间 需要新手引导
         */
        var isLiveGuide: Boolean
            get() {
                // True until it is set to false, so the guide shows on the first entry only.
                return getMMKV().decodeBool("live_guide",true)
            }
            set(value) {
                getMMKV().encode("live_guide", value)
            }

        fun setFirstLaunch(first: Boolean): Boolean {
            // Returns the result of MMKV's encode.
            return getMMKV().encode("first", first)
        }

    }

    /**
     * Members the companion implements, so code can depend on this contract instead of the
     * concrete cache object.
     */
    interface BaseCacheDefinitions {
        var userId: String?
        var token: String?
        val language: String?
        fun setLanguage(language: String)
        fun getMMKV(): MMKV

    }
}
