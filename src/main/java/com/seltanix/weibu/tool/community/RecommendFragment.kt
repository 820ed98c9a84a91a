/*
 * Shows a paged feed of DynamicBean posts, with a banner carousel on top, driven by
 * CommunityViewModel and the app-wide config in appViewModel. Refresh and load-more set page and
 * call loadPage, which calls getRecommend or getDynamic depending on listType. Both LiveData
 * results go to one shared observer, which replaces or appends adapter data and then swaps
 * ad-marked items via insertFeedAds. Item and head taps open screens through launcher, and the
 * result updates, deletes or reloads entries in place. A like first records the tapped position in
 * likedPosition, so the later clickLickLiveData result can flip that item's state locally.
 */
package com.seltanix.weibu.tool.community

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seltanix.weibu.R
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.common.adapter.InfoFlowAdAdapter
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.FragmentRecommendIcBinding
import com.seltanix.weibu.databinding.RecommendEmptyBinding
import com.seltanix.weibu.sociable.community.bean.BannerBean
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity
import com.seltanix.weibu.tool.quwan.InstructionsActivity
import com.seltanix.weibu.widget.Direction
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.LogD

class RecommendFragment : BaseFragment<CommunityViewModel, FragmentRecommendIcBinding>() {

    /**
     * Matched against the action of the Intent a launched screen returns with RESULT_OK.
     */
    companion object {
        const val ACTION_UPDATE_LIST = "DYNAMIC_UPDATE_LIST"
        const val ACTION_UPDATE_ITEM = "DYNAMIC_UPDATE_ITEM"
        const val ACTION_DELETE_ITEM = "DYNAMIC_DELETE_ITEM"
    }

    /**
     * When 2, loadPage requests the recommend feed; any other value requests the dynamic feed, and
     * only if the config enables it.
     */
    var listType = 0
    private val pageSize = 10
    /**
     * One-based page number. It is incremented before a load-more request and rolled back when
     * that page comes back empty.
     */
    private var page = 1
    private var adapter: InfoFlowAdAdapter? = null
    /**
     * Adapter position of the item whose like request is in flight; -1 until a like is tapped.
     */
    private var likedPosition = -1
    private var dialog: Dialog? = null

    /**
     * 接收详情页返回的动态更新/删除结果
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        adapter ?: return@registerForActivityResult
        // Cancelled results or results without data are ignored.
        result.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return@registerForActivityResult
        LogD("action=${result.data!!.action}")
        when (result.data!!.action) {
            ACTION_UPDATE_LIST -> refreshData()
            ACTION_UPDATE_ITEM -> {
                val json = result.data!!.getStringExtra("dynamicBean") ?: return@registerForActivityResult
                val updated = Gson().fromJson(json, DynamicBean::class.java)
                // Items are matched by id rather than by position, because ads inserted into the
                // list shift positions. indexOfFirst gives -1 when nothing matches, which fails
                // the range check below.
                val idx = adapter!!.data.indexOfFirst { it is DynamicBean && it.id == updated.id }
                if (idx in 0 until adapter!!.itemCount) {
                    adapter!!.data[idx] = updated
                    adapter!!.notifyItemChanged(idx)
                }
            }
            ACTION_DELETE_ITEM -> {
                // A missing extra yields 0, which matches nothing because the list observer drops
                // id 0 items.
                val targetId = result.data!!.getIntExtra("dynamicId", 0)
                val idx = adapter!!.data.indexOfFirst { it is DynamicBean && it.id == targetId }
                if (idx in 0 until adapter!!.itemCount) {
                    adapter!!.removeAt(idx)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.bannersLiveData.observe(viewLifecycleOwner, Observer { setBanners(it) })

        // Shared by recommendLiveData and dynamicLiveData, so both feeds are rendered with the
        // same paging and empty-state rules.
        val handleListResult = Observer<MutableList<DynamicBean>> { list ->
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            if (list.isNotEmpty()) {
                // Entries with id 0 are dropped before display.
                list.removeIf { it.id == 0 }
                if (page == 1) {
                    adapter?.setList(list)
                    // On page 1 the whole list is scanned for ad markers; on later pages only the
                    // newly appended range from insertStart is scanned. For example, 10 existing
                    // items plus 10 new ones gives a scan of indices 19 down to 10.
                    insertFeedAds(0)
                } else {
                    val insertStart = adapter!!.data.size
                    adapter!!.addData(list)
                    insertFeedAds(insertStart)
                }
            } else if (page > 1) {
                // An empty later page undoes the load-more increment, so the next pull asks for
                // the same page again.
                page--
                ToastUtil.toastLongMessage("我可是有底线的~", requireActivity())
            }
            // The empty view is only set when the list is empty and dynamics are enabled in the
            // config.
            if (adapter?.data.isNullOrEmpty() && appViewModel.appConfig.value?.isOpenDynamic == true) {
                val emptyBinding = RecommendEmptyBinding.inflate(layoutInflater)
                emptyBinding.tvEmpty.text =
                    if (listType == 2) "暂无动态信息~" else "你还没有关注的人呢~"
                val tvEmpty = emptyBinding.tvEmpty
                val direction = Direction.TOP
                // direction is fixed to TOP, so the empty icon is always drawn above the text.
                when (direction) {
                    Direction.LEFT -> tvEmpty.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_data_empty, 0, 0, 0)
                    Direction.TOP -> tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_data_empty, 0, 0)
                    Direction.RIGHT -> tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_data_empty, 0)
                    Direction.BOTTOM -> tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_data_empty)
                    Direction.NONE -> tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                adapter?.setEmptyView(emptyBinding.root)
            }
        }
        mViewModel.recommendLiveData.observe(viewLifecycleOwner, handleListResult)
        mViewModel.dynamicLiveData.observe(viewLifecycleOwner, handleListResult)

        mViewModel.clickLickLiveData.observe(viewLifecycleOwner, Observer { toggleLikeLocal(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { page = 1; loadPage() }
        binding.refreshLayout.setOnLoadMoreListener { page++; loadPage() }
        val localAdapter = InfoFlowAdAdapter(ArrayList(), requireActivity(), R.layout.item_user_dynamic)
        localAdapter.onItemClickListener = object : InfoFlowAdAdapter.OnItemClickListener {
            // The bean goes to the detail screen as JSON; changes come back through launcher as
            // ACTION_UPDATE_ITEM or ACTION_DELETE_ITEM.
            override fun onItemClick(isNonBlank: Boolean, position: Int) {
                if (checkAndShowDiversion()) return
                val bean = localAdapter.data[position] as? DynamicBean ?: return
                val args = Bundle().apply {
                    putBoolean("isPl", isNonBlank)
                    putString("dynamicBean", Gson().toJson(bean))
                }
                launchForResult(DynamicDetailActivity::class.java, args)
            }

            // Although it is named dynamicId, this value is used as an index into the adapter
            // data.
            override fun onItemClickLike(dynamicId: Int) {
                if (checkAndShowDiversion()) return
                if (!Utils.isSet(requireActivity())) return
                if (!Utils.isSmrz(requireActivity())) return
                if (!Utils.isSexByy(requireActivity())) return
                if (Utils.isFastClick(1000, "clickLike")) return
                val bean = localAdapter.data[dynamicId] as? DynamicBean ?: return
                likedPosition = dynamicId
                // A liked post (is_like 1) sends 2, and any other state sends 1. The UI is only
                // changed once clickLickLiveData delivers the result.
                mViewModel.clickLick(bean.id, if (bean.is_like == 1) 2 else 1)
            }

            override fun clickHead(position: Int) {
                val bean = localAdapter.data[position] as? DynamicBean ?: return
                // Only type 0 items open a profile.
                if (checkAndShowDiversion() || bean.type != 0) return
                val myId = PreferenceUtil.getUserId()
                // Your own post opens UserInfoActivity; another user's post opens
                // FriendInfoActivity with their user_id, using launcher so its result is handled
                // too.
                if (myId != null && myId == bean.user_id.toString()) {
                    startActivityWithExtras(UserInfoActivity::class.java)
                } else {
                    launchForResult(
                        FriendInfoActivity::class.java,
                        Bundle().apply { putInt("userId", bean.user_id) }
                    )
                }
            }

            override fun onItemHeadClick(ignored: Int) {}

            override fun onAdImpressed() {
                reportEvent("show_communityAd")
            }

            override fun onAdClicked() {
                reportEvent("click_communityAd")
            }
        }
        adapter = localAdapter

        binding.transactionList.apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            adapter = localAdapter
        }
    }

    /**
     * 从列表末尾向上遍历到起始位置，把带广告标记的条目替换为信息流广告
     */
    fun insertFeedAds(startPosition: Int) {
        val currentAdapter = adapter ?: return
        val adConfig = appViewModel.appConfig.value ?: return
        val adSlot = adConfig.ad ?: return
        // The scan runs from the end back to startPosition, so removing item i does not shift the
        // indices still to be visited. The adapter is then asked for a flow ad at the same index
        // i.
        for (i in currentAdapter.itemCount - 1 downTo startPosition) {
            val bean = currentAdapter.data.getOrNull(i) as? DynamicBean ?: continue
            // Only beans with a non-empty ad field are replaced.
            if (TextUtils.isEmpty(bean.ad)) continue
            currentAdapter.removeAt(i)
            currentAdapter.requestFlowAD(i, adSlot.androidCommunityNativeAd)
        }
    }

    override fun lazyLoadData() {
        // Loads banners, then the first page of the feed.
        mViewModel.getBanners(1)
        refreshData()
    }

    fun refreshData() {
        // Skipped when the fragment is not attached, because loadPage uses layoutInflater and
        // binding.
        if (!isAdded) return
        page = 1
        loadPage()
    }

    fun setBanners(list: MutableList<BannerBean>) {
        // Banner updates are skipped while the host activity is finishing.
        if (requireActivity().isFinishing) return
        val visible = list.isNotEmpty()
        if (visible) {
            binding.banner.setAdapter(object : BannerImageAdapter<BannerBean>(list) {
                override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                    if (requireActivity().isFinishing) return
                    if (data.banner.isNullOrBlank()) return
                    ImageLoaderUtil.getInstance().displayFromRoundNet(
                        requireContext(), data.banner, holder.imageView, 30
                    )
                }
            })
            binding.banner
                .setIndicator(CircleIndicator(requireContext()))
                .setLoopTime(3000)
                .setOnBannerListener(object : OnBannerListener<Any?> {
                    override fun OnBannerClick(data: Any?, position: Int) {
                        // Indexes the list captured from this call, which is the same list the
                        // banner adapter was given.
                        val banner = list[position]
                        if (!TextUtils.isEmpty(banner.link)) {
                            val args = Bundle().apply {
                                putString("url", banner.link)
                                putString("title", "详情")
                            }
                            startActivityWithExtras(InstructionsActivity::class.java, args)
                        }
                    }
                })
            // Hands the banner's auto-loop to this fragment's lifecycle.
            binding.banner.addBannerLifecycleObserver(this)
            binding.banner.isAutoLoop(true)
        }
        // An empty list hides the banner entirely.
        binding.banner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun loadPage() {
        // Nothing is requested until the app config has loaded.
        val config = appViewModel.appConfig.value ?: return
        // When dynamics are off and newApp is 0, the empty layout is set as the footer.
        if (!config.isOpenDynamic && config.newApp == 0) {
            val emptyBinding = RecommendEmptyBinding.inflate(layoutInflater)
            adapter?.setFooterView(emptyBinding.root)
        }
        if (listType == 2) {
            mViewModel.getRecommend(page, pageSize)
        } else {
            if (config.isOpenDynamic) {
                mViewModel.getDynamic(page, pageSize)
            } else {
                // No request is made here, so the refresh and load-more indicators are stopped and
                // the page is rolled back by hand.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (page > 1) {
                    page--
                    ToastUtil.toastLongMessage("我可是有底线的~", requireActivity())
                }
            }
        }
    }

    /**
     * Returns true when the config's diversion switch is on, which makes every caller abandon its
     * action. The dialog is kept in dialog so its button handler can dismiss it before opening the
     * download page in a view intent.
     */
    private fun showDiversionDialog(): Boolean {
        val diversion = appViewModel.appConfig.value
        // A null config counts as switch off, so actions go ahead.
        if (diversion == null || !diversion.isAndroidDiversionSwitch) return false
        reportEvent("sjdpop_show")
        dialog = DialogUtil.dialogToolTips(
            requireActivity(), "系统通知", diversion.diversionNotice1,
            "查看", "取消"
        ) { view ->
            dialog?.dismiss()
            reportEvent("sjdpop_click")
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://app.example/download/")
            })
        }
        return true
    }

    private fun startActivityWithExtras(clazz: Class<*>, extras: Bundle = Bundle()) {
        val intent = Intent(requireContext(), clazz).apply { putExtras(extras) }
        startActivity(intent)
    }

    /**
     * Used as the guard at the start of item, like and head taps; banner clicks are not guarded.
     */
    private fun checkAndShowDiversion(): Boolean = showDiversionDialog()

    private fun launchForResult(clazz: Class<*>, extras: Bundle) {
        launcher.launch(Intent(requireContext(), clazz).apply { putExtras(extras) })
    }

    private fun reportEvent(event: String) {
        appViewModel.report("", event, 2, 2)
    }

    /**
     * Flips the like at likedPosition locally. For example, is_like 1 with like_qty 5 becomes
     * is_like 2 with like_qty 4, and the reverse change adds one.
     */
    private fun toggleLikeLocal(likeQty: Int) {
        val localAdapter = adapter ?: return
        val dataCount = localAdapter.data.size
        // Returns when no like is pending (-1) or the list has shrunk below the stored position.
        likedPosition.takeIf { it in 0 until dataCount } ?: return
        val bean = localAdapter.getItem(likedPosition) as DynamicBean
        if (bean.is_like == 1) {
            bean.is_like = 2
            bean.like_qty -= 1
        } else {
            bean.is_like = 1
            bean.like_qty += 1
        }
        // The "like" payload lets the adapter do a partial rebind of that row.
        localAdapter.notifyItemChanged(likedPosition, "like")
    }
}
