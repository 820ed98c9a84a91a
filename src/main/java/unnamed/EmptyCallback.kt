/*
 * Empty-data page; apart from its layout id, all behaviour comes from BaseLoadingView.
 */
package unnamed

import com.ex.videosdk.R
import loading.BaseLoadingView

/**
 * 空数据状态页（标题 tvCallBackEmptyTitle、重试提示 tvCallBackEmptyTry），点击重新加载
 */
class EmptyCallback : BaseLoadingView() {
    override fun getLayoutId(): Int = R.layout.evs_layout_empty
}
