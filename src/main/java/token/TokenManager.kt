/*
 * requestToken asks the api for a token using the SDK's current appId and userId. On success the
 * token is stored before the caller's listener runs. Errors pass straight through and leave the
 * previous token in place.
 */
package token

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.talledor.common.network.base.AppException

/**
 * SDK 接口的 token：每次 requestToken 都向服务器按 appId + userId 取一个新的，之后的请求在请求头里带上它
 */
object TokenManager {

    @Volatile
    var token: String = ""
        private set

    fun requestToken(listener: OnApiCallbackListener<String>) {
        val sdk = BCVideoSDK.getInstance()
        BCApplication.api().getToken(sdk.appId, sdk.userId, object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                token = data
                listener.onSuccess(data)
            }

            override fun onError(exception: AppException) {
                listener.onError(exception)
            }
        })
    }
}
