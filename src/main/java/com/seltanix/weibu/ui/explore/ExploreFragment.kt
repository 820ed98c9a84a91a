/*
 * Runs the explore tab: a device header, two grids of entry modules, and a paged list of
 * recommendation cards. lazyLoadData starts the first loads, and the observers in createObserver
 * push each result into the adapters. A device list goes through handleDeviceList, then
 * selectDeviceAndLoadPlot, then selectDeviceAt, which updates the header and the device fields
 * held on MuSeApplication. The plot state that comes back then rebuilds the module grids. Card
 * taps are routed by card type, and likes and unlocks come back through observers that patch the
 * matching list item in place. Card exposures are deduplicated by a per-card key and sent in one
 * batch each time scrolling stops.
 */
package com.seltanix.weibu.ui.explore

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.bean.PlotDataBean
import com.seltanix.weibu.common.bean.ReportEventBean
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.ExploreFragmentBinding
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.bottle.AccountViewModel
import com.seltanix.weibu.tool.community.CommunityViewModel
import com.seltanix.weibu.tool.device.DeviceAddActivity
import com.seltanix.weibu.tool.home.activity.DialogRechargeShellActivity
import com.seltanix.weibu.tool.home.activity.MainActivity
import com.seltanix.weibu.tool.home.activity.PlotServiceActivity
import com.seltanix.weibu.tool.home.bean.DeviceBean
import com.seltanix.weibu.tool.msg.ToolChatActivity
import com.seltanix.weibu.ui.dialog.DeviceMenuAdapter
import com.seltanix.weibu.ui.dialog.DeviceMenuDialog
import com.seltanix.weibu.ui.dialog.OperationGuideDialog
import com.seltanix.weibu.ui.dialog.UnlockCardDialog
import com.seltanix.weibu.ui.explore.bean.ModuleBean
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import com.seltanix.weibu.ui.plot.PlotUtils
import com.seltanix.weibu.ui.plot.PlotViewModel
import com.seltanix.weibu.utils.DynamicUtils
import com.seltanix.weibu.utils.PermissionCheckUtil
import com.seltanix.weibu.utils.ReportUtils
import com.seltanix.weibu.web.WebActivity
import com.seltanix.weibu.widget.grid
import com.tencent.imsdk.v2.V2TIMConversation
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.BaseEvent
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.LogI
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import me.hgj.jetpackmvvm.util.GlideUtils
import org.greenrobot.eventbus.EventBus

/**
 * 发现页面
 */
class ExploreFragment : BaseFragment<ExploreViewModel, ExploreFragmentBinding>() {

    /**
     * plotViewModel and accountViewModel are scoped to the activity, so plot state, free unlock
     * counts and unlock purchases are shared with other fragments of that activity;
     * communityViewModel belongs to this fragment only.
     */
    private val plotViewModel by activityViewModels<PlotViewModel>()
    private val accountViewModel by activityViewModels<AccountViewModel>()
    private val communityViewModel by viewModels<CommunityViewModel>()

    /**
     * Holds the last avatar URL shown; bindUserInfo compares against it so the image is reloaded
     * only when the URL changes.
     */
    private var avatarUrl = ""

    /**
     * Holds the device list and is also handed to the menu dialog; whether its data is empty
     * decides if a header tap adds a device or opens the menu.
     */
    private val deviceMenuAdapter = DeviceMenuAdapter(ArrayList())
    /**
     * Built on the first showDeviceMenu call and reused after that.
     */
    private var deviceMenuDialog: DeviceMenuDialog? = null
    private var selectedDevice: DeviceBean? = null
    /**
     * Cleared and rebuilt on every refreshModules call; the same applies to bottomModules.
     */
    private val topModules = mutableListOf<ModuleBean>()
    private val topModuleAdapter = ExploreModuleAdapter(ArrayList())
    private val bottomModules = mutableListOf<ModuleBean>()
    private val bottomModuleAdapter = ExploreModuleAdapter(ArrayList())
    private val likeListAdapter by lazy { createListAdapter() }
    private var plotDialog: Dialog? = null
    /**
     * One-based page number. A refresh resets it to 1, load-more increments it, and the list
     * observer steps it back when a later page comes back empty.
     */
    private var pageIndex = 1
    /**
     * Set anew on each onResume and empty until the first resume; while it is empty,
     * reportEntryExposure records nothing.
     */
    private var pageId = ""
    /**
     * Keys have the form "type_id". The set is cleared when page 1 replaces the list, so cards in
     * a refreshed list are reported again.
     */
    private val exposedCardKeys = mutableSetOf<String>()
    /**
     * Collects entry exposures during one refreshModules pass, which then sends them as a single
     * batch.
     */
    private val exposureEvents = mutableListOf<ReportEventBean>()
    /**
     * Collects card exposures for one reportVisibleCards pass.
     */
    private val reportBatch = mutableListOf<ReportEventBean>()
    /**
     * Scroll distance in pixels over which the go-recommend overlay fades from fully transparent
     * to fully opaque.
     */
    private val scrollThreshold by lazy { dp2px(96) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutDevice.clickNoRepeat { v ->
            if (deviceMenuAdapter.data.isEmpty()) {
                val bundle = Bundle()
                requireContext().startActivity(
                    Intent(requireContext(), DeviceAddActivity::class.java).putExtras(bundle)
                )
            } else {
                showDeviceMenu(v)
            }
        }
        binding.rvModule1.apply {
            // Two-column grid; the default span lookup gives each module one cell, so modules sit
            // in pairs.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
            }
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            adapter = topModuleAdapter
        }
        binding.rvModule2.apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
            }
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            adapter = bottomModuleAdapter
        }
        binding.rvLike.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            adapter = likeListAdapter.apply {
                // Each listener receives an adapter position and reads the card straight from
                // data.
                setActionListener { position ->
                    handleCardClick(data[position])
                }
                setLikeListener { position ->
                    reportCardClick(data[position])
                    toggleLike(data[position].details)
                }
                setWhisperListener { position ->
                    reportCardClick(data[position])
                    openChatOrUnlock(data[position].details)
                }
            }
        }
        binding.rvLike.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Exposure is reported only when scrolling settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleCards()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The overlay alpha follows the scroll offset on every scroll step.
                updateGoRecommendAlpha()
            }
        })
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // A pull-to-refresh restarts paging at page 1 and also refreshes the free unlock
                // count and the WeChat binding state.
                pageIndex = 1
                mViewModel.getExploreList(pageIndex)
                accountViewModel.getFreeNum()
                accountViewModel.checkAccountIsBindWx()
            }
            setOnLoadMoreListener {
                // The page number is raised before the request; the list observer undoes this if
                // the page comes back empty.
                pageIndex++
                mViewModel.getExploreList(pageIndex)
            }
        }
        // The blur view samples the activity content view and clears each frame with the window
        // background. It starts transparent and not clickable, and updateGoRecommendAlpha then
        // drives its alpha and visibility.
        binding.blurGoRecommend.setupWith((requireActivity().window.decorView as ViewGroup).findViewById<ViewGroup>(android.R.id.content))
            .setFrameClearDrawable(requireActivity().window.decorView.background)
            .setBlurRadius(12f)
        binding.blurGoRecommend.visibility = View.VISIBLE
        binding.blurGoRecommend.alpha = 0f
        binding.blurGoRecommend.isClickable = false
        binding.tvGoRecommend.clickNoRepeat {
            switchToTab("推荐")
        }
        // Posted so that the first alpha is computed after the list has been laid out.
        binding.root.post { updateGoRecommendAlpha() }
    }

    override fun lazyLoadData() {
        refreshModules()
        // Cached user and device values are used when present; otherwise a load is requested and
        // its result reaches the observers registered in createObserver.
        getAppViewModel().user.value?.let { bindUserInfo(it) } ?: getAppViewModel().loadUser()
        getDeviceViewModel().deviceListLiveData.value?.let { handleDeviceList(it) }
            ?: getDeviceViewModel().getDeviceList()
        // The loading indicator is dismissed by the exploreListLiveData observer when the first
        // page arrives.
        showLoading("正在加载...")
        mViewModel.getExploreList(pageIndex)
        accountViewModel.getFreeNum()
        accountViewModel.checkAccountIsBindWx()
        // Runs after the loads start, so it reads whatever app config value is present at that
        // moment.
        showOperationGuideOnce()
    }

    override fun createObserver() {
        getAppViewModel().user.observe(viewLifecycleOwner) {
            it?.let { bean -> bindUserInfo(bean) }
        }
        getDeviceViewModel().deviceListLiveData.observe(viewLifecycleOwner) {
            handleDeviceList(it)
        }
        getDeviceViewModel().selectDeviceLiveData.observe(viewLifecycleOwner) {
            onSelectDeviceChanged(it)
        }
        // Switch details and plot state both feed refreshModules, so a change in either rebuilds
        // the module grids.
        getAppViewModel().switchDetailLiveData.observe(viewLifecycleOwner) {
            refreshModules()
        }
        // A true plot state is also reported as a "show_plot" page event before the grids are
        // rebuilt.
        plotViewModel.plotStateLiveData.observe(viewLifecycleOwner) {
            if (it) {
                reportPageEvent("show_plot")
            }
            refreshModules()
        }
        mViewModel.exploreListLiveData.observe(viewLifecycleOwner) {
            // Each response ends the loading indicator and both refresh and load-more animations,
            // whichever started it.
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.isNotEmpty()) {
                // Page 1 replaces the list and resets the exposure keys, while later pages append.
                // For example, a refresh loads 10 cards into an empty list; load-more then sets
                // pageIndex to 2 and adds the next cards below.
                if (pageIndex == 1) {
                    exposedCardKeys.clear()
                    likeListAdapter.setList(it)
                } else {
                    likeListAdapter.addData(it)
                }
                // Posted so that the visible positions include the new items after layout.
                binding.rvLike.post { reportVisibleCards() }
            } else if (pageIndex > 1) {
                pageIndex--
                ToastUtil.toastLongMessage("我可是有底线的~")
            } else {
                // An empty first page clears the list and the exposure keys.
                exposedCardKeys.clear()
                likeListAdapter.setList(it)
            }
        }
        accountViewModel.buyLockCardLiveData.observe(viewLifecycleOwner) {
            accountViewModel.getFreeNum()
            // The emitted value is the unlocked user's id. A null value matches no card, which
            // gives index -1, so the block is skipped.
            val index = likeListAdapter.data.indexOfFirst { item ->
                it != null && item.details.userId == it
            }
            if (index in likeListAdapter.data.indices) {
                // The card is unlocked locally and chat is opened with isUnlock true. This
                // observer is where a purchase started in openChatOrUnlock finishes; only the
                // shown (resumed) tab opens the chat, as every tab observes the same unlock.
                likeListAdapter.data[index].details.isLock = false
                likeListAdapter.notifyItemChanged(index)
                if (isResumed) openChatActivity(
                    true,
                    likeListAdapter.data[index].details
                )
            }
        }
        // Carries the dynamic id whose like request came back; the list is updated only at this
        // point, not when the user taps.
        communityViewModel.clickLickLiveData.observe(viewLifecycleOwner) { dynamicId ->
            toggleLikeByDynamicId(dynamicId)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new page id per visit ties the exposures and clicks of one visit together.
        pageId = ReportUtils.buildPageId("tab_explore")
    }

    fun scrollToTop() {
        // Returns before touching binding when the fragment has no view.
        if (!isAdded || view == null) return
        // Expands the app bar and stops any fling first, then jumps to the top on the next frame
        // and recomputes the overlay alpha.
        binding.appbarLayout.setExpanded(true, true)
        binding.rvLike.stopScroll()
        val manager = binding.rvLike.layoutManager as? LinearLayoutManager ?: return
        binding.rvLike.post {
            manager.scrollToPositionWithOffset(0, 0)
            updateGoRecommendAlpha()
        }
    }

    /**
     * 装配模块展示内容
     */
    private fun refreshModules() {
        // Needs both switch details and app config; if either has not loaded yet, the modules stay
        // unchanged until an observer calls again.
        val switchDetail = getAppViewModel().switchDetailLiveData.value ?: return
        val appConfig = getAppViewModel().appConfig.value ?: return
        topModules.clear()
        bottomModules.clear()
        exposureEvents.clear()
        appConfig.chatAi?.let {
            // The AI module appears only when chatAi is shown and newApp is 0.
            if (it.isShow && appConfig.newApp == 0) {
                topModules.add(ModuleBean(R.drawable.explore_ai_img) {
                    reportEntryClick("explore_ai_social")
                    switchToTab("Ai")
                })
                reportEntryExposure("explore_ai_social")
            }
        }
        // The bottle module needs the bottle switch on and closeBottle not equal to 1; the match
        // module below needs closeMatch not equal to 1.
        if (appConfig.isBottleSwitch && switchDetail.closeBottle != 1) {
            topModules.add(ModuleBean(R.drawable.explore_bottle_img) {
                reportEntryClick("explore_bottle")
                switchToTab("漂流瓶")
            })
            reportEntryExposure("explore_bottle")
        }
        topModuleAdapter.setList(topModules)
        if (switchDetail.closeMatch != 1) {
            bottomModules.add(ModuleBean(R.drawable.explore_match_img) {
                reportEntryClick("explore_soul_match")
                postSoulMatchEvent()
            })
            reportEntryExposure("explore_soul_match")
        }
        // The plot module appears only for a true plot state. Its click opens PlotServiceActivity
        // with the selected device and does nothing when no device is selected.
        plotViewModel.plotStateLiveData.value?.takeIf { it }?.let {
            bottomModules.add(ModuleBean(R.drawable.explore_plot_img) {
                reportEntryClick("explore_plot")
                getDeviceViewModel().selectDeviceLiveData.value?.let { device ->
                    val bundle = Bundle()
                    bundle.putSerializable("data", device)
                    requireContext().startActivity(
                        Intent(requireContext(), PlotServiceActivity::class.java).putExtras(bundle)
                    )
                }
            })
            reportEntryExposure("explore_plot")
        }
        bottomModuleAdapter.setList(bottomModules)
        // Sends all entry exposures from this pass; the batch is empty while pageId is still
        // empty.
        getAppViewModel().reportEvent(exposureEvents)
    }

    /**
     * 选择设备并联动剧情状态
     */
    private fun selectDeviceAndLoadPlot(deviceBean: DeviceBean? = null) {
        // A device without a barcode counts as no device, so the selection is cleared through
        // selectDeviceAt(-1).
        val validDevice = deviceBean?.takeIf { !it.barCode.isNullOrEmpty() }
        if (validDevice != null) {
            getDeviceViewModel().selectDevice(validDevice)
            // The plot state result reaches the plotStateLiveData observer, which rebuilds the
            // modules.
            plotViewModel.getPlotState(validDevice.id, validDevice.barCode)
        } else {
            selectDeviceAt(-1)
        }
    }

    /**
     * 使用 BaseCacheUtil.barcode 作为主键选中设备。
     */
    private fun handleDeviceList(list: List<DeviceBean>) {
        deviceMenuAdapter.setList(list)
        if (list.isNotEmpty()) {
            // Prefers the device whose barcode matches the cached BaseCacheUtil.barcode and falls
            // back to the first one. For example, with list [A, B] and B's barcode cached, B is
            // selected.
            val device = list.find { item -> item.barCode == BaseCacheUtil.barcode } ?: list[0]
            selectDeviceAndLoadPlot(device)
        } else {
            selectDeviceAndLoadPlot()
        }
    }

    /**
     * 接收设备变更事件
     */
    private fun onSelectDeviceChanged(selectDeviceData: DeviceBean) {
        // indexOfFirst returns -1 for an unknown id, and selectDeviceAt treats that as clearing
        // the selection.
        deviceMenuAdapter.data.indexOfFirst { it.id == selectDeviceData.id }
            .let { selectDeviceAt(it) }
    }

    private fun selectDeviceAt(position: Int) {
        // For a valid position, the device is stored locally and on MuSeApplication and
        // highlighted in the menu. Its picture, or else its image resource, is shown, and the
        // header switches to the "switch" label with the menu arrow.
        if (position in deviceMenuAdapter.data.indices) {
            val device = deviceMenuAdapter.data[position]
            this.selectedDevice = device
            MuSeApplication.currentDevice = device
            // clickPlot reads this flag to skip its Bluetooth connection check for devices that
            // are not BLE.
            PreferenceUtil.commitBoolean("noBleBluetooth", device?.wireless != "ble")
            deviceMenuAdapter.setSelect(position)
            if (!TextUtils.isEmpty(selectedDevice?.pics)) {
                GlideUtils.loadCircle(selectedDevice?.pics, binding.ivIcon)
            } else if (selectedDevice!!.imageId > 0) {
                binding.ivIcon.setImageResource(selectedDevice!!.imageId)
            }
            binding.tvTitle.text = "切换"
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.device_menu_icon,
                0
            )
        } else {
            // For any other position, the selection, the cached barcode and the app-wide device
            // and BLE connection fields are all cleared, and the header shows the add icon.
            selectedDevice = null
            BaseCacheUtil.barcode = ""
            MuSeApplication.currentDevice = null
            MuSeApplication.connectedBleDevice = null
            MuSeApplication.bleConnected = false
            binding.ivIcon.setImageResource(R.drawable.device_add_icon)
            binding.tvTitle.text = "添加"
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun createListAdapter(): ExploreListAdapter {
        return ExploreListAdapter()
    }

    private fun showDeviceMenu(view: View) {
        // The item click listener and the dialog are set up once; later calls only show the
        // existing dialog.
        if (deviceMenuDialog == null) {
            deviceMenuAdapter.setOnItemClickListener { _, _, position ->
                if (position in deviceMenuAdapter.data.indices) {
                    val it = deviceMenuAdapter.data[position]
                    selectDeviceAndLoadPlot(it)
                    deviceMenuDialog?.dismiss()
                }
            }
            deviceMenuDialog =
                DeviceMenuDialog(requireActivity(), deviceMenuAdapter, view).apply {
                    setOnAddClickListener {
                        val bundle = Bundle()
                        requireContext().startActivity(
                            Intent(requireContext(), DeviceAddActivity::class.java).putExtras(bundle)
                        )
                        deviceMenuDialog?.dismiss()
                    }
                }
        }
        deviceMenuDialog?.show()
    }

    private fun handleCardClick(item: com.seltanix.weibu.ui.home.bean.RecommendsBean.RecommendBean) {
        // The click is reported first and then dispatched by card type; a type outside this list
        // is only reported.
        reportCardClick(item)
        when (item.type) {
            RecommendsBean.TYPE_DYNAMIC -> DynamicUtils.openDynamicDetail(requireContext(), item.details.dynamicId, true)
            RecommendsBean.TYPE_BOTTLE -> switchToTab("漂流瓶")
            RecommendsBean.TYPE_AI -> switchToTab("Ai")
            RecommendsBean.TYPE_MATCH -> postSoulMatchEvent()
            RecommendsBean.TYPE_PLOT -> clickPlot(item.details.plot)
            RecommendsBean.TYPE_OFFICIAL -> openWebPage(item.details)
            RecommendsBean.TYPE_MERCHANT -> openWebPage(item.details)
            RecommendsBean.TYPE_TOPIC -> DynamicUtils.openDynamicDetail(requireContext(), item.details.dynamicId, true)
        }
    }

    /**
     * 上报卡片点击事件
     */
    private fun reportCardClick(item: com.seltanix.weibu.ui.home.bean.RecommendsBean.RecommendBean) {
        // The element and business types come from the same mapping that exposure reporting uses.
        val pair = buildCardReportPair(item)
        val elementType = pair.first
        val bizType = pair.second
        getAppViewModel().reportEvent(
            ReportEventBean(
                "card_click",
                "tab_explore",
                pageId,
                ReportUtils.buildRequestId("tab_explore"),
                elementType,
                bizType,
                "${item.id}"
            )
        )
    }

    /**
     * 根据卡片类型生成埋点字段
     */
    private fun buildCardReportPair(item: com.seltanix.weibu.ui.home.bean.RecommendsBean.RecommendBean): Pair<String, String> {
        return when (item.type) {
            // The element type is always "explore_recommend". The business type depends on the
            // card type and, for dynamic and AI cards, on subType; a type not listed gives an
            // empty string.
            RecommendsBean.TYPE_DYNAMIC -> "explore_recommend" to if (item.details.subType == 1) "dynamic_user" else "dynamic_official"
            RecommendsBean.TYPE_BOTTLE -> "explore_recommend" to "bottle_pick_text"
            RecommendsBean.TYPE_AI -> "explore_recommend" to if (item.details.subType == 1) "ai_chat" else "ai_call"
            RecommendsBean.TYPE_MATCH -> "explore_recommend" to "soul_match"
            RecommendsBean.TYPE_PLOT -> "explore_recommend" to "plot"
            RecommendsBean.TYPE_OFFICIAL -> "explore_recommend" to "promote_official"
            RecommendsBean.TYPE_MERCHANT -> "explore_recommend" to "promote_business"
            RecommendsBean.TYPE_TOPIC -> "explore_recommend" to "dynamic_official"
            else -> "explore_recommend" to ""
        }
    }

    /**
     * 点亮或取消点亮列表内容
     */
    private fun toggleLike(bean: RecommendsBean.DetailsBean) {
        // Each gate can end the like. The tap is also dropped when isFastClick returns true for
        // the "clickLikeExplore" key with 1000.
        if (DynamicUtils.showDiversionDialog(requireContext())) {
            return
        }
        if (!Utils.isSet(requireActivity())) {
            return
        }
        if (!Utils.isSmrz(requireActivity())) {
            return
        }
        if (!Utils.isSexByy(requireActivity())) {
            return
        }
        if (Utils.isFastClick(
                1000,
                "clickLikeExplore"
            )
        ) return
        // Sends 2 when the card is liked now (isLike 1) and 1 otherwise; the card itself changes
        // only when clickLickLiveData returns.
        communityViewModel.clickLick(
            bean.dynamicId, if (bean.isLike == 1) {
                2
            } else {
                1
            }
        )
    }

    /**
     * 根据动态 id 找到对应下标并切换点赞状态
     */
    private fun toggleLikeByDynamicId(dynamicId: Int) {
        // Only dynamic cards can match, and the first match is used.
        val index = likeListAdapter.data.indexOfFirst {
            it.type == RecommendsBean.TYPE_DYNAMIC && it.details.dynamicId == dynamicId
        }
        if (index in likeListAdapter.data.indices) {
            likeListAdapter.data[index].details.apply {
                // isLike 1 means liked. Unliking lowers the count but never below 0, so a count of
                // 0 stays 0; liking adds one. The "like" payload lets the adapter bind only that
                // part.
                if (isLike == 1) {
                    isLike = 2
                    likeQty = (likeQty - 1).coerceAtLeast(0)
                } else {
                    isLike = 1
                    likeQty = likeQty + 1
                }
            }
            likeListAdapter.notifyItemChanged(index, "like")
        }
    }

    /**
     * 对内容检查聊天或者解锁
     */
    private fun openChatOrUnlock(data: RecommendsBean.DetailsBean) {
        if (!Utils.isSet(requireActivity())) {
            return
        }
        if (!Utils.isSmrz(requireActivity())) {
            return
        }
        if (!Utils.isSexByy(requireActivity())) {
            return
        }
        // A locked card logs a Click_to_chat analytics event and needs an unlock. If the free
        // count has not loaded, it is requested and the tap ends, so the user must tap again.
        if (data.isLock) {
            val map = HashMap<String, Any>()
            map["userId"] = PreferenceUtil.getUserId()
            MobclickAgent.onEventObject(requireContext(), "Click_to_chat", map)
            val freeNum = accountViewModel.freeNumLiveData.value
            if (freeNum == null) {
                accountViewModel.getFreeNum()
                return
            }
            UnlockCardDialog.newInstance(freeNum)
                .setConfirmListener {
                    // Confirming starts the purchase, which finishes in the buyLockCardLiveData
                    // observer.
                    accountViewModel.buyLockCard(freeNum.unlockPrice, data.userId)
                }
                .show(childFragmentManager, "UnlockCardDialog")
        } else {
            openChatActivity(false, data)
        }
    }

    /**
     * 打开聊天页面
     */
    private fun openChatActivity(isUnlock: Boolean, data: RecommendsBean.DetailsBean) {
        // Builds a one-to-one conversation with the card's user and passes it as JSON under
        // "chatInfo", together with the isUnlock flag.
        val chatInfo = ChatInfo().apply {
            this.type = V2TIMConversation.V2TIM_C2C
            this.groupType = ""
            this.id = "${data.userId}"
            this.chatName = data.nickname
        }
        val bundle = Bundle().apply {
            putString("chatInfo", Gson().toJson(chatInfo))
            putBoolean("isUnlock", isUnlock)
        }
        requireContext().startActivity(
            Intent(requireContext(), ToolChatActivity::class.java).putExtras(bundle)
        )
    }

    /**
     * 打开推广内容
     */
    private fun openWebPage(data: RecommendsBean.DetailsBean) {
        val bundle = Bundle()
        // The card's url is passed unchanged to WebActivity under the "url" key.
        bundle.putString("url", data.url)
        requireContext().startActivity(
            Intent(requireContext(), WebActivity::class.java).putExtras(
                bundle
            )
        )
    }

    private fun clickPlot(plot: PlotDataBean.Plot?) {
        if (plot == null) {
            return
        }
        LogI(
            "设备连接状态",
            MuSeApplication.bleConnected.toString()
        )
        // Counts as connected only when a connected BLE device is stored and BleManager also
        // reports it connected.
        val isConnected = MuSeApplication.connectedBleDevice != null
                && BleManager.getInstance().isConnected(MuSeApplication.connectedBleDevice)
        // A live connection is required unless noBleBluetooth is set for the selected device.
        if (!PreferenceUtil.getBoolean(
                "noBleBluetooth",
                false
            ) && !isConnected
        ) {
            ToastUtil.toastLongMessage(getString(R.string.connect_device_tip))
        } else if (plot.shell != 0 && plot.isBuy == 0) {
            val balance = getAppViewModel().balance.value?.run {
                if (amount >= plot.shell) this else null
            }
            if (balance != null) {
                showBuyPlotDialog(plot, balance.amount)
            } else {
                val intent = Intent(requireContext(), DialogRechargeShellActivity::class.java)
                intent.putExtra("origin", "plot")
                startActivityForResult(intent, 1200)
            }
        } else {
            // A free or bought plot needs a selected device and the record audio permission;
            // PlotUtils receives callbacks that show and hide loading.
            if (MuSeApplication.currentDevice != null) {
                PermissionCheckUtil.requestRecordAudio(requireActivity()) { granted ->
                    if (granted) {
                        PlotUtils(requireContext()).openPlot(
                            plot, { dismissLoading() },
                            {
                                showLoading("剧情加载中...")
                            }
                        )
                    }
                }
            } else {
                ToastUtil.toastLongMessage(getString(R.string.please_bind_device_enter_plot))
            }
        }
    }

    private fun postSoulMatchEvent() {
        // Other screens listening on EventBus handle the match; this fragment only posts the
        // event.
        EventBus.getDefault().post(BaseEvent("EVENT_SOUL_MATCH"))
    }

    private fun showBuyPlotDialog(plot: PlotDataBean.Plot, shell: Int) {
        // Confirming buys the plot by id and closes the dialog; the balance is passed in only for
        // display.
        plotDialog = DialogUtil.dialogPlotDialog(
            requireContext(),
            "购买：剧情-${plot.title}",
            plot.shell.toString(),
            shell.toString()
        ) {
            plotViewModel.buyPlot(plot.id)
            plotDialog!!.dismiss()
        }
        plotDialog!!.show()
    }

    private fun bindUserInfo(bean: UserInfoBean) {
        // The avatar is reloaded only when it is non-null and differs from avatarUrl; the default
        // head is set only when nothing has been shown yet.
        val avatar = bean.avatar?.takeIf { it != avatarUrl }
        if (avatar != null) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(
                requireContext(),
                avatar,
                binding.ivAvatar
            )
            avatarUrl = avatar
        } else if (TextUtils.isEmpty(avatarUrl)) {
            binding.ivAvatar.setImageResource(R.mipmap.icon_user_default_head)
        }
        binding.tvNickname.text = bean.nickname
    }

    private fun showOperationGuideOnce() {
        // The key includes the user id, so the guide shows at most once per user and never when
        // newApp is 1. The flag is saved before the dialog shows.
        val key = "guide_shown_explore" + PreferenceUtil.getUserId()
        val newApp = getAppViewModel().appConfig.value?.newApp ?: 0
        if (PreferenceUtil.getBoolean(key, false) || newApp == 1) return
        PreferenceUtil.commitBoolean(key, true)
        val images = intArrayOf(
            R.drawable.explore_operation_step_1,
            R.drawable.explore_operation_step_2,
            R.drawable.explore_operation_step_3,
            R.drawable.explore_operation_step_4
        )
        OperationGuideDialog.newInstance(images).show(childFragmentManager, "OperationGuideDialog")
    }

    private fun reportPageEvent(elementType: String) {
        getAppViewModel().report("", elementType, 2, 1)
    }

    /**
     * 上报当前可见卡片的曝光
     */
    private fun reportVisibleCards() {
        val manager = binding.rvLike.layoutManager as? LinearLayoutManager ?: return
        // Both positions are -1 when nothing is visible, which ends the pass; positions outside
        // the data are skipped.
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        if (firstVisible < 0) return
        reportBatch.clear()
        for (index in firstVisible..lastVisible) {
            if (index in likeListAdapter.data.indices) {
                reportCardExposure(likeListAdapter.data[index])
            }
        }
        // Sends this pass's batch, which excludes cards already reported.
        getAppViewModel().reportEvent(reportBatch)
    }

    private fun reportCardExposure(item: com.seltanix.weibu.ui.home.bean.RecommendsBean.RecommendBean) {
        val key = "${item.type}_${item.id}"
        // Set.add returns false for a key already reported, so each card is reported once until
        // page 1 is loaded again.
        if (!exposedCardKeys.add(key)) return
        val pair = buildCardReportPair(item)
        reportBatch.add(
            ReportEventBean(
                "card_exposure",
                "tab_explore",
                pageId,
                ReportUtils.buildRequestId("tab_explore"),
                pair.first,
                pair.second,
                "${item.id}"
            )
        )
    }

    private fun switchToTab(name: String) {
        (requireActivity() as? MainActivity)?.switchTab(0)
        EventBus.getDefault().post(BaseEvent("EVENT_SWITCH_VIEW", name))
    }

    private fun reportEntryClick(elementType: String) {
        getAppViewModel().reportEvent(
            ReportEventBean(
                "card_click",
                "tab_explore",
                pageId,
                ReportUtils.buildRequestId("tab_explore"),
                "explore_entry",
                elementType
            )
        )
    }

    private fun reportEntryExposure(elementType: String) {
        // Before the first onResume the page id is empty, so no exposure is recorded.
        if (pageId.isEmpty()) return
        exposureEvents.add(
            ReportEventBean(
                "card_exposure",
                "tab_explore",
                pageId,
                ReportUtils.buildRequestId("tab_explore"),
                "explore_entry",
                elementType
            )
        )
    }

    private fun updateGoRecommendAlpha() {
        // Offset divided by the threshold, clamped to 0 to 1. For example, scrolling half the
        // threshold gives 0.5, and anything past it gives 1.
        val alpha = (binding.rvLike.computeVerticalScrollOffset() / scrollThreshold.toFloat())
            .coerceIn(0f, 1f)
        binding.blurGoRecommend.alpha = alpha
        // At 0.01 or below the overlay is set to GONE; above that it is visible.
        binding.blurGoRecommend.visibility = if (alpha > 0.01f) View.VISIBLE else View.GONE
    }
}
