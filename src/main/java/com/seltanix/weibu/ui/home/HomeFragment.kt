/*
 * Shows the home screen: a top bar with the user's avatar and nickname, a selector for the current
 * device, and a ViewPager2 of feature tabs driven by a MagicIndicator. Data arrives through
 * LiveData observers on the app and device view models. Each observer hands its value to a handler
 * that updates the adapter or the views. Choosing a device is split into two steps: selectDevice
 * asks the device view model to switch, and the header and global device state change only when
 * selectDeviceLiveData emits back into handleSelectDevice. The tab set is rebuilt from scratch on
 * every switch-detail emission. A broadcast receiver, registered in initView and unregistered in
 * onDestroyView, turns Bluetooth state codes into toasts.
 */
package com.seltanix.weibu.ui.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.bean.ReportEventBean
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.HomeFragmentBinding
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.community.CommunityFragment
import com.seltanix.weibu.tool.device.DeviceAddActivity
import com.seltanix.weibu.tool.home.bean.DeviceBean
import com.seltanix.weibu.tool.home.bean.SwitchDetailsBean
import com.seltanix.weibu.tool.home.fragment.HomeViewModel
import com.seltanix.weibu.ui.ai.AiHomeFragment
import com.seltanix.weibu.ui.bottle.BottleFragment
import com.seltanix.weibu.ui.dialog.DeviceMenuAdapter
import com.seltanix.weibu.ui.dialog.DeviceMenuDialog
import com.seltanix.weibu.ui.dialog.OperationGuideDialog
import com.seltanix.weibu.ui.plot.PlotViewModel
import com.seltanix.weibu.utils.ReportUtils
import com.seltanix.weibu.widget.MyImageIndicator
import com.seltanix.weibu.widget.MySimplePagerTitleView

import me.hgj.jetpackmvvm.base.BaseEvent
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import me.hgj.jetpackmvvm.util.GlideUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Suppress("DEPRECATION")
class HomeFragment : BaseFragment<HomeViewModel, HomeFragmentBinding>() {

  /**
   * Created lazily on the first showDeviceMenu call and then reused, so the item and add-button
   * listeners are attached only once.
   */
  private var deviceMenuDialog: DeviceMenuDialog? = null

  /**
   * Set only by updateSelectedDeviceUi, from the adapter row at the chosen position, or cleared to
   * null there in the empty state.
   */
  private var selectedDevice: DeviceBean? = null

  /**
   * Scoped to the activity, so the plot state requested in selectDevice is shared with other
   * screens of the same activity.
   */
  private val plotViewModel by activityViewModels<PlotViewModel>()

  companion object {
    const val TAB_RECOMMEND = "推荐"
    const val TAB_COMMUNITY = "社区"
    const val TAB_BOTTLE = "漂流瓶"
    const val TAB_AI = "Ai"
  }

  /**
   * These two lists are kept index-aligned: tabTitles[i] labels tabFragments[i], and getTabKey and
   * the "homeTab" lookup both rely on that pairing.
   */
  private val tabTitles = mutableListOf<String>()
  private val tabFragments = mutableListOf<Fragment>()

  // 用于控制头像加载
  private var avatarUrl: String = ""

  // 内部 RecyclerView 的原始滑动阈值（未加大前）
  private var baseTouchSlop = -1

  /**
   * Kept so the previous callback can be unregistered when setupViewPager runs again; otherwise
   * every rebuild would add another listener and report each page change more than once.
   */
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

  /**
   * Shared by the device dialog and every device handler, so its data list is the single source
   * for positions passed to updateSelectedDeviceUi.
   */
  private val deviceMenuAdapter = DeviceMenuAdapter(mutableListOf())

  private fun handleUserInfo(userInfoBean: UserInfoBean) {
    updateUserInfo(userInfoBean)
  }

  /**
   * The bean itself is not used: setupViewPager reads the current switchDetailLiveData value
   * together with appConfig.
   */
  private fun handleSwitchDetails(switchDetailsBean: SwitchDetailsBean) {
    setupViewPager()
  }

  private fun handleDeviceList(deviceList: List<DeviceBean>) {
    updateDeviceList(deviceList)
  }

  /** 设备切换成功回调：找到适配器中该设备的位置并更新 UI */
  private fun handleSelectDevice(device: DeviceBean) {
    // If the device is not in the adapter, the index is -1, and updateSelectedDeviceUi falls into
    // the empty-device state.
    val index = deviceMenuAdapter.data.indexOfFirst { it.id == device.id }
    updateSelectedDeviceUi(index)
  }

  /** 设备编辑成功回调：刷新适配器中对应设备 */
  private fun updateDeviceInList(device: DeviceBean) {
    // A device that is not in the list gives -1, so the range check skips the refresh.
    val index = deviceMenuAdapter.data.indexOfFirst { it.id == device.id }
    if (index in 0 until deviceMenuAdapter.data.size) {
      deviceMenuAdapter.notifyItemChanged(index)
    }
    // 如果编辑的是当前选中设备，同步更新标题
    if (selectedDevice?.id == device.id) {
      // Only the title is copied onto the selected device; the header text is fixed to a literal
      // in updateSelectedDeviceUi, so no view is redrawn here.
      selectedDevice?.title = device.title
    }
  }

  /** 设备删除成功回调：从适配器中移除该设备，若删除的是当前设备则自动切换 */
  private fun removeDeviceFromList(device: DeviceBean) {
    val index = deviceMenuAdapter.data.indexOfFirst { it.id == device.id }
    if (index in 0 until deviceMenuAdapter.data.size) {
      deviceMenuAdapter.removeAt(index)
      // 如果删除的是当前选中设备，自动切换到列表第一个设备（无设备则空状态）
      if (selectedDevice?.id == device.id) {
        // When the removed device was the last one, null is passed, and selectDevice resets the
        // header to the add state.
        selectDevice(
          if (deviceMenuAdapter.data.isNotEmpty()) deviceMenuAdapter.data[0] else null
        )
      }
    }
  }

  /**
   * Responds only to the "Kegel_Ble_State" action and always dismisses the loading indicator
   * first.
   */
  private val stateReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      when (intent.action) {
        "Kegel_Ble_State" -> {
          dismissLoading()
          // A missing tag reads as -1, and any value other than 1 to 4 shows no toast.
          when (intent.getIntExtra("Kegel_Ble_Tag", -1)) {
            1 -> ToastUtil.toastLongMessage("未搜索到设备")
            2 -> ToastUtil.toastLongMessage("设备已连接")
            3 -> ToastUtil.toastLongMessage("设备连接失败,请重新连接设备")
            4 -> ToastUtil.toastLongMessage("设备连接已断开")
          }
        }
      }
    }
  }

  /** 点击设备选择区 → 列表为空跳转添加页，否则展示设备列表弹窗 */
  private fun onDeviceLayoutClick(it: View) {
    // With no devices, the selector goes straight to the add screen instead of opening an empty
    // dialog.
    if (deviceMenuAdapter.data.isEmpty()) {
      val context = requireContext()
      val intent = Intent(context, DeviceAddActivity::class.java)
      intent.putExtras(Bundle())
      context.startActivity(intent)
    } else {
      showDeviceMenu(it)
    }
  }

  /** 点击用户信息区（头像+昵称）→ 跳转用户信息页 */
  private fun onUserLayoutClick(it: View) {
    val context = requireContext()
    val intent = Intent(context, UserInfoActivity::class.java)
    intent.putExtras(Bundle())
    context.startActivity(intent)
  }

  /**
   * 根据开关配置设置 ViewPager：
   * - 根据开关配置 + UI 版本动态组装 tabTitles / tabFragments
   *   TAB_RECOMMEND 始终展示；TAB_COMMUNITY / TAB_BOTTLE / TAB_AI 按条件控制
   * - 初始化 ViewPager2 + MagicIndicator
   */
  private fun setupViewPager() {
    // 安全获取开关配置与包信息配置
    val detail = getAppViewModel().switchDetailLiveData.value ?: return
    // Both configs must already be loaded; if either is null, the method leaves the current tabs
    // untouched and waits for a later switch-detail emission.
    val packageInfo = getAppViewModel().appConfig.value ?: return

    // Cleared on every call because the set of tabs can change between switch-detail emissions.
    tabTitles.clear()
    tabFragments.clear()

    // 推荐始终展示
    tabTitles.add(TAB_RECOMMEND)
    tabFragments.add(RecommendFragment())

    // 社区：开关未关闭（closeCommunity != 1）时展示
    if (detail.closeCommunity != 1) {
      tabTitles.add(TAB_COMMUNITY)
      tabFragments.add(CommunityFragment())
    }

    // 漂流瓶：包信息配置开启 + 开关未关闭（closeBottle != 1）时展示
    if (packageInfo.isBottleSwitch && detail.closeBottle != 1) {
      tabTitles.add(TAB_BOTTLE)
      tabFragments.add(BottleFragment())
    }

    // Ai：包信息配置展示 + 包信息配置 newApp == 0 时展示
    val isAiShow = packageInfo.chatAi?.isShow == true
    // Example: closeCommunity 0, isBottleSwitch false, chatAi shown and newApp 0 give the titles
    // TAB_RECOMMEND, TAB_COMMUNITY and TAB_AI at positions 0, 1 and 2.
    if (isAiShow && packageInfo.newApp == 0) {
      tabTitles.add(TAB_AI)
      tabFragments.add(AiHomeFragment())
    }

    // 初始化 ViewPager2
    val adapter = object : FragmentStateAdapter(this) {
      // Reads the lists live, so the adapter always reflects whatever setupViewPager last put into
      // them.
      override fun getItemCount(): Int = tabFragments.size

      override fun createFragment(position: Int): Fragment = tabFragments[position]
    }

    // 加大内部 RecyclerView 的滑动阈值，减少横向误触
    val recyclerView = ViewPager2::class.java
      .getDeclaredField("mRecyclerView")
      .apply { isAccessible = true }
      .get(binding.viewPager) as RecyclerView
    // Reads ViewPager2's private mRecyclerView and RecyclerView's private mTouchSlop by
    // reflection, so a horizontal swipe must travel farther before paging starts.
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    // The original slop is captured only once, so repeated rebuilds do not compound the change:
    // with a base of 8 px, every call sets 16, never 32.
    if (baseTouchSlop < 0) baseTouchSlop = touchSlopField.get(recyclerView) as Int
    val touchSlop = baseTouchSlop
    touchSlopField.set(recyclerView, touchSlop * 2)

    binding.viewPager.adapter = adapter
    // Keeps every tab page alive at once, so switching tabs does not recreate the pages.
    binding.viewPager.offscreenPageLimit = tabFragments.size

    // 同步 ViewPager2 与 MagicIndicator（联动指示器位置与手势滑动）
    val magicIndicator = binding.magicIndicator
    pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
    pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        magicIndicator.onPageSelected(position)
        // 埋点：页面切换
        val pageId = getTabKey(position)
        if (pageId != null) {
          getAppViewModel().reportEvent(
            ReportEventBean(
              eventName = "page_enter",
              page = pageId,
              sessionId = pageSource,
              requestId = ReportUtils.buildRequestId(pageId),
              cardType = "top_nav"
            )
          )
        }
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
      }

      override fun onPageScrollStateChanged(state: Int) {
        magicIndicator.onPageScrollStateChanged(state)
      }
    }
    // Registered once per rebuild, right after the old instance is removed above.
    binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

    // 配置 MagicIndicator 导航器
    val commonNavigator = CommonNavigator(requireContext())
    // Controls where the selected title settles when the navigator scrolls: at 0.35 of the bar
    // width rather than the center.
    commonNavigator.setScrollPivotX(0.35f)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
      override fun getCount(): Int = tabTitles.size // 标题数量

      // 创建标题视图（可自定义样式）
      override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        return MySimplePagerTitleView(context).apply {
          setPadding(dp2px(16), 0, dp2px(16), 0)
          text = tabTitles[i]
          textSize = 16f // ✅ 标题字体大小
          normalColor = Color.WHITE

          selectedColor = Color.WHITE
          // Clicking a title only moves the pager; the indicator follows through the page-change
          // callback.
          clickNoRepeat {
            binding.viewPager.currentItem = i // 点击跳转
          }
        }
      }

      // 创建指示器（图片指示器）
      override fun getIndicator(context: Context): IPagerIndicator {
        return MyImageIndicator(context).apply {
          setSlideImageResource(R.drawable.homo_tab_indicator)
          val w = this.dp2px(47);
          val h = this.dp2px(17);
          setIndicatorSize(w, h)
          // 设置偏移量（这里设为8dp）
          setSlideImageOffsetY(this.dp2px(8))
        }
      }
    }
    binding.magicIndicator.setNavigator(commonNavigator)

    // 检查是否需要切换到指定 tab
    val targetTab = activity?.intent?.getStringExtra("homeTab")
    // A missing extra gives null, which is not in tabTitles, so indexOf returns -1 and the first
    // tab is used.
    val targetIndex = tabTitles.indexOf(targetTab)
    if (targetIndex >= 0) {
      binding.viewPager.currentItem = targetIndex
      // Removing the extra means later rebuilds fall back to position 0 instead of reopening the
      // requested tab.
      activity?.intent?.removeExtra("homeTab") // 清除，避免重复切换
    } else {
      binding.viewPager.currentItem = 0 // 默认推荐
    }
  }

  /**
   * Rebuilt in onResume and sent as the sessionId of every page_enter event.
   */
  private var pageSource: String = ""

  /**
   * The user observer is bound to the fragment's lifecycle, while the others are bound to the view
   * lifecycle, so the others stop when the view is destroyed.
   */
  override fun createObserver() {
    getAppViewModel().user.observe(this) {
      handleUserInfo(it)
    }
    // Each emission reruns setupViewPager, which rebuilds the tabs and resets the pager position.
    getAppViewModel().switchDetailLiveData.observe(viewLifecycleOwner) { handleSwitchDetails(it) }
    getDeviceViewModel().deviceListLiveData.observe(viewLifecycleOwner) { handleDeviceList(it) }
    getDeviceViewModel().selectDeviceLiveData.observe(viewLifecycleOwner) { handleSelectDevice(it) }
    getDeviceViewModel().editDeviceLiveData.observe(viewLifecycleOwner) { updateDeviceInList(it) }
    getDeviceViewModel().delDeviceLiveData.observe(viewLifecycleOwner) { removeDeviceFromList(it) }
  }

  /**
   * Calls setupViewPager once here; if the configs are not ready yet, the switch-detail observer
   * builds the tabs later.
   */
  override fun initView(savedInstanceState: Bundle?) {
    // 初始化各区域点击事件
    binding.layoutDevice.clickNoRepeat { onDeviceLayoutClick(it) }
    binding.layoutUser.clickNoRepeat { onUserLayoutClick(it) }
    setupViewPager()

    val intentFilter = IntentFilter().apply {
      addAction("Kegel_Ble_State")
    }

    // On Android 13 and above, registering a receiver for a non-system broadcast requires an
    // export flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requireContext().registerReceiver(
        stateReceiver,
        intentFilter,
        Context.RECEIVER_EXPORTED
      )
    } else {
      requireContext().registerReceiver(
        stateReceiver,
        intentFilter
      )
    }

  }

  /**
   * 懒加载数据：使用缓存 → 直接更新 UI；缓存为空 → 调对应 ViewModel 方法获取数据
   */
  override fun lazyLoadData() {
    // 用户信息：有缓存直接赋值，没有则触发拉取
    getAppViewModel().user.value?.let { updateUserInfo(it) }
      ?: getAppViewModel().loadUser()
    // 设备列表：有缓存直接展示，没有则触发拉取
    getDeviceViewModel().deviceListLiveData.value?.let { updateDeviceList(it) }
      ?: getDeviceViewModel().getDeviceList()
    // 首次进入显示操作引导弹窗
    showGuideIfNeeded()
  }

  /** 刷新用户头像和昵称 */
  private fun updateUserInfo(userInfoBean: UserInfoBean) {
    // 避免重复加载
    if (userInfoBean.avatar?.takeIf { userInfoBean.avatar != avatarUrl } != null) {
      // Reached only when the avatar is non-null and differs from avatarUrl, so the same URL is
      // not loaded twice; a null avatar keeps any image already shown.
      GlideUtils.loadCircle(userInfoBean.avatar, binding.ivAvatar)
      // Recorded after loading, so the placeholder branch below no longer applies once any avatar
      // has been shown.
      avatarUrl = userInfoBean.avatar!!
    } else if (TextUtils.isEmpty(avatarUrl)) {
      // 占位图
      binding.ivAvatar.setImageResource(R.mipmap.icon_user_default_head)
    }
    // The nickname is set on every call, even when the avatar is skipped.
    binding.tvNickname.text = userInfoBean.nickname
  }

  /** 刷新设备列表和当前选中设备 */
  private fun updateDeviceList(deviceList: List<DeviceBean>) {

    // The adapter list is replaced before selection, so the positions later matched in
    // handleSelectDevice refer to this list.
    deviceMenuAdapter.setList(deviceList)
    // 获取是否有设备
    val hasDevicesNonEmpty = deviceList.isNotEmpty()
    if (hasDevicesNonEmpty) {
      var device: DeviceBean? = null
      for (tmpDev in deviceList) {
        // The device whose barcode matches the cached barcode is preferred, so the last used
        // device stays selected across refreshes.
        if (tmpDev.barCode == BaseCacheUtil.barcode) {
          device = tmpDev
          break
        }
      }
      // With no barcode match, the first device is used; for example, the cached barcode "X"
      // against devices "A" and "B" selects "A".
      if (null == device) {
        device = deviceList[0]
      }
      selectDevice(device)
    } else {
      // An empty list switches the header to the add state.
      selectDevice()
    }
  }

  /** 显示设备列表弹窗（Fragment 持有 Dialog 实例） */
  private fun showDeviceMenu(anchor: View) {
    // The listener's range check guards against a click arriving after the list has shrunk.
    if (deviceMenuDialog == null) {
      deviceMenuAdapter.setOnItemClickListener { _, _, position ->
        if (position in 0 until deviceMenuAdapter.data.size) {
          selectDevice(deviceMenuAdapter.data[position])
          deviceMenuDialog?.dismiss()
        }
      }
      val dialog = DeviceMenuDialog(requireActivity(), deviceMenuAdapter, anchor)
      dialog.setOnAddClickListener {
        val context = requireContext()
        val intent = Intent(context, DeviceAddActivity::class.java)
        intent.putExtras(Bundle())
        context.startActivity(intent)
        deviceMenuDialog?.dismiss()
      }
      deviceMenuDialog = dialog
    }
    // A dialog built on an earlier call keeps its original anchor view.
    deviceMenuDialog?.show()
  }

  /**
   * 选择设备：设备有效（条码非空）时设为当前设备并获取其 Plot 状态，否则切换到无设备空状态
   */
  private fun selectDevice(device: DeviceBean? = null) {
    // A device with a null or empty barCode is treated like no device and leads to the empty
    // state, even when the list holds devices.
    if (device != null && !device.barCode.isNullOrEmpty()) {
      //调用ViewModel中设置当前设备的方法
      getDeviceViewModel().selectDevice(device)
      // The header is not changed here; updateSelectedDeviceUi runs from handleSelectDevice when
      // selectDeviceLiveData emits.
      plotViewModel.getPlotState(device.id, device.barCode)
    } else {
      // 无设备时初始化空状态 UI，避免指针悬空
      updateSelectedDeviceUi(-1)
    }
  }

  /** 更新被选中设备的 UI：图标、名称及标题右侧图标 */
  @SuppressLint("ResourceType")
  private fun updateSelectedDeviceUi(position: Int) {
    // Any position outside the adapter, including -1, takes the empty-state branch.
    if (position >= 0 && position < deviceMenuAdapter.data.size) {
      selectedDevice = deviceMenuAdapter.data[position]
      deviceMenuAdapter.setSelect(position)
      // The picture URL takes priority over the bundled imageId; if neither is set, the previous
      // icon stays.
      if (!TextUtils.isEmpty(selectedDevice?.pics)) {
        GlideUtils.loadCircle(selectedDevice?.pics, binding.ivIcon)
      } else if (selectedDevice!!.imageId > 0) {
        binding.ivIcon.setImageResource(selectedDevice!!.imageId)
      }
      binding.tvTitle.text = "切换"
      //Kegel 对应加上切换图标
      binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_menu_icon, 0)
      //更新全局当前设备
      MuSeApplication.currentDevice = selectedDevice
      //是否是蓝牙链接
      val isBle = selectedDevice?.wireless =="ble"
      // Stores the inverse of isBle, so the flag is true for every device whose wireless value is
      // not "ble".
      PreferenceUtil.commitBoolean("noBleBluetooth",!isBle)
      //链接蓝牙(保证是当前选中设备,也是链接的蓝牙设备)
      if (isBle){
        MuSeApplication.instance.requestBlePermission()
      }
    } else {
      // Clears the cached barcode, so the next updateDeviceList cannot match a previous device and
      // falls back to the first one.
      selectedDevice = null
      // 切换到空状态时清空 barcode、全局设备和 BLE 连接引用
      BaseCacheUtil.barcode = ""
      MuSeApplication.currentDevice = null
      MuSeApplication.connectedBleDevice = null
      MuSeApplication.bleConnected = false
      binding.ivIcon.setImageResource(R.drawable.device_add_icon)
      binding.tvTitle.text = "添加"
      //Kegel 对应取消对应的图标
      binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
  }

  override fun onDestroyView() {
    // Pairs with the registration in initView and runs before the superclass tears down the view.
    requireContext().unregisterReceiver(stateReceiver)
    super.onDestroyView()
  }

  /** 刷新埋点来源标识 */
  override fun onResume() {
    super.onResume()
    // Rebuilt on each resume, so page_enter events after returning to this screen carry a new page
    // id.
    pageSource = ReportUtils.buildPageId("home")
  }

  /**
   * The guide is shown at most once per user id, and never when newApp is 1.
   */
  fun showGuideIfNeeded() {
    // newApp == 1 时不展示引导弹窗
    val packageInfo = getAppViewModel().appConfig.value
    // If appConfig is not loaded, newApp defaults to 0, so the guide is still allowed.
    val newApp = packageInfo?.newApp ?: 0
    val guideKey = "guide_shown_home${PreferenceUtil.getUserId()}"
    val hasShown = PreferenceUtil.getBoolean(guideKey, false)
    if (!hasShown && newApp != 1) {
      // The flag is saved before the dialog is shown, so the guide does not show again even if it
      // is closed early.
      PreferenceUtil.commitBoolean(guideKey, true)
      val images = intArrayOf(
        R.drawable.home_operation_step_1,
        R.drawable.home_operation_step_2,
        R.drawable.home_operation_step_3,
        R.drawable.home_operation_step_4,
        R.drawable.home_operation_step_5
      )
      OperationGuideDialog.newInstance(images).show(childFragmentManager, "OperationGuideDialog")
    }
  }

  /**
   * 事件总线事件处理
   * 当前支持：EVENT_SWITCH_VIEW（跳转到指定 tab）
   */
  override fun onEvent(event: BaseEvent) {
    super.onEvent(event)
    when (event.code) {
      "EVENT_SWITCH_VIEW" -> {
        // Data that is not a String becomes "", which matches no title, so the event is ignored.
        val targetTab = event.data as? String ?: ""
        val targetIndex = tabTitles.indexOf(targetTab)
        if (targetIndex >= 0) {
          binding.viewPager.currentItem = targetIndex
        }
      }
    }
  }

  /** 切换到指定 Tab */
  fun switchToTab(tabName: String) {
    // Names that are absent from the current tab set, such as a tab hidden by the switch config,
    // are ignored.
    val index = tabTitles.indexOf(tabName)
    if (index >= 0) {
      binding.viewPager.currentItem = index
    }
  }

  /** 获取当前 Tab 对应的 pageKey */
  fun getTabKey(position: Int): String? {
    // Matches on the title rather than the position, because the same title can sit at different
    // positions depending on which tabs are enabled.
    return when (tabTitles.getOrNull(position)) {
      TAB_RECOMMEND -> "home_recommend"
      TAB_COMMUNITY -> "home_community"
      TAB_BOTTLE -> "home_bottle"
      TAB_AI -> "home_ai"
      else -> null
    }
  }
}
