/*
 * Shows a bottom sheet that checks two conditions before an AI session can start: Bluetooth is on,
 * and a device is connected. The device list comes from the activity-scoped AiViewModel, with a
 * trailing placeholder entry that opens the add-device flow. Picking a real device runs
 * updateCurrentDevice, which either accepts it as current or records it as
 * MuSeApplication.pendingDevice and asks for BLE permission. A later CONNECT_SUCCESS promotes the
 * pending device to current. Ready stays disabled unless both conditions hold; clicking it sets
 * isDeviceReady, calls Callback.onReady and dismisses.
 */
package com.seltanix.weibu.ui.ai

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.clj.fastble.BleManager
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.R
import com.seltanix.weibu.base.appViewModel
import com.seltanix.weibu.base.deviceViewModel
import com.seltanix.weibu.common.view.TileButton
import com.seltanix.weibu.databinding.AiDevicePrepareDialogBinding
import com.seltanix.weibu.event.DeviceStatus
import com.seltanix.weibu.tool.home.bean.DeviceBean
import com.seltanix.weibu.tool.mine.ScanActivity
import com.seltanix.weibu.utils.PermissionCheckUtil
import me.hgj.jetpackmvvm.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.ext.util.TAG
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.ext.view.clickItemNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ui.decoration.LinearItemOffset
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.GhostFragment

class AiDevicePrepareDialog : DialogFragment() {

    private var callback: Callback? = null
    /**
     * Scoped to the host activity, so deviceList, currentDevice and isDeviceReady outlive this
     * dialog and are shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<AiViewModel>()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding: AiDevicePrepareDialogBinding get() = _binding!!
    val adapter by lazy { createAdapter() }

    private var _binding: AiDevicePrepareDialogBinding? = null
    /**
     * Separate code-entry dialog, closed by any addDeviceLiveData emission, by its cancel text, or
     * in onDestroyView.
     */
    var bindDialog: Dialog? = null
    private fun createAdapter(): AiDevicePrepareAdapter {
        return AiDevicePrepareAdapter()
    }

    companion object {
        fun newInstance(): AiDevicePrepareDialog {
            return AiDevicePrepareDialog().apply { arguments = bundleOf() }
        }
    }

    interface Callback {

        /**
         * Called once per Ready click, before the sheet dismisses; closing any other way never
         * calls it.
         */
        fun onReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must run in onCreate because the style only affects a dialog created afterwards.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = AiDevicePrepareDialogBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {

        // Closes the code-entry dialog along with the view so it does not stay on screen without
        // its owner.
        bindDialog?.dismiss()
        bindDialog = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
    }

    override fun onStart() {

        super.onStart()

        // Window sizing is applied in onStart because the dialog window exists by then; this makes
        // the sheet full width and anchored to the bottom.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    fun setCallback(callback: Callback) {

        this.callback = callback
    }

    private fun initView() {
        createObserver()
        binding.vReady.isEnabled = false
        adapter.setList(viewModel.deviceList)
        // The blank barCode entry is the "add device" placeholder and always sits last; the list
        // observer re-appends it after every setList.
        adapter.addData(DeviceBean().apply { barCode = "" })
        adapter.clickItemNoRepeat { _, _, position ->
            val item = adapter.getItem(position)
            // Blank barCode marks the placeholder; a real device with a blank code would also open
            // the add flow.
            if (item.barCode.isNullOrBlank()) {
                AiAddDeviceDialog.newInstance().apply {
                    setCallback(object : AiAddDeviceDialog.Callback {
                        override fun onCodeRequested() {
                            showBindDeviceDialog()
                        }

                        override fun onScanRequested() {
                            bindDeviceByQrCode()
                        }

                    })
                }.show(parentFragmentManager, AiAddDeviceDialog.TAG)
            } else {
                // The highlight moves even if updateCurrentDevice then finds the device not
                // connected and clears currentDevice.
                adapter.setSelectedDevice(item)
                updateCurrentDevice(item)
            }
        }
        binding.rvDevice.adapter = adapter
        binding.rvDevice.addItemDecoration(LinearItemOffset(dp2px(12), false, 0))
        binding.vClose.clickNoRepeat {
            dismiss()
        }
        binding.vOpenBluetooth.clickNoRepeat {
            requestBluetoothPermission()
        }
        binding.vReady.clickNoRepeat {
            viewModel.isDeviceReady = true
            callback?.onReady()
            dismiss()
        }
        // Initial Bluetooth state is read directly from BleManager; later changes arrive through
        // appViewModel.bluetoothStatus.
        updateBluetoothStatus(BleManager.getInstance().isBlueEnable)
        if (viewModel.deviceList.isNotEmpty() && viewModel.currentDevice.value == null) {
            // Preselection prefers the application-wide current device and falls back to the first
            // listed one.
            viewModel.currentDevice.value = MuSeApplication.currentDevice ?: viewModel.deviceList.firstOrNull()
            adapter.setSelectedDevice(viewModel.currentDevice.value)
        }
        // Deferred until after the view is attached so the connection check runs on a laid-out
        // sheet; it may clear currentDevice and trigger a permission request.
        binding.root.post {
            restoreCurrentDevice()
        }
    }

    private fun createObserver() {
        // Any emission closes the code dialog, whatever the add result was.
        deviceViewModel.addDeviceLiveData.observe(viewLifecycleOwner) {
            bindDialog?.dismiss()
        }
        deviceViewModel.deviceListLiveData.observe(viewLifecycleOwner) { data ->
            viewModel.deviceList = data
            adapter.setList(viewModel.deviceList)
            adapter.addData(
                DeviceBean().apply {
                    barCode = ""
                }
            )
            // An existing selection survives list refreshes; only an empty currentDevice is
            // auto-filled with the first device.
            if (viewModel.deviceList.isNotEmpty() && viewModel.currentDevice.value == null) {
                viewModel.currentDevice.value = viewModel.deviceList.firstOrNull()

                // The application-level device is filled only when still unset, never overwritten
                // here.
                if (MuSeApplication.currentDevice == null) {
                    MuSeApplication.currentDevice = viewModel.currentDevice.value
                }

                adapter.setSelectedDevice(viewModel.currentDevice.value)
                updateCurrentDevice(viewModel.currentDevice.value)
            }
        }
        // These two observers use the fragment itself as lifecycle owner rather than
        // viewLifecycleOwner.
        appViewModel.bluetoothStatus.observe(this) {
            updateBluetoothStatus(it)
        }
        appViewModel.deviceConnectStatus.observe(this) { deviceStatus ->
            dismissLoadingExt()
            when (deviceStatus) {
                DeviceStatus.CONNECT_SUCCESS -> {
                    // pendingDevice was stored by updateCurrentDevice; making it current first
                    // lets the barCode comparison there match.
                    viewModel.currentDevice.value = MuSeApplication.pendingDevice
                    updateCurrentDevice(viewModel.currentDevice.value)
                }
                else -> {

                }
            }
        }
    }

    fun requestBluetoothPermission() {

        // Only a granted permission launches the system enable prompt; the result is not awaited,
        // and the UI updates through the bluetoothStatus observer.
        PermissionCheckUtil.requestBluetoothConnect(requireActivity()) { isGranted ->
            if (isGranted) {
                startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        }
    }

    fun updateBluetoothStatus(status: Boolean) {
        // Example: Bluetooth on but no current device gives false, so Ready stays off until a
        // device connects.
        binding.vReady.isEnabled = status && viewModel.currentDevice.value != null
        if (status) {
            binding.bluetoothStatus.setImageResource(R.drawable.ai_device_ready)
            binding.bluetoothStatusTitle.text = "你已打开蓝牙"
            binding.vOpenBluetooth.isEnabled = false
            binding.vOpenBluetooth.text = "已打开"
        } else {
            binding.bluetoothStatus.setImageResource(R.drawable.ai_device_not_ready)
            binding.bluetoothStatusTitle.text = "你未打开蓝牙"
            binding.vOpenBluetooth.isEnabled = true
            binding.vOpenBluetooth.text = "打开"
        }
    }

    fun updateCurrentDevice(deviceBean: DeviceBean?) {
        // Example: a non-BLE device counts as connected just by being non-null. Selecting BLE
        // device B while A is current fails the check, so current becomes null, B becomes pending,
        // and permission is requested. After CONNECT_SUCCESS, B is current and passes if
        // connectedBleDevice is set.
        var isConnected = deviceBean != null
        // A BLE device only counts as connected when it is the current one and a BLE connection exists
        if (deviceBean != null && deviceBean.wireless == "ble" && (deviceBean.barCode != viewModel.currentDevice.value?.barCode || MuSeApplication.connectedBleDevice == null)) {
            isConnected = false
        }
        if (isConnected && deviceBean != null) {
            viewModel.currentDevice.value = deviceBean
            binding.connectStatus.setImageResource(R.drawable.ai_device_ready)
            binding.connectStatusTitle.text = "你已连接设备"
            binding.vReady.isEnabled = BleManager.getInstance().isBlueEnable
        } else {
            viewModel.currentDevice.value = null
            binding.connectStatus.setImageResource(R.drawable.ai_device_not_ready)
            binding.connectStatusTitle.text = "你未连接设备"
            // A null argument only resets the UI; no connection attempt is made.
            if (deviceBean != null) {
                MuSeApplication.pendingDevice = deviceBean
                MuSeApplication.instance.requestBlePermission()
            }
            binding.vReady.isEnabled = false
        }
    }

    private fun restoreCurrentDevice() {
        updateCurrentDevice(viewModel.currentDevice.value)
    }

    fun showBindDeviceDialog() {
        // A plain Dialog not managed by the fragment manager, so it is tracked in bindDialog for
        // dismissal.
        val commonDialog = Dialog(requireContext(), R.style.DialogTheme)
        bindDialog = commonDialog
        commonDialog.setContentView(R.layout.dialog_bind_device)
        val window = commonDialog.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.attributes = attributes
        val etValue = commonDialog.findViewById<EditText>(R.id.etValue)
        val btnSubmit = commonDialog.findViewById<TileButton>(R.id.btnSubmit)
        val tvErrorTip = commonDialog.findViewById<TextView>(R.id.tvErrorTip)
        val tvQx = commonDialog.findViewById<TextView>(R.id.tvQx)
        btnSubmit.setOnClickListener {
            val code = etValue?.text.toString().trim()
            // Codes shorter than four characters after trimming show a toast and send no request.
            if (TextUtils.isEmpty(code) || code.length < 4) {
                getString(R.string.device_code_error).showMessage()
                return@setOnClickListener
            }
            // The dialog stays open until addDeviceLiveData emits.
            deviceViewModel.addDevice(code)
        }

        tvQx.setOnClickListener {
            bindDialog?.dismiss()
        }
        // Back and outside taps cannot close it; only tvQx or an add result does.
        bindDialog?.setCancelable(false)
        bindDialog?.show()
    }

    fun bindDeviceByQrCode() {
        val context = requireContext()
        val intent = Intent(context, ScanActivity::class.java)
        val activity = activity
        activity?.apply {
            val supportFragmentManager = supportFragmentManager
            val resultCallback = GhostFragment()
            // Bumps the shared global request code so each GhostFragment gets a distinct code.
            ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
            resultCallback.init(
                ActivityMessenger.sRequestCode,
                intent
            ) { result: Intent? ->
                result?.let {
                    // Expects ScanActivity to return the code in the "deviceCode" extra; a
                    // non-null result without it throws.
                    deviceViewModel.addDevice(it.getStringExtra("deviceCode")!!)
                }
                // The helper fragment is removed after every result, including a null one, so each
                // scan leaves no fragment behind.
                supportFragmentManager
                    .beginTransaction()
                    .remove(resultCallback)
                    .commitAllowingStateLoss()
            }
            // commitAllowingStateLoss lets the helper be added even after the activity has saved
            // its state.
            supportFragmentManager
                .beginTransaction()
                .add(resultCallback, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }
}
