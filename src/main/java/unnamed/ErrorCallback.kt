/*
 * Load-failure page that only names its layout for BaseLoadingView.
 */
package unnamed

import com.ex.videosdk.R
import loading.BaseLoadingView

/**
 * 加载失败状态页（错误信息 error_text），点击重新加载
 */
class ErrorCallback : BaseLoadingView() {
    override fun getLayoutId(): Int = R.layout.evs_layout_error
}
