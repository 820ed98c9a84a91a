/*
 * Shows a vertical feed of recommendation cards that snaps one card at a time and loads more pages
 * as the user scrolls. Data comes from RecommendViewModel.getHomeRecommend(page), and the
 * recommendLiveData observer either replaces or appends cards depending on the shared page field.
 * Card taps are routed by card type to chat, web, AI, plot, bottle or dynamic screens, often after
 * checking free counts, balance or device state held in activity-scoped view models. Scrolling,
 * pausing and resuming drive card_exposure, card_stay and card_click analytics through
 * exposedPosition and stayStartTime. Purchase results come back through LiveData observers, which
 * update the affected card and continue the action.
 */
package com.seltanix.weibu.ui.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.base.deviceViewModel
import com.seltanix.weibu.base.imViewModel
import com.seltanix.weibu.common.bean.Bottle
import com.seltanix.weibu.common.bean.PlotDataBean
import com.seltanix.weibu.common.bean.ReportEventBean
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.RecommendFragmentBinding
import com.seltanix.weibu.sociable.home.dialog.BottleTipsDialog
import com.seltanix.weibu.sociable.mine.activity.ReasonForReportingActivity
import com.seltanix.weibu.tool.bottle.AccountViewModel
import com.seltanix.weibu.tool.bottle.BottleViewModel
import com.seltanix.weibu.tool.home.activity.DialogRechargeShellActivity
import com.seltanix.weibu.tool.home.activity.MainActivity
import com.seltanix.weibu.tool.home.activity.PlotServiceActivity
import com.seltanix.weibu.tool.msg.ToolChatActivity
import com.seltanix.weibu.ui.ai.AiAty
import com.seltanix.weibu.ui.dialog.BottleReplyDialog
import com.seltanix.weibu.ui.dialog.BottleThrowDialog
import com.seltanix.weibu.ui.dialog.MenuBottomAdapter
import com.seltanix.weibu.ui.dialog.MenuBottomDialog
import com.seltanix.weibu.ui.dialog.UnlockCardDialog
import com.seltanix.weibu.ui.dialog.bean.MenuBottomBean
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import com.seltanix.weibu.ui.plot.PlotUtils
import com.seltanix.weibu.ui.plot.PlotViewModel
import com.seltanix.weibu.utils.DynamicUtils
import com.seltanix.weibu.utils.PermissionCheckUtil
import com.seltanix.weibu.utils.ReportUtils
import com.seltanix.weibu.utils.UserUtils
import com.seltanix.weibu.web.WebActivity
import com.seltanix.weibu.widget.Direction
import com.tencent.imsdk.v2.V2TIMConversation
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.BaseEvent
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.LogI
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import kotlin.math.max

/**
 * Fragment for the home recommend tab; the card list lives in recommendAdapter.data, and most
 * handlers look cards up there by position or id.
 */
class RecommendFragment : BaseFragment<RecommendViewModel, RecommendFragmentBinding>() {

    /**
     * Activity-scoped, so free counts, unlock results and account data are shared with other
     * fragments of the same activity.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val plotViewModel: PlotViewModel by activityViewModels()
    /**
     * Fragment-scoped: fishing results reach only this fragment's observer.
     */
    val bottleViewModel: BottleViewModel by viewModels()
    val recommendAdapter: RecommendAdapter by lazy { RecommendAdapter() }
    /**
     * A getter, so each access builds a new list; the names are matched as strings in
     * showMenuDialog's click handler.
     */
    private val menuItems: List<MenuBottomBean>
        get() = listOf(
            MenuBottomBean("举报", 0, R.drawable.menu_report_icon, Direction.LEFT),
            MenuBottomBean("加入黑名单", 0, R.drawable.menu_add_blacklist_icon, Direction.LEFT)
        )
    /**
     * Holds whichever menu, plot-buy or WeChat-bind dialog was created last; each of those
     * overwrites it.
     */
    private var dialog: Dialog? = null
    private var menuAdapter: MenuBottomAdapter? = null
    /**
     * A value of 0 means no stay timer is running, and reportStay then does nothing.
     */
    private var stayStartTime: Long = 0L
    /**
     * Set when a next-page request is sent and cleared by the recommendLiveData observer, so only
     * one page loads at a time.
     */
    private var loadingMore = false
    /**
     * Rebuilt on every onResume and sent as the source of every analytics event from this tab.
     */
    private var reportSource: String = ""
    /**
     * -1 means no card has been exposed yet; otherwise it is the adapter position whose stay is
     * being timed.
     */
    private var exposedPosition = -1
    /**
     * One-based page number; it is incremented before a request and rolled back when that page
     * comes back empty.
     */
    private var page = 1

    override fun createObserver() {
        // Fishing may use a free attempt or shell, so the free counts are fetched again after the
        // reply dialog is shown.
        bottleViewModel.fishingData.observe(viewLifecycleOwner) {
            showBottleReply(it)
            accountViewModel.getFreeNum()
        }
        // For example, if page 3 comes back empty, page drops back to 2, so the next scroll near
        // the end asks for page 3 again. An empty page 1 leaves the list as it was.
        mViewModel.recommendLiveData.observe(viewLifecycleOwner) { recommendList ->
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            if (recommendList.isNotEmpty()) {
                if (page == 1) {
                    recommendAdapter.setList(recommendList)
                    // The scroll listener only reacts to a scroll, so the first card of a fresh
                    // list gets its exposure here.
                    exposeFirstCard()
                } else {
                    recommendAdapter.addData(recommendList)
                }
            } else if (page > 1) {
                page--
            }
            loadingMore = false
        }
        // The value is a plot id; the matching card is marked bought and opened at once, so
        // onPlotClick now takes its free-or-bought branch.
        plotViewModel.buyPlotLiveData.observe(viewLifecycleOwner) { useId ->
            val index = recommendAdapter.data.indexOfFirst { it.details.plot?.id == useId }
            if (index in recommendAdapter.data.indices) {
                recommendAdapter.data[index].details.plot?.isBuy = 1
                recommendAdapter.notifyItemChanged(index)
                onPlotClick(recommendAdapter.data[index].details.plot)
            }
        }
        // The value is the unlocked user's id; free counts are refreshed because unlocking may use
        // a free unlock.
        accountViewModel.buyLockCardLiveData.observe(viewLifecycleOwner) { targetUserId ->
            accountViewModel.getFreeNum()
            val index = recommendAdapter.data.indexOfFirst { it.details.userId == targetUserId }
            if (index in recommendAdapter.data.indices) {
                recommendAdapter.data[index].details.isLock = false
                recommendAdapter.notifyItemChanged(index)
                // Goes straight into the chat that was just unlocked, passing isUnlock = true; only
                // the shown (resumed) page opens it, as every tab observes the same unlock.
                if (isResumed) openChatActivity(true, recommendAdapter.data[index].details)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            adapter = recommendAdapter.apply {
                // Card tap; the Boolean is handed to handleCardClick as isLock.
                setOnActionListener { position, click ->
                    handleCardClick(data[position], click)
                }
                setOnLongClickListener { position ->
                    onDynamicClick(data[position])
                }
                // Whisper button: it logs the click first, then applies the chat gates in
                // openChatOrUnlock.
                setOnWhisperListener { position ->
                    reportCardClick(data[position])
                    openChatOrUnlock(data[position].details)
                }
                setOnEnterListener { position ->
                    onRecommendClick(data[position])
                }
            }
        }
        // With paging snap, a settled list shows one card fully, which is why exposure uses the
        // first completely visible position.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Exposure and paging are checked only after the list has settled, not on every
                // scroll frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Falls back to the first partly visible item when no card is fully on screen.
                val position = if (firstVisible >= 0) firstVisible else layoutManager.findFirstVisibleItemPosition()
                if (position >= 0 && position != exposedPosition) {
                    // reportStay must run before exposedPosition changes, because it reports the
                    // card that was shown until now.
                    reportStay()
                    exposedPosition = position
                    stayStartTime = System.currentTimeMillis()
                    if (position in recommendAdapter.data.indices) {
                        val item = recommendAdapter.data[position]
                        val (columnType, subType) = getCardEventPairOf(item)
                        appViewModel.reportEvent(
                            ReportEventBean(
                                "card_exposure", "home_recommend", reportSource,
                                ReportUtils.buildRequestId("home_recommend"), columnType, subType, item.id.toString()
                            )
                        )
                    }
                }
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val totalCount = recommendAdapter.itemCount
                if (totalCount <= 0) {
                    return
                }
                // This prefetches three cards early. With 10 cards, the next page is requested
                // once index 7 or later is visible.
                if (lastVisible >= totalCount - 3 && !loadingMore) {
                    loadingMore = true
                    page++
                    mViewModel.getHomeRecommend(page)
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            // Resetting page to 1 makes the observer replace the list instead of appending to it.
            page = 1
            mViewModel.getHomeRecommend(page)
            accountViewModel.getFreeNum()
            accountViewModel.checkAccountIsBindWx()
        }
    }

    /**
     * First load of the tab: it shows a loading indicator, which the recommendLiveData observer
     * dismisses.
     */
    override fun lazyLoadData() {
        showLoading("正在加载...")
        page = 1
        mViewModel.getHomeRecommend(page)
        accountViewModel.getFreeNum()
        accountViewModel.checkAccountIsBindWx()
    }

    /**
     * Returns early when Utils.isSet, Utils.isSmrz or Utils.isSexByy returns false. Unlocked cards
     * open the chat directly. Locked cards need the free counts; if they are not loaded yet, the
     * counts are requested and the tap does nothing, so the user must tap again. Confirming the
     * unlock dialog calls buyLockCard, and the chat is then opened by the buyLockCardLiveData
     * observer.
     */
    private fun openChatOrUnlock(details: RecommendsBean.DetailsBean) {
        if (!Utils.isSet(requireActivity())) return
        if (!Utils.isSmrz(requireActivity())) return
        if (!Utils.isSexByy(requireActivity())) return
        if (!details.isLock) {
            openChatActivity(false, details)
            return
        }
        val map = HashMap<String, Any>()
        map["userId"] = PreferenceUtil.getUserId()
        MobclickAgent.onEventObject(requireContext(), "Click_to_chat", map)
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            accountViewModel.getFreeNum()
            return
        }
        UnlockCardDialog.newInstance(freeNum).setConfirmListener {
            accountViewModel.buyLockCard(freeNum.unlockPrice, details.userId)
        }.show(childFragmentManager, "UnlockCardDialog")
    }

    /**
     * Builds a one-to-one conversation with the card's user. The ChatInfo goes into the extras as
     * a Gson JSON string under "chatInfo", and isUnlock tells the chat screen whether it was
     * opened right after an unlock.
     */
    private fun openChatActivity(unlockProfile: Boolean, details: RecommendsBean.DetailsBean) {
        val chatInfo = ChatInfo().apply {
            type = V2TIMConversation.V2TIM_C2C
            groupType = ""
            id = details.userId.toString()
            chatName = details.nickname
        }
        val bundle = Bundle().apply {
            putString("chatInfo", Gson().toJson(chatInfo))
            putBoolean("isUnlock", unlockProfile)
        }
        val context = requireContext()
        val intent = Intent(context, ToolChatActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun openWebPage(details: RecommendsBean.DetailsBean) {
        val context = requireContext()
        val bundle = Bundle().apply {
            putString("url", details.url)
        }
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * A denied permission does nothing. When permission is granted, PlotUtils.openPlot gets one
     * callback that dismisses the loading indicator and one that shows it.
     */
    private fun onPlotPermissionResult(plot: PlotDataBean.Plot, hasPermission: Boolean) {
        if (hasPermission) {
            PlotUtils(requireContext()).openPlot(plot, {
                dismissLoading()
            }, {
                showLoading("剧情加载中...")
            })
        }
    }

    /**
     * Dynamic, AI and topic cards switch the main tab. A plot card opens the plot service screen
     * only when a device is selected; otherwise the tap only logs the click.
     */
    fun onRecommendClick(item: RecommendsBean.RecommendBean) {
        reportCardClick(item)
        when (item.type) {
            RecommendsBean.TYPE_DYNAMIC -> switchMainTab("社区")
            RecommendsBean.TYPE_AI -> switchMainTab("Ai")
            RecommendsBean.TYPE_PLOT -> deviceViewModel.selectDeviceLiveData.value?.let { device ->
                val bundle = Bundle().apply {
                    putSerializable("data", device)
                }
                val context = requireContext()
                val intent = Intent(context, PlotServiceActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            RecommendsBean.TYPE_TOPIC -> switchMainTab("社区")
        }
    }

    /**
     * When the monthly shell covers the cost, it fishes with tipsSwitch; otherwise it shows the
     * tips dialog in mode 2 instead.
     */
    fun fishBottle(monthShell: Int, needShell: Int, tipsSwitch: Int) {
        if (monthShell >= needShell) {
            bottleViewModel.fishingBottle(null, tipsSwitch)
        } else {
            BottleTipsDialog.newInstance(monthShell, needShell, 2)
                .show(childFragmentManager, "BottleTipsDialog")
        }
    }

    /**
     * The cost is the price only when no free attempts are left. For example, with 0 free attempts
     * and a price of 10, needShell is 10; with 2 free attempts it is 0. If the free counts are not
     * loaded yet, it requests them and returns.
     */
    fun onFishingClick(tipsSwitch: Int) {
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            accountViewModel.getFreeNum()
            return
        }
        val freeCount = freeNum.bottle.fishingBottleFreeLeftCount
        val monthShell = freeNum.amount
        val needShell = max(0, 1 - freeCount) * freeNum.bottle.fishingBottlePrice
        if (freeCount > 0) {
            fishBottle(monthShell, needShell, tipsSwitch)
            return
        }
        // When UserUtils.isCheckedToday returns true for this key, fishing skips the mode-0 tips
        // dialog.
        if (UserUtils.isCheckedToday("bottle_lao_no_free_tip_date")) {
            fishBottle(monthShell, needShell, tipsSwitch)
            return
        }
        // With enough shell, a mode-0 tips dialog asks for confirmation before fishing. Without
        // enough shell, fishBottle shows the mode-2 dialog.
        if (monthShell >= needShell) {
            BottleTipsDialog.newInstance(monthShell, needShell, 0).apply {
                setCallback {
                    fishBottle(monthShell, needShell, tipsSwitch)
                }
            }.show(childFragmentManager, "BottleTipsDialog")
        } else {
            fishBottle(monthShell, needShell, tipsSwitch)
        }
    }

    /**
     * A long press opens the report/blacklist menu only on dynamic cards; other card types ignore
     * it.
     */
    fun onDynamicClick(item: RecommendsBean.RecommendBean) {
        if (item.type == RecommendsBean.TYPE_DYNAMIC) {
            showMenuDialog(item.details)
        }
    }

    /**
     * For example, a card shown for 4500 ms is reported as card_stay with a duration of 4500, and
     * stays under one second are dropped. Either way stayStartTime is reset, so a later call from
     * onPause or a scroll cannot report the same stay twice.
     */
    fun reportStay() {
        if (exposedPosition < 0 || stayStartTime == 0L) return
        if (exposedPosition < 0 || exposedPosition >= recommendAdapter.data.size) return
        val duration = System.currentTimeMillis() - stayStartTime
        // Stays shorter than one second are not reported
        if (duration < 1000L) {
            stayStartTime = 0L
            return
        }
        val item = recommendAdapter.data[exposedPosition]
        val (columnType, subType) = getCardEventPairOf(item)
        appViewModel.reportEvent(
            ReportEventBean(
                "card_stay", "home_recommend", reportSource,
                ReportUtils.buildRequestId("home_recommend"), columnType, subType, item.id.toString(), duration
            )
        )
        stayStartTime = 0L
    }

    /**
     * Runs only while nothing has been exposed, so it fires once for the first non-empty list.
     */
    private fun exposeFirstCard() {
        if (exposedPosition >= 0 || recommendAdapter.data.isEmpty()) return
        exposedPosition = 0
        stayStartTime = System.currentTimeMillis()
        val item = recommendAdapter.data[0]
        val (columnType, subType) = getCardEventPairOf(item)
        appViewModel.reportEvent(
            ReportEventBean(
                "card_exposure", "home_recommend", reportSource,
                ReportUtils.buildRequestId("home_recommend"), columnType, subType, item.id.toString()
            )
        )
    }

    /**
     * Called before every card action so the click is logged even if a later gate stops the
     * action.
     */
    fun reportCardClick(item: RecommendsBean.RecommendBean) {
        val (columnType, subType) = getCardEventPairOf(item)
        appViewModel.reportEvent(
            ReportEventBean(
                "card_click", "home_recommend", reportSource,
                ReportUtils.buildRequestId("home_recommend"), columnType, subType, item.id.toString()
            )
        )
    }

    /**
     * No menu is shown on the user's own dynamics. The adapter is created once and reused, and
     * each show creates a new dialog.
     */
    fun showMenuDialog(details: RecommendsBean.DetailsBean) {
        if (details.userId.toString() == PreferenceUtil.getUserId()) {
            return
        }
        if (menuAdapter == null) {
            menuAdapter = MenuBottomAdapter(menuItems)
        }
        // The listener is set on every show so the menu acts on the item it was opened for
        menuAdapter!!.apply {
            setClickListener { position ->
                dialog?.dismiss()
                val option = data[position]
                // Options are matched by their display name, so these strings must stay equal to
                // the names in menuItems.
                when (option.name) {
                    "加入黑名单" -> {
                        imViewModel.addBlacklist(listOf(details.userId.toString()))
                    }
                    "举报" -> {
                        val context = requireContext()
                        val bundle = Bundle().apply {
                            putInt("dynamicId", details.dynamicId)
                        }
                        val intent = Intent(context, ReasonForReportingActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }
        dialog = MenuBottomDialog(requireContext(), menuAdapter!!).apply {
            show()
        }
    }

    /**
     * Confirming starts the purchase; the result arrives through buyPlotLiveData, which then opens
     * the plot.
     */
    private fun showPlotBuyDialog(plot: PlotDataBean.Plot, shellNum: Int) {
        dialog = DialogUtil.dialogPlotDialog(
            requireContext(), "购买：剧情-${plot.title}",
            plot.shell.toString(), shellNum.toString()
        ) {
            plotViewModel.buyPlot(plot.id)
            dialog!!.dismiss()
        }
        dialog!!.show()
    }

    /**
     * A null bottle or a bottle with an id of 0 or less shows nothing.
     */
    fun showBottleReply(bottleInfo: Bottle?) {
        if (bottleInfo != null && bottleInfo.id > 0) {
            BottleReplyDialog.newInstance(bottleInfo)
                .show(childFragmentManager, "BottleReplyDialog")
        }
    }

    /**
     * Needs the free counts to build the throw dialog; if they are not loaded yet, it requests
     * them and returns without showing anything.
     */
    fun showBottleThrow(subType: Int) {
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            accountViewModel.getFreeNum()
            return
        }
        BottleThrowDialog.newInstance(subType, freeNum)
            .show(childFragmentManager, "BottleThrowDialog")
    }

    /**
     * The dialog cannot be cancelled, so it is closed only by its buttons. On a successful WeChat
     * bind, the result is passed to accountViewModel.bindWechat.
     */
    private fun showWechatBindDialog() {
        dialog = DialogUtil.dialogToolTips(
            requireContext(), "提示",
            "为了账户安全考虑，请绑定微信后再进入漂流瓶", "绑定微信", "退出", {
                if (!Utils.isWeixinAvilible(requireContext()) || Utils.isFastClick(2000, "")) {
                    ToastUtil.toastLongMessage("您的手机上未安装微信哦！")
                    return@dialogToolTips
                }
                dialog?.dismiss()
                UserUtils.bindWechat(requireActivity()) {
                    accountViewModel.bindWechat(it)
                }
            }, {
                dialog?.dismiss()
            })
        dialog?.setCancelable(false)
    }

    /**
     * Selects main tab 0, then posts EVENT_SWITCH_VIEW with the sub-view name for listeners on
     * that tab.
     */
    private fun switchMainTab(eventName: String) {
        (requireActivity() as? MainActivity)?.switchTab(0)
        EventBus.getDefault().post(BaseEvent("EVENT_SWITCH_VIEW", eventName))
    }

    /**
     * Dynamic and topic cards both open the dynamic detail screen with isLock. Card types not
     * listed are ignored apart from the click event.
     */
    fun handleCardClick(item: RecommendsBean.RecommendBean, isLock: Boolean) {
        reportCardClick(item)
        when (item.type) {
            RecommendsBean.TYPE_DYNAMIC -> DynamicUtils.openDynamicDetail(
                requireContext(),
                item.details.dynamicId,
                isLock
            )
            RecommendsBean.TYPE_BOTTLE -> handleSubTypeClick(item.details)
            RecommendsBean.TYPE_AI -> openAiChat(item.details)
            RecommendsBean.TYPE_MATCH -> EventBus.getDefault().post(BaseEvent("EVENT_SOUL_MATCH"))
            RecommendsBean.TYPE_PLOT -> onPlotClick(item.details.plot)
            RecommendsBean.TYPE_OFFICIAL, RecommendsBean.TYPE_MERCHANT -> openWebPage(item.details)
            RecommendsBean.TYPE_TOPIC -> DynamicUtils.openDynamicDetail(
                requireContext(),
                item.details.dynamicId,
                isLock
            )
            else -> {}
        }
    }

    /**
     * Bottle actions need both the app config and the account data. If either is missing, it
     * starts loading that value and returns, so the tap must be repeated. Sub types 1 and 2 fish,
     * and sub types 3 and 4 throw.
     */
    fun handleSubTypeClick(item: RecommendsBean.DetailsBean) {
        val appConfig = appViewModel.appConfig.value
        if (appConfig == null) {
            appViewModel.loadAppConfig()
            return
        }
        val accountData = accountViewModel.accountData.value
        if (accountData == null) {
            accountViewModel.checkAccountIsBindWx()
            return
        }
        if (appConfig.isBindWeixinSwitch && accountData.is_wx_bind != 1) {
            showWechatBindDialog()
            return
        }
        when (item.subType) {
            1, 2 -> onFishingClick(item.subType)
            3, 4 -> showBottleThrow(item.subType)
            else -> {}
        }
    }

    /**
     * Maps a card to the (column, sub) pair used in every analytics event. For example, a bottle
     * card with subType 4 gives ("bottle", "bottle_throw_voice"). A bottle subType other than 2, 3
     * or 4 counts as a text pick, and an unknown card type gives two empty strings.
     */
    fun getCardEventPairOf(item: RecommendsBean.RecommendBean): Pair<String, String> {
        return when (item.type) {
            RecommendsBean.TYPE_DYNAMIC -> Pair("dynamic", if (item.details.source == 1) "dynamic_official" else "dynamic_user")
            RecommendsBean.TYPE_BOTTLE -> {
                val subEvent = when (item.details.subType) {
                    3 -> "bottle_throw_text"
                    4 -> "bottle_throw_voice"
                    2 -> "bottle_pick_voice"
                    else -> "bottle_pick_text"
                }
                Pair("bottle", subEvent)
            }
            RecommendsBean.TYPE_AI -> Pair("ai", if (item.details.subType == 2) "ai_call" else "ai_chat")
            RecommendsBean.TYPE_MATCH -> Pair("soul_match", "soul_match")
            RecommendsBean.TYPE_PLOT -> Pair("plot", "plot")
            RecommendsBean.TYPE_OFFICIAL -> Pair("promote", "promote_official")
            RecommendsBean.TYPE_MERCHANT -> Pair("promote", "promote_business")
            else -> Pair("", "")
        }
    }

    /**
     * AI cards with subType 2 open as an audio call; all other AI cards open as a chat.
     */
    fun openAiChat(details: RecommendsBean.DetailsBean) {
        val context = requireContext()
        val bundle = Bundle().apply {
            putSerializable("aiChatRoleBean", details.aiData)
            putBoolean("isAudioCall", details.subType == 2)
        }
        val intent = Intent(context, AiAty::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * A connected BLE device is required unless the noBleBluetooth preference is true. Free plots
     * (shell 0) and bought plots also need a current device and record-audio permission. Otherwise
     * the balance decides: with a cost of 30 and a balance of 50 the buy dialog opens, while a
     * balance of 20, or no balance loaded, opens the recharge screen with request code 1200.
     */
    private fun onPlotClick(plotInfo: PlotDataBean.Plot?) {
        plotInfo ?: return
        LogI("设备连接状态", MuSeApplication.bleConnected.toString())
        val deviceConnected = MuSeApplication.connectedBleDevice != null &&
            BleManager.getInstance().isConnected(MuSeApplication.connectedBleDevice)
        if (!PreferenceUtil.getBoolean("noBleBluetooth", false) && !deviceConnected) {
            ToastUtil.toastLongMessage(getString(R.string.connect_device_tip))
            return
        }
        if (plotInfo.shell == 0 || plotInfo.isBuy != 0) {
            if (MuSeApplication.currentDevice != null) {
                PermissionCheckUtil.requestRecordAudio(requireActivity()) {
                    onPlotPermissionResult(plotInfo, it)
                }
            } else {
                ToastUtil.toastLongMessage(getString(R.string.please_bind_device_enter_plot))
            }
            return
        }
        val balance = appViewModel.balance.value?.takeIf { it.amount >= plotInfo.shell }
        if (balance != null) {
            showPlotBuyDialog(plotInfo, balance.amount)
        } else {
            Intent(requireContext(), DialogRechargeShellActivity::class.java).let {
                it.putExtra("origin", "plot")
                startActivityForResult(it, 1200)
            }
        }
    }

    /**
     * Leaving the tab ends the current card's stay and reports it.
     */
    override fun onPause() {
        super.onPause()
        reportStay()
    }

    /**
     * Each visit gets a new page id, and the timer restarts for the card that was already exposed
     * because onPause reset it.
     */
    override fun onResume() {
        super.onResume()
        reportSource = ReportUtils.buildPageId("home_recommend")
        if (exposedPosition >= 0) stayStartTime = System.currentTimeMillis()
    }

    /**
     * Same texts as the names in menuItems.
     */
    companion object {
        const val REPORT_LABEL = "举报"
        const val ADD_BLACKLIST_LABEL = "加入黑名单"
    }

}
