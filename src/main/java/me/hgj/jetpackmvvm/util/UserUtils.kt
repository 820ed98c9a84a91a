/*
 * Requests the IM profile for a single user id through the V2TIMManager singleton and only logs
 * the outcome. Success logs the list as JSON and failure logs the code and description; nothing is
 * returned, since the result arrives through the callback.
 */
package me.hgj.jetpackmvvm.util

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

object UserUtils {

    fun getIMUserInfo(id: String) {
        V2TIMManager.getInstance().getUsersInfo(arrayListOf(id), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(list: List<V2TIMUserFullInfo>?) {
                LogUtils.json("getIMUserInfo onSuccess: ", Gson().toJson(list))
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.d("getIMUserInfo onError: $code, $desc")
            }
        })
    }

}
