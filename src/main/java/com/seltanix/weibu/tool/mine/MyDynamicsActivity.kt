/*
 * Lists the user's own posts as a paged list mixed with non-post header rows, with
 * pull-to-refresh, load-more, like toggling and deletion. The refresh and load-more listeners set
 * the shared page counter and call CommunityViewModel.getDynamics. The dynamicsLiveData observer
 * reads that same counter to decide whether to replace or append the rows built by
 * MyDynamicsAdapter.buildItems. Like taps pass a chain of gate checks before clickLick, and the
 * like observer flips the local bean. Deletion goes through an action sheet and a confirm dialog,
 * and the delete observer then removes the row plus any header left with no posts under it.
 */
package com.seltanix.weibu.tool.mine

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.dialog.widget.ActionSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.seltanix.weibu.R
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.ActivityMyDynamicsBinding
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.tool.community.CommunityViewModel
import com.seltanix.weibu.tool.mine.bean.MyDynamicsBean
import com.seltanix.weibu.utils.DynamicUtils
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MyDynamicsActivity : BaseActivity<CommunityViewModel, ActivityMyDynamicsBinding>() {

    private val adapterLazy = lazy { MyDynamicsAdapter() }
    /**
     * The observer reads page to choose between replacing and appending, so each listener must set
     * it before sending its request.
     */
    private var page = 1
    private val pageSize = 20
    private var tipsDialog: Dialog? = null

    override fun createObserver() {
        mViewModel.dynamicsLiveData.observe(this) {
            // 结束下拉或上拉动画
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A null result counts as an empty list; page 1 builds against no existing rows, while
            // later pages pass the rows already shown.
            val data = MyDynamicsAdapter.buildItems(it ?: emptyList(), if (page == 1) emptyList() else adapter.data)
            if (page == 1) {
                adapter.setList(data)
            } else {
                // An empty build on a later page ends paging with the no-more-data footer.
                if (data.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    adapter.addData(data)
                }
            }
        }
        mViewModel.clickLickLiveData.observe(this) {
            updateLikeState(it)
        }
        mViewModel.delDynamicLiveData.observe(this) { deletedId ->
            // 找到被删除的ID，然后进行删除
            val index = adapter.data.indexOfFirst {
                (it as? MyDynamicsBean.DynamicItem)?.bean?.id == deletedId
            }
            // After removeAt, index points at the row that followed the deleted post. Example:
            // with [H, P1, H2, P2], deleting P1 at 1 leaves [H, H2, P2]; data[0] and data[1] are
            // both non-posts, so H is removed too.
            if (index >= 0 && index < adapter.data.size) {
                adapter.removeAt(index)
                // Drop the year header above when no post is left under it.
                if (index > 0 && adapter.data[index - 1] !is MyDynamicsBean.DynamicItem &&
                    adapter.data.getOrNull(index) !is MyDynamicsBean.DynamicItem
                ) {
                    adapter.removeAt(index - 1)
                }
            }
        }
    }


    override fun initData() {
        mViewModel.getDynamics(page, pageSize)
    }

    /**
     * Delegates to adapterLazy, so the adapter is created on first access from initView or an
     * observer.
     */
    private val adapter by adapterLazy

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding.titleBar.tvTitle.text = "我的动态"
        binding.titleBar.ivBack.clickNoRepeat { finish() }
        // 列表
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = this@MyDynamicsActivity.adapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    (adapter.data[position] as? MyDynamicsBean.DynamicItem)?.let {
                        DynamicUtils.openDynamicDetail(this@MyDynamicsActivity, it.bean.id, false)
                    }
                }
                addOnLike{
                    clickLike(it)
                }
                addOnMore {
                    showDeleteDialog(it.id)
                }
            }
        }

        // 刷新逻辑
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getDynamics(page, pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            mViewModel.getDynamics(page, pageSize)
        }
    }

    /**
     * Each failed check returns early, and the 1000 ms debounce is keyed by "clickLike". It sends
     * 2 when the post is already liked and 1 otherwise.
     */
    private fun clickLike(bean: DynamicBean) {
        if (DynamicUtils.showDiversionDialog(this)) {
            return
        }
        if (!Utils.isSet(this)) {
            return
        }
        if (!Utils.isSmrz(this)) return
        if (!Utils.isSexByy(this)) return
        if (Utils.isFastClick(1000, "clickLike"))//防抖效果
            return
        mViewModel.clickLick(
            bean.id,
            if (bean.is_like == 1) 2 else 1
        )// 1点赞2取消点赞
    }

    /**
     * Toggles only local state for the id the view model reports. Example: is_like 1 with like_qty
     * 5 becomes 2 and 4. The "like" payload asks the adapter for a partial rebind.
     */
    private fun updateLikeState(dynamicId: Int) {
        // 找到对应的动态项
        val index = adapter.data.indexOfFirst {
            (it as? MyDynamicsBean.DynamicItem)?.bean?.id == dynamicId
        }
        if (index < 0 || index >= adapter.data.size) return
        val item = adapter.getItem(index) as? MyDynamicsBean.DynamicItem ?: return
        val bean = item.bean ?: return
        // 更新数据
        if (bean.is_like == 1) {
            bean.is_like = 2
            bean.like_qty = bean.like_qty - 1
        } else {
            bean.is_like = 1
            bean.like_qty = bean.like_qty + 1
        }
        adapter.notifyItemChanged(index, "like")
    }

    /**
     * Deletion is requested only after the second, confirming dialog. tipsDialog is kept in a
     * field so that dialog's own callback can dismiss it.
     */
    private fun showDeleteDialog(dynamicId: Int) {
        val dialog = ActionSheetDialog(this, arrayOf("删除"), null)
        dialog.lvBgColor(resources.getColor(R.color.black28))
        dialog.isTitleShow(false).show()
        dialog.layoutAnimation(null)
        dialog.cornerRadius(10f)
        dialog.dividerHeight(0.5f)
        dialog.dividerColor(resources.getColor(R.color.ic_line))
        dialog.itemTextColor(resources.getColor(R.color.blackF2))
        dialog.cancelText("取消")
        dialog.cancelText(resources.getColor(R.color.black99))
        dialog.setOnOperItemClickL { parent, view, position, id ->
            // 处理点击事件
            dialog.dismiss()
            tipsDialog = DialogUtil.dialogTips(this, "确定要删除该条动态吗？", "提示") {
                tipsDialog?.dismiss()
                mViewModel.delDynamic(dynamicId)
            }
        }
    }

}
