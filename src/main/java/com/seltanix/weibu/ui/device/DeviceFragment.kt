/*
 * Shows the user's devices in a two-column grid and opens the screens that add, inspect, rename,
 * delete or operate a device. Tapping use runs connectDevice, which checks that Bluetooth is on
 * and permissions are granted. It then records the device as current in MuSeApplication and the
 * DeviceViewModel, and either opens ManipulateActivity directly or asks the application to start
 * BLE work. The outcome of that BLE work comes back as a "Kegel_Ble_State" broadcast handled by
 * bleStateReceiver, which is registered in initView and unregistered in onDestroyView. Observers
 * set up in createObserver keep the adapter in step with the view model's list, selection, edit
 * and delete results.
 */
package com.seltanix.weibu.ui.device

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.DeviceEmptyIncludeBinding
import com.seltanix.weibu.databinding.DeviceFragmentBinding
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.device.DeviceAddActivity
import com.seltanix.weibu.tool.device.DeviceDetailActivity
import com.seltanix.weibu.tool.device.DeviceEditActivity
import com.seltanix.weibu.tool.device.DeviceViewModel
import com.seltanix.weibu.tool.home.activity.ManipulateActivity
import com.seltanix.weibu.tool.home.activity.StandaloneModeActivity
import com.seltanix.weibu.tool.home.bean.DeviceBean
import com.seltanix.weibu.ui.dialog.MenuBottomAdapter
import com.seltanix.weibu.ui.dialog.MenuBottomDialog
import com.seltanix.weibu.ui.dialog.bean.MenuBottomBean
import com.permissionx.guolindev.PermissionX
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import me.hgj.jetpackmvvm.base.fragment.BaseFragment
import me.hgj.jetpackmvvm.ext.util.LogD

/**
 * The type arguments tie the fragment to DeviceViewModel and DeviceFragmentBinding; the overrides
 * below are the hooks the base class calls.
 */
class DeviceFragment : BaseFragment<DeviceViewModel, DeviceFragmentBinding>() {

    /**
     * Created lazily by the first showDeviceMenu call and reused for every later menu.
     */
    private var menuAdapter: MenuBottomAdapter? = null
    /**
     * Set before each menu is shown, so the reused adapter's listener acts on the device pressed
     * most recently.
     */
    private var menuDevice: DeviceBean? = null
    /**
     * One slot shared by the delete confirmation, the device menu and the settings prompt; each
     * new dialog overwrites it, so dismiss() closes only the latest one.
     */
    private var dialog: Dialog? = null
    /**
     * Set just before requestBlePermission. A tag 2 broadcast acts only while this is true and
     * then clears it, so a second tag 2 broadcast opens no extra screen.
     */
    private var locationRequested = false
    private val deviceAdapter = DeviceFragmentAdapter(mutableListOf())
    private val bleStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Whatever the tag, the loading indicator left by connectDevice is dismissed first.
            if (intent.action == "Kegel_Ble_State") {
                dismissLoading()
                // A missing extra gives -1, which matches no branch, so only the loading indicator
                // is removed.
                when (intent.getIntExtra("Kegel_Ble_Tag", -1)) {
                    1 -> {
                        val device = MuSeApplication.currentDevice
                        // A null current device also takes this branch, because device?.barCode is
                        // then null.
                        if (device?.barCode.isNullOrEmpty()) {
                            PreferenceUtil.commitBoolean("noBleBluetooth", true)
                            startActivityWithExtras(StandaloneModeActivity::class.java)
                        } else {
                            ToastUtil.toastLongMessage("未搜索到设备")
                        }
                    }

                    2 -> {
                        // Ignored unless connectDevice started the BLE request from this fragment.
                        if (!locationRequested) return
                        locationRequested = false
                        val device = MuSeApplication.currentDevice
                        if (device?.barCode.isNullOrEmpty()) {
                            // Writes false here, the opposite of tag 1, before opening standalone
                            // mode.
                            PreferenceUtil.commitBoolean("noBleBluetooth", false)
                            startActivityWithExtras(StandaloneModeActivity::class.java)
                        } else {
                            startActivityWithExtras(ManipulateActivity::class.java)
                        }
                    }

                    3 -> {
                        ToastUtil.toastLongMessage("设备连接失败,请重新连接设备")
                    }

                    4 -> {
                        ToastUtil.toastLongMessage("设备连接已断开")
                    }
                }
            }
        }
    }

    /**
     * The default empty Bundle lets callers without arguments still use putExtras. requireContext
     * throws if the fragment is not attached.
     */
    private fun startActivityWithExtras(cls: Class<*>, extras: Bundle = Bundle()) {
        val intent = Intent(requireContext(), cls)
        intent.putExtras(extras)
        startActivity(intent)
    }

    fun showDeleteConfirm(bean: DeviceBean) {
        dialog = DialogUtil.dialogToolTips(
            requireContext(),
            "提示", "是否删除该设备？", "删除"
        ) {
            dialog?.dismiss()
            // Deletes by id only; the row leaves the list when delDeviceLiveData emits, not here.
            getDeviceViewModel().delDevice(bean.id)
        }
    }

    fun connectDevice(bean: DeviceBean) {
        // Every early return below dismisses this indicator again, so it never stays on screen
        // after a refusal.
        showLoading("...")
        if (!BleManager.getInstance().isBlueEnable) {
            dismissLoading()
            // Nothing resumes the connect after Bluetooth is turned on; the user has to tap again.
            requestBluetoothEnable()
            return
        }
        // From Android 12 (API 31) Bluetooth needs the runtime scan/connect/advertise permissions;
        // older versions use the legacy pair.
        val needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }
        // If permissions are missing, a request is launched and false comes back at once, so this
        // attempt stops and the user retries after granting.
        if (!checkAndRequestPermissions(BLE_PERMISSION_REQUEST, needPermissions, "软件需要蓝牙权限/附近设备才能正常控制设备")) {
            dismissLoading()
            return
        }

        // Stored before branching so that the broadcast receiver and the opened activity can read
        // it. selectDevice also moves the highlight through the selectDeviceLiveData observer.
        MuSeApplication.currentDevice = bean
        getDeviceViewModel().selectDevice(bean)
        // "ble" takes the BLE path. Any other non-null value clears the global BLE state and opens
        // ManipulateActivity directly. A null value only dismisses the loading indicator.
        if (bean.wireless=="ble") {
            PreferenceUtil.commitBoolean("noBleBluetooth", false)
            val connectedDevice = MuSeApplication.connectedBleDevice
            // An existing live BLE connection skips scanning and opens the control screen
            // directly.
            if (connectedDevice != null && BleManager.getInstance().isConnected(connectedDevice)) {
                startActivityWithExtras(ManipulateActivity::class.java)
                // Posted to the view's queue so the dismissal runs after the current click
                // handling finishes.
                binding.root.post { dismissLoading() }
                return
            }
            dismissLoading()
            // Scanning also needs fine location. As above, a pending request returns here and the
            // user must tap again.
            if (!checkAndRequestPermissions(LOCATION_PERMISSION_REQUEST, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), "软件需要打开定位开关和权限才能扫描到附近的蓝牙设备")) {
                return
            }
            // Must be set before the call, so that the tag 2 broadcast it leads to is accepted.
            locationRequested = true
            MuSeApplication.instance.requestBlePermission()
        } else if (bean.wireless!=null) {
            MuSeApplication.connectedBleDevice = null
            MuSeApplication.bleConnected = false
            PreferenceUtil.commitBoolean("noBleBluetooth", true)
            startActivityWithExtras(ManipulateActivity::class.java)
            binding.root.post { dismissLoading() }
        } else {
            dismissLoading()
        }
    }

    override fun createObserver() {
        getAppViewModel().user.observe(this, Observer<UserInfoBean> { dataBean ->
            binding.tvTitle.text = "${dataBean!!.nickname} 的设备"
        })
        // setList replaces the data, so the selection highlight is applied again from the current
        // selected device.
        getDeviceViewModel().deviceListLiveData.observe(viewLifecycleOwner){
            deviceAdapter.setList(it)
            deviceAdapter.setSelectedBarCode(getDeviceViewModel().selectDeviceLiveData.value?.barCode)
        }
        getDeviceViewModel().selectDeviceLiveData.observe(viewLifecycleOwner){
            deviceAdapter.setSelectedBarCode(it?.barCode)
        }
        getDeviceViewModel().editDeviceLiveData.observe(viewLifecycleOwner){
            // Matches by id. For example, an edit whose id matches the item at index 3 copies only
            // the title into it and rebinds row 3, while no match (-1) changes nothing.
            val index=deviceAdapter.data.indexOfFirst {  t-> t.id==it.id }
            if (index>=0 && it.title!=null) deviceAdapter.data[index].title = it.title
            if (index>=0 && index<deviceAdapter.data.size) deviceAdapter.notifyItemChanged(index)
        }
        getDeviceViewModel().delDeviceLiveData.observe(viewLifecycleOwner){
            // Removes the row whose id matches the deleted device; if none matches, nothing
            // happens.
            val index=deviceAdapter.data.indexOfFirst {  t-> t.id==it.id }
            if (index>=0 && index<deviceAdapter.data.size) deviceAdapter.removeAt(index)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvAddDevice.setOnClickListener {
            startActivityWithExtras(DeviceAddActivity::class.java)
        }
        val decorView = requireActivity().window.decorView
        val rootView = (decorView as ViewGroup).findViewById<ViewGroup>(android.R.id.content)
        // The blur behind the add button samples the activity's content view, clears frames with
        // the window background and uses radius 12.
        binding.blurAddDevice.setupWith(rootView).setFrameClearDrawable(decorView.background).setBlurRadius(12F)
        val rv = binding.recyclerView
        val gridLayoutManager = GridLayoutManager(rv.context, 2)
        // Every item takes a single column
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        rv.layoutManager = gridLayoutManager
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        deviceAdapter.setEmptyView(DeviceEmptyIncludeBinding.inflate(layoutInflater).root)
        // Returning true consumes the long press, so no normal click follows.
        deviceAdapter.setOnItemLongClickListener { adapter, view, position ->
            showDeviceMenu(deviceAdapter.data[position])
            true
        }

        deviceAdapter.setOnSettingClickListener { position ->
            startActivityWithExtras(DeviceDetailActivity::class.java, Bundle().apply {
                // The device is passed as JSON under the "device" key; position is converted with
                // toInt() before indexing.
                putString("device", Gson().toJson(deviceAdapter.data[position.toInt()]))
            })
        }
        deviceAdapter.setOnUseClickListener { position ->
            connectDevice(deviceAdapter.data[position.toInt()])
        }
        rv.adapter = deviceAdapter
        val filter = IntentFilter().apply {
            // Matches the only action the receiver checks.
            addAction("Kegel_Ble_State")
        }
        // Not exported, so only broadcasts sent from inside the app arrive. Below API 33 the flag
        // does not exist (ContextCompat.registerReceiver needs core 1.9) and the plain call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(bleStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(bleStateReceiver, filter)
        }
    }

    override fun onDestroyView() {
        // Undoes the registration made in initView, and runs before super while the context is
        // still available.
        requireContext().unregisterReceiver(bleStateReceiver)
        super.onDestroyView()
    }

    override fun lazyLoadData() {
        // Uses the cached user when present; otherwise loadUser runs and the user observer sets
        // the title once the data arrives.
        getAppViewModel().user.value?.let {
            binding.tvTitle.text = "${it.nickname} 的设备"
        } ?: getAppViewModel().loadUser()
    }

    /**
     * Returns true only if every permission in the array is already held. Otherwise it starts an
     * asynchronous request and returns false without waiting. The request code tells apart the BLE
     * and location requests.
     */
    fun checkAndRequestPermissions(request: Int, permissions: Array<String>, message: String): Boolean {
        if (EasyPermission.build().hasPermission(*permissions)) {
            return true
        }
        EasyPermission.build().mRequestCode(request)
            .mPerms(*permissions)
            .setAutoOpenAppDetails(false)
            .mResult(object : EasyPermissionResult() {
                override fun openAppDetails() {
                    super.openAppDetails()
                }

                override fun onPermissionsAccess(request: Int) {
                    super.onPermissionsAccess(request)
                }

                override fun onPermissionsDismiss(request: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(request, permissions)
                }

                override fun onDismissAsk(
                    request: Int,
                    permissions: MutableList<String>
                ): Boolean {
                    // Shows the caller's message; the confirm button closes the dialog and opens
                    // the app's settings page. The super result is returned unchanged.
                    dialog = DialogUtil.dialogCommonTips(
                        requireContext(),
                        message, "提示", "去设置", "取消",
                    ) {
                        dialog?.dismiss()
                        EasyPermission.build().openAppDetails()
                    }
                    return super.onDismissAsk(request, permissions)
                }
            }).requestPermission()
        return false
    }

    private fun requestBluetoothEnable() {
        // On Android 12+ the enable request needs BLUETOOTH_CONNECT, so that permission is
        // requested first. A denial ends the flow, and a permanent denial leads to a dialog
        // pointing to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionX.init(this)
                .permissions(Manifest.permission.BLUETOOTH_CONNECT)
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.permission_ble),
                        getString(R.string.queding),
                        getString(R.string.quxiao)
                    )
                }
                .request { allGranted, _, _ ->
                    if (!allGranted) return@request
                    (view ?: binding.root).post { enableBluetooth() }
                }
        } else startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100)
    }

    private fun enableBluetooth() {
        // The posted call can run after the fragment is detached, when requireContext would throw.
        if (!isAdded) return
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.toastLongMessage(getString(R.string.permission_ble))
            return
        }
        // The result comes back under request code 100; this fragment does not handle it.
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100)
    }

    fun createMenuItems(): List<MenuBottomBean> {
        // The click handler matches by label, not by position, so the order only changes what is
        // displayed.
        return listOf(
            MenuBottomBean("重命名", 17),
            MenuBottomBean("删除此设备", 17),
            MenuBottomBean("取消", 17)
        )
    }

    fun showDeviceMenu(bean:DeviceBean) {
        // The menu adapter is reused, so its listener acts on the device pressed last
        menuDevice = bean
        if (menuAdapter == null){
            val items = createMenuItems()
            menuAdapter = MenuBottomAdapter(items).apply {
                setClickListener { position ->
                    val device = menuDevice ?: bean
                    LogD(data[position].name)
                    dialog?.dismiss()
                    // Any label renamed in createMenuItems has to be renamed here too, or its
                    // click does nothing.
                    when (data[position].name) {
                        "删除此设备" ->  showDeleteConfirm(device)
                        "重命名" -> startActivityWithExtras(DeviceEditActivity::class.java, Bundle().apply {
                            putString("device", Gson().toJson(device))
                        })
                        "取消" -> { /* No action needed for cancel */ }
                    }
                }
            }

        }
        // A new dialog wraps the shared adapter each time. It is stored in dialog so the click
        // listener's dismiss closes it.
        dialog = MenuBottomDialog(requireContext(), menuAdapter!!)
        dialog?.show()
    }

    companion object {
        /**
         * Request codes passed to EasyPermission to tell the Bluetooth request from the location
         * request.
         */
        private const val BLE_PERMISSION_REQUEST = 30
        private const val LOCATION_PERMISSION_REQUEST = 40
    }
}
