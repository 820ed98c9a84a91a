/*
 * Hosts the five bottom tabs in a ViewPager2 with swiping disabled, so tabs change only through
 * switchTab, called from the menu items, the explore button or intent handling. Selecting a page
 * keeps the menu highlights in step and reports a page_enter event. At startup it loads the app
 * config, checks for an update and asks for the notice at most once a day; the first config then
 * triggers a single switch load. Soul matching starts from an intent extra or an EventBus event
 * and waits on pendingMatch when the free counts are not loaded yet.
 */
package com.seltanix.weibu.tool.home.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltanix.weibu.R
import com.seltanix.weibu.UpgradeActivity
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getImViewModel
import com.seltanix.weibu.common.bean.ReportEventBean
import com.seltanix.weibu.common.constant.Constant
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.SystemUtil
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.ActivityNewMainBinding
import com.seltanix.weibu.tool.bottle.AccountViewModel
import com.seltanix.weibu.tool.community.MatchActivity
import com.seltanix.weibu.tool.home.fragment.HomeFragment as ToolHomeFragment
import com.seltanix.weibu.tool.home.bean.UpdateAppBean
import com.seltanix.weibu.tool.mine.MineFragment
import com.seltanix.weibu.tool.msg.MessageFragment
import com.seltanix.weibu.ui.explore.ExploreFragment
import com.seltanix.weibu.ui.home.HomeFragment
import com.seltanix.weibu.utils.ReportUtils
import com.seltanix.weibu.widget.BottomMenuBar
import com.seltanix.weibu.widget.compareVersions
import me.hgj.jetpackmvvm.base.BaseEvent
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * 工具模式首页：底部五个页签（首页、玩具、探索、消息、我的），启动时检查版本更新与公告。
 * Extras: gotoType 0 with homeTab opens the home tab on that sub-tab (isMatch also starts the soul
 * match); isDanmaku stays on the intent for the bottle tab.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityNewMainBinding>() {

    companion object {
        /**
         * Tab indexes follow the order of the menus list and match the adapter's positions.
         */
        const val TAB_HOME = 0
        const val TAB_TOY = 1
        const val TAB_EXPLORE = 2
        const val TAB_MESSAGE = 3
        const val TAB_MINE = 4

        /** 公告类型：首页公告 */
        private const val NOTICE_TYPE_MAIN = 1
    }

    /** Page keys of the bottom tabs in bar order, used for page_enter reports. */
    private val tabKeys = listOf(
        Constant.PageName.TAB_HOME,
        Constant.PageName.TAB_TOY,
        Constant.PageName.TAB_EXPLORE,
        Constant.PageName.TAB_MESSAGE,
        Constant.PageName.TAB_MINE
    )

    private val accountViewModel: AccountViewModel by viewModels()

    private lateinit var menus: List<BottomMenuBar>

    private var noticeDialog: Dialog? = null

    /** Set when a soul match was asked for before the free counts arrived. */
    private var pendingMatch = false

    /**
     * Makes sure the switch load in the config observer runs only once per activity.
     */
    private var switchesLoaded = false

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        // Registered here and unregistered in onDestroy, so events arrive only while this activity
        // exists.
        EventBus.getDefault().register(this)
        menus = listOf(binding.bmHome, binding.bmDevice, binding.bmExplore, binding.bmMsg, binding.bmMine)

        binding.viewPager.isUserInputEnabled = false
        // A limit equal to the tab count keeps every fragment alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.offscreenPageLimit = menus.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = menus.size

            // Position 4 falls through to MineFragment; getItemCount keeps positions between 0 and
            // 4.
            override fun createFragment(position: Int): Fragment = when (position) {
                TAB_HOME -> HomeFragment()
                // 玩具页是工具首页（登录与单机模式都用它）：设备、模式、剧情、声控、设备列表与绑定；
                // 单机模式只有经典模式免登录，其余入口提示登录
                TAB_TOY -> ToolHomeFragment()
                TAB_EXPLORE -> ExploreFragment()
                TAB_MESSAGE -> MessageFragment()
                else -> MineFragment()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                menus.forEachIndexed { index, menu -> menu.isSelected = index == position }
                binding.ivExplore.isSelected = position == TAB_EXPLORE
                // Reports every selection, including switches made by handleIntent.
                reportTabEnter(position)
            }
        })
        // Highlights the home tab at start and wires each menu item to its own index.
        menus.forEachIndexed { index, menu ->
            menu.isSelected = index == TAB_HOME
            menu.clickNoRepeat { switchTab(index) }
        }
        binding.ivExplore.clickNoRepeat { switchTab(TAB_EXPLORE) }

        // Runs after the pager is set up, because handleIntent may switch tabs.
        handleIntent(intent)
    }

    override fun createObserver() {
        // The home and explore tabs are built from the config and the switches: the switches are
        // loaded once, when the first config is there (each switch reply rebuilds the home tabs).
        getAppViewModel().appConfig.observe(this) {
            if (!switchesLoaded) {
                switchesLoaded = true
                getAppViewModel().loadSwitchDetail()
            }
        }
        mViewModel.appUpdateLiveData.observe(this) { showUpdate(it) }
        mViewModel.noticeLiveData.observe(this) { notice ->
            val content = notice?.content
            // A null or empty notice shows nothing and stores no date, so it is requested again on
            // the next launch.
            if (!content.isNullOrEmpty()) {
                // The day is stored only when a notice with content is shown, like the
                // conversation tip.
                PreferenceUtil.commitString("notifications_time$NOTICE_TYPE_MAIN", today())
                // Any notice dialog already open is dismissed first, so only one stays on screen.
                noticeDialog?.dismiss()
                noticeDialog = DialogUtil.dialogNoticeTips(
                    this, getString(R.string.main_notice_title), content,
                    getString(R.string.main_notice_ok)
                ) { noticeDialog?.dismiss() }
            }
        }
        // 消息页签的未读数角标
        getImViewModel().totalUnreadCountLiveData.observe(this) { count ->
            binding.tvMsgRed.visibility = if (count > 0) View.VISIBLE else View.GONE
            // Counts above 99 are capped as 99+, so the badge text stays short.
            binding.tvMsgRed.text = if (count > 99) "99+" else count.toString()
        }
        accountViewModel.freeNumLiveData.observe(this) {
            // Only a request that is still waiting starts a match; later count updates do nothing
            // here.
            if (pendingMatch) {
                pendingMatch = false
                MatchActivity.checkAndStartMatch(this, it)
            }
        }
    }

    override fun initData() {
        getAppViewModel().loadAppConfig()
        mViewModel.checkAppUpdate()
        // 首页公告每天最多请求一次
        if (PreferenceUtil.getString("notifications_time$NOTICE_TYPE_MAIN", "") != today()) {
            mViewModel.getNotice(NOTICE_TYPE_MAIN)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first, so anything that reads the activity's intent later, such as
        // HomeFragment, sees the new extras.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        noticeDialog?.dismiss()
        super.onDestroy()
    }

    /** 切换底部页签 */
    fun switchTab(index: Int) {
        if (index !in menus.indices) return
        binding.viewPager.setCurrentItem(index, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        // Other event codes are ignored here.
        when (event.code) {
            "EVENT_SOUL_MATCH" -> startSoulMatch()
        }
    }

    /**
     * gotoType 0 opens the home tab; its sub-tab homeTab is read by HomeFragment from this intent
     * when it builds its pages, or switched at once through EVENT_SWITCH_VIEW when it exists.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        // Any other value, including the default -1 when the extra is absent, leaves the current
        // tab as it is.
        if (intent.getIntExtra("gotoType", -1) == 0) {
            switchTab(TAB_HOME)
            val homeTab = intent.getStringExtra("homeTab")
            if (!homeTab.isNullOrEmpty()) {
                EventBus.getDefault().post(BaseEvent("EVENT_SWITCH_VIEW", homeTab))
            }
        }
        if (intent.getBooleanExtra("isMatch", false)) {
            // Removed so that a recreated activity, which gets the same intent back, does not
            // start a second match.
            intent.removeExtra("isMatch")
            startSoulMatch()
        }
    }

    /** 心动匹配：需要免费次数信息，尚未获取时先请求，返回后再进入 */
    private fun startSoulMatch() {
        val freeNum = accountViewModel.freeNumLiveData.value
        if (freeNum == null) {
            // The freeNumLiveData observer finishes the match when the counts arrive.
            pendingMatch = true
            accountViewModel.getFreeNum()
        } else {
            MatchActivity.checkAndStartMatch(this, freeNum)
        }
    }

    /** 服务端版本高于当前版本时打开升级页，否则不打扰首页 */
    private fun showUpdate(bean: UpdateAppBean) {
        // A server version that is equal or older returns here without any prompt.
        if (compareVersions(bean.app_version, SystemUtil.getCurrentVersionName()) <= 0) return
        val intent = Intent(this, UpgradeActivity::class.java)
        intent.putExtra("updateAppBean", bean)
        startActivity(intent)
    }

    private fun reportTabEnter(position: Int) {
        // Positions with no page key report nothing.
        val pageId = tabKeys.getOrNull(position) ?: return
        getAppViewModel().reportEvent(
            ReportEventBean(
                "page_enter", pageId, ReportUtils.buildPageId("main"),
                ReportUtils.buildRequestId(pageId), "bottom_nav"
            )
        )
    }

    /**
     * Gives the local date as yyyy-MM-dd, the form that is stored for the daily notice check.
     */
    private fun today(): String = Utils.getTime(Date().time, "yyyy-MM-dd")
}
