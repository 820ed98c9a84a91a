/*
 * Call init before adding the fragment to an activity. onAttach then starts the stored intent for
 * a result, and onActivityResult passes the returned Intent, or null, to the callback when the
 * request code matches. onDetach drops both references.
 */
package me.hgj.jetpackmvvm.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * description: 无界面的 Fragment，添加到 Activity 后用 requestCode 启动 intent，
 * 结果回来时回调 callback（RESULT_OK 时为返回的 Intent，否则为 null）
 */
class GhostFragment : Fragment() {

    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((result: Intent?) -> Unit)? = null

    fun init(requestCode: Int, intent: Intent, callback: (result: Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without init the intent is null and nothing is started.
        intent?.let {
            @Suppress("DEPRECATION")
            startActivityForResult(it, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results carrying other request codes are ignored, so every ghost needs its own code.
        if (requestCode == this.requestCode) {
            callback?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
        }
    }

    override fun onDetach() {
        super.onDetach()
        intent = null
        callback = null
    }
}
