/*
 * Runs network calls from a BaseViewModel in a coroutine, toggling the loading LiveData that base
 * screens observe and turning other thrown errors into an AppException. request expects an
 * ApiResponse, sends a false result flag to the failure path with the server's code and message,
 * and also catches errors raised inside onSuccess. requestNoCheck hands any result straight to
 * success and can run in a scope the caller supplies. Both rethrow coroutine cancellation before
 * any callback runs, so a cleared scope ends without reporting an error.
 */
package me.hgj.jetpackmvvm.ext

import android.content.pm.PackageManager
import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.talledor.common.network.base.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.data.entity.ApiResponse
import me.hgj.jetpackmvvm.ext.util.showMessage
import network.ErrorType
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * 应用版本名，取不到时为 ""
 */
val appVersionName: String
    get() = try {
        // versionName can be null, which also maps to the empty string.
        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

/**
 * 请求接口并检查返回状态：response.result 为 true 时回调 onSuccess，
 * 否则以服务器的 errorCode、msg 回调 onPreError；网络、解析等异常也转成 AppException 交给 onPreError。
 * @param isShowDialog 是否显示加载框（showLoading 为同一开关的另一个名字，两者都为 true 才显示）
 * @param loadingMessage 加载框文字
 * @param isShowToast 失败时是否 toast 错误信息（在 onPreError 之后）
 */
fun <T> BaseViewModel.request(
    request: suspend () -> ApiResponse<T>,
    onSuccess: (ApiResponse<T>) -> Unit,
    onPreError: (AppException) -> Unit = {},
    isShowDialog: Boolean = true,
    loadingMessage: String = "请求网络中...",
    isShowToast: Boolean = true,
    showLoading: Boolean = true
): Job {
    // Example: isShowDialog true with showLoading false gives no dialog.
    val dialog = isShowDialog && showLoading
    // viewModelScope runs on the main thread by default, which the LiveData value writes below
    // need.
    return viewModelScope.launch {
        // Set before the request starts, so observers in the base screens call showLoading first.
        if (dialog) loadingChange.showDialog.value = loadingMessage
        val result = try {
            request()
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation end the coroutine instead of being reported as a failed
            // request.
            throw e
        } catch (e: Throwable) {
            // The dialog is dismissed before onFailure, so it is gone when onPreError runs and the
            // toast shows.
            if (dialog) loadingChange.dismissDialog.value = false
            onFailure(handleException(e), onPreError, isShowToast)
            return@launch
        }
        if (dialog) loadingChange.dismissDialog.value = false
        if (result.response.result) {
            try {
                onSuccess(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // As in the original library, a failure inside onSuccess is reported like a failed
                // request instead of crashing the app.
                e.printStackTrace()
                onFailure(handleException(e), onPreError, isShowToast)
            }
        } else {
            // A server-side failure keeps the server's code and message; for example errorCode
            // 10886 reaches onPreError as AppException with code 10886.
            onFailure(AppException(result.response.errorCode, result.response.msg), onPreError, isShowToast)
        }
    }
}

/**
 * 请求接口，不检查返回状态，拿到结果就回调 success
 * @param applicationScope 在哪个作用域里请求，默认 viewModelScope；要在页面销毁后仍完成的请求传应用级作用域
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit = {},
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
    applicationScope: CoroutineScope = viewModelScope
): Job {
    // Dispatchers.Main.immediate is set explicitly because applicationScope may default to another
    // dispatcher, and the LiveData value writes must happen on the main thread.
    return applicationScope.launch(Dispatchers.Main.immediate) {
        if (isShowDialog) loadingChange.showDialog.value = loadingMessage
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (isShowDialog) loadingChange.dismissDialog.value = false
            e.printStackTrace()
            // Unlike request, this path shows no toast; the classified error goes only to the
            // error callback.
            error(handleException(e))
            return@launch
        }
        if (isShowDialog) loadingChange.dismissDialog.value = false
        // success runs outside the try block, so an exception it throws is not caught here.
        success(result)
    }
}

/**
 * onPreError runs first, then the toast; an empty errorMsg skips the toast even when isShowToast
 * is true.
 */
private fun onFailure(e: AppException, onPreError: (AppException) -> Unit, isShowToast: Boolean) {
    onPreError(e)
    if (isShowToast && e.errorMsg.isNotEmpty()) {
        showMessage(e.errorMsg)
    }
}

/**
 * 把异常归类成 AppException
 */
private fun handleException(e: Throwable): AppException {
    // Order matters: MalformedJsonException, SocketTimeoutException and SSLException are all
    // IOExceptions, so each must match before the broader IOException branch; an existing
    // AppException passes through unchanged.
    return when (e) {
        is AppException -> e
        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
            AppException(ErrorType.PARSE_ERROR, e)
        is SocketTimeoutException -> AppException(ErrorType.TIMEOUT_ERROR, e)
        is SSLException -> AppException(ErrorType.SSL_ERROR, e)
        // Checked after its subclasses above: any other I/O failure is a network error.
        is HttpException, is IOException -> AppException(ErrorType.NETWORK_ERROR, e)
        else -> AppException(ErrorType.UNKNOWN, e)
    }
}
