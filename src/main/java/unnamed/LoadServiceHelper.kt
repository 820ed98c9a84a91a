/*
 * Connects paged list results to a load-state service and its error and empty pages.
 * registerThrottledView registers a view with the default LoadManager, routes its click callback
 * through a shared time throttle and starts in the success state. handleListResult maps each
 * ListDataUiState to adapter updates, ends the refresh layout's refresh or load-more and switches
 * the service between success, empty and error. showError and showEmpty first fill their page
 * through setCallBack and only then show it.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.refresh.SmartRefreshLayoutEx
import loading.ILoadService
import loading.LoadManager
import state.ListDataUiState

object LoadServiceHelper {
    /**
     * 上次点击时间
     */
    private var lastClickTime = 0L

    /**
     * 注册带防重复点击功能的View
     * @param interval 点击间隔时间（毫秒）
     * @param view 需要绑定点击事件的View
     * @param callback 点击回调函数
     * @return ILoadService 用于管理加载状态的服务接口
     */
    fun registerThrottledView(
        interval: Long,
        view: View,
        callback: () -> Unit
    ): ILoadService {
        // Each click that the LoadManager reports goes through onThrottledClick, so callback runs
        // at most once per interval.
        val loadService = LoadManager.getDefault().register(view) { v ->
            onThrottledClick(interval, callback, v)
        }
        // The service starts in the success state, showing the registered view's own content until
        // another state is chosen.
        loadService.showSuccess()
        return loadService
    }

    /**
     * 带防重复点击逻辑的视图点击回调
     */
    private fun onThrottledClick(interval: Long, callback: () -> Unit, view: View) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime lives in this singleton and is shared by every registered view, so with
        // interval 1000 a click at 5000 runs, a click at 5600 on any view is ignored, and one at
        // 6000 runs because the difference reaches the interval.
        if (lastClickTime == 0L || (currentTime - lastClickTime) >= interval) {
            lastClickTime = currentTime
            callback()
        }
    }

    /**
     * 滚动到顶部
     */
    private fun scrollToTop(recyclerView: RecyclerView) {
        // Used only by handleListResult after a successful refresh.
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * 显示错误信息
     * @param message 错误信息内容
     */
    fun ILoadService.showErrorMessage(message: String) {
        // An empty message leaves the error page's existing text as it is.
        if (message.isNotEmpty())
            this.setCallBack(ErrorCallback::class.java) { _, view ->
                view.findViewById<TextView>(R.id.error_text).text = message
            }
    }

    /**
     * 显示空页面
     * @param title 默认标题
     * @param titleTry 尝试标题
     * @param img 图片路径
     * @param emptyTitleVisible 空标题的可见性
     */
    fun ILoadService.showEmptyCallback(title: String = "", titleTry: String = "", img: String = "", emptyTitleVisible: Boolean = true) {
        // The configurator asserts the view is non-null before filling the empty page.
        this.setCallBack(EmptyCallback::class.java) { context: Context?, view: View? ->
            setEmptyViewContent(title, titleTry, img, emptyTitleVisible, context, view!!)

        }
    }

    /**
     * 设置空页面内容
     * @param title 默认标题
     * @param titleTry 尝试标题
     * @param img 图片路径
     * @param emptyTitleVisible 空标题的可见性
     * @param context 上下文
     * @param view 视图
     */
    fun setEmptyViewContent(
        title: String,
        titleTry: String,
        img: String,
        emptyTitleVisible: Boolean,
        context: Context?,
        view: View
    ) {
        // 如果有提供title值，则使用提供的值，否则使用默认值
        if (title.isNotEmpty()) {
            // Empty arguments skip their field, so the layout's own text or image stays in place,
            // while visibility is always applied from emptyTitleVisible at the end.
            view.findViewById<TextView>(R.id.tvCallBackEmptyTitle)
                .setText(title)
        }
        // 设置空状态尝试标题文本
        if (titleTry.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tvCallBackEmptyTry)
                .setText(titleTry)
        }
        // 如果有图片路径，则加载图片
        if (img.isNotEmpty()) {
            // The view found here is cast to ImageView before loading img, so that id must belong
            // to an ImageView.
            view.findViewById<View>(R.id.ivCallBackEmpty)
                .let { (it as ImageView).load(img) }
        }
        // 设置空状态标题是否可见
        view.findViewById<View>(R.id.tvCallBackEmptyTitle)
            .visibleOrGone(emptyTitleVisible)
    }

    /**
     * 通用列表数据处理函数
     * @param data 分页数据对象
     * @param baseQuickAdapter RecyclerView适配器
     * @param loadService 加载服务接口
     * @param recyclerView RecyclerView实例
     * @param refreshLayout 智能刷新布局
     */
    fun <T : Any> handleListResult(
        data: ListDataUiState<T>,
        baseQuickAdapter: BaseQuickAdapter<T>,
        loadService: ILoadService,
        recyclerView: RecyclerView,
        refreshLayout: SmartRefreshLayoutEx
    ) {
        // Success branches end the refresh or load-more, then update the adapter before changing
        // the load state, while failures only end the loading and change state.
        if (data.isSuccess) {
            // An empty result still submits the list, so the adapter's old items are replaced
            // before the empty page is shown.
            if (data.isEmpty) {
                refreshLayout.finishRefresh()
                baseQuickAdapter.submitList(data.listData)

                loadService.showEmpty()
            } else {
                if (data.isRefresh) {
                    refreshLayout.finishRefresh()
                    baseQuickAdapter.submitList(data.listData)

                    // The scroll back to position 0 is posted to run 300 ms after submitList.
                    recyclerView.postDelayed ({ LoadServiceHelper.scrollToTop(recyclerView) }, 300)

                    loadService.showSuccess()
                } else {
                    // Without more pages, finishLoadMoreWithNoMoreData tells the refresh layout no
                    // further pages follow, and otherwise finishLoadMore only ends the current
                    // load.
                    if (!data.hasMore) {
                        baseQuickAdapter.addAll(data.listData)
                        data.listData.addAll(baseQuickAdapter.getItems())
                        refreshLayout.finishLoadMoreWithNoMoreData()
                        loadService.showSuccess()
                    } else {
                        baseQuickAdapter.addAll(data.listData)
                        data.listData.addAll(baseQuickAdapter.getItems())
                        refreshLayout.finishLoadMore()
                        loadService.showSuccess()
                    }
                }
            }
        } else {
            // A failed refresh shows the error page with errMessage, while a failed load-more
            // keeps the current list and only marks the refresh layout as having no more data.
            if (data.isRefresh) {
                refreshLayout.finishRefresh()
                loadService.showError(data.errMessage)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The message is applied through setCallBack before the error page is shown, so it is already
     * in place when the page appears.
     */
    fun ILoadService.showError(message: String) {
        this.showErrorMessage(message)
        this.showCallback(ErrorCallback::class.java)
    }

    /**
     * The empty page's content is set first, then the page is shown, and empty defaults keep the
     * layout's own texts and image.
     */
    fun ILoadService.showEmpty(title: String = "", titleTry: String = "", img: String = "", visible: Boolean = true) {
        this.showEmptyCallback(title,titleTry,img,visible)
        this.showCallback(EmptyCallback::class.java)
    }
}
