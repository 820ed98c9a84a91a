/*
 * Tests BaseViewModel.request across its three outcomes. A successful response reaches only the
 * success callback. A failed response becomes an AppException carrying the server's code and
 * message and is also shown as a toast. A thrown exception becomes an AppException with the
 * matching error code.
 */
package me.hgj.jetpackmvvm.ext

import android.os.Looper
import com.talledor.common.network.base.AppException
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.data.entity.ApiResponse
import me.hgj.jetpackmvvm.data.entity.Response
import network.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class RequestTest {

    private val viewModel = BaseViewModel()
    private var data: String? = null
    private var error: AppException? = null

    /**
     * The block runs inside request; success stores it.data and failure stores the exception.
     * Idling the main looper afterwards lets the launched work and both callbacks finish before
     * the assertions run.
     */
    private fun call(block: suspend () -> ApiResponse<String>) {
        viewModel.request(block, { data = it.data }, { error = it })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun successReachesOnSuccessOnly() {
        // A response whose flag is true counts as success, so data is set and error stays null.
        call { ApiResponse("ok", Response("", 0, true)) }
        assertEquals("ok", data)
        assertNull(error)
    }

    @Test
    fun serverFailureReachesOnPreErrorWithItsCodeAndIsToasted() {
        // The same shape with the flag false becomes an AppException carrying 30005 and the
        // message, and the message is also toasted.
        call { ApiResponse("", Response("余额不足", 30005, false)) }
        assertNull(data)
        assertEquals(30005, error!!.errCode)
        assertEquals("余额不足", error!!.errorMsg)
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thrownExceptionBecomesAppException() {
        // A timeout thrown inside the block does not reach the test; it arrives at the error
        // callback as the timeout error code.
        call { throw SocketTimeoutException() }
        assertNull(data)
        assertEquals(ErrorType.TIMEOUT_ERROR.code(), error!!.errCode)
    }
}
