/*
 * Shows one device that arrives as JSON in the "device" extra: its title, its QR code image and
 * its bar code. It also lets the user save the QR area to the album, delete the device, or rename
 * it. Renaming hands the same JSON to DeviceEditActivity. Results from edits and deletes come back
 * through the shared device view model's LiveData. If the extra is missing or parses to null,
 * initData finishes the screen, and later handlers then use deviceBean with !!.
 */
package com.seltanix.weibu.tool.device

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.common.utils.ImageLoaderUtil
import com.seltanix.weibu.common.utils.SaveBitMap
import com.seltanix.weibu.common.utils.Utils
import com.seltanix.weibu.databinding.DeviceDetailActivityBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class DeviceDetailActivity : BaseActivity<DeviceViewModel, DeviceDetailActivityBinding>() {

    var dialog: Dialog? = null

    /**
     * Parsed from the intent in initData, and its title is kept current by the edit observer.
     */
    var deviceBean: DeviceBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)

        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }

        binding.rlSaveQRCode.clickNoRepeat {
            saveQrCodeToAlbum()
        }

        binding.rlDeleteDevice.clickNoRepeat {
            showDeleteDialog()
        }

        binding.rlName.clickNoRepeat {
            var bundle: Bundle = Bundle()
            // Serialises the held bean, so the edit screen sees any title already changed on this
            // screen.
            bundle.putString("device", Gson().toJson(deviceBean))
            startActivityWithBundle(DeviceEditActivity::class.java, bundle)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The view model is shared, so events can refer to other devices; comparing ids makes this
        // screen react only to its own device.
        getDeviceViewModel().editDeviceLiveData.observe(this) {
            if (it != null && deviceBean != null && it.id == deviceBean!!.id) {
                // Stores the new title in the bean too, so a later rename opens with the current
                // name.
                deviceBean!!.title = it.title
                binding.titleBar.tvTitle.text = it.title
                binding.tvName.text = it.title
            }
        }
        getDeviceViewModel().delDeviceLiveData.observe(this) {
            if (it != null && deviceBean != null && it.id == deviceBean!!.id) {
                finish()
            }
        }
    }

    override fun initData() {
        var bean = intent.getStringExtra("device")
        if (bean != null) {
            deviceBean = Gson().fromJson(bean, DeviceBean::class.java)
        }
        if (deviceBean == null) {
            finish()
        } else {
            binding.titleBar.tvTitle.text = deviceBean!!.title
            binding.tvName.text = deviceBean!!.title
            // Loads the image only for a non-blank URL, so the image view stays untouched
            // otherwise.
            if (deviceBean!!.qrcode != null && deviceBean!!.qrcode!!.isNotBlank()) {
                ImageLoaderUtil.getInstance().displayFromRoundNet(this,
                    deviceBean!!.qrcode, binding.ivDeviceQRCode, 16)
            }
            binding.tvDeviceQrCode.text = "数字码: ${deviceBean!!.barCode}"
        }
    }

    // Hides the save button while the QR code area is captured as a bitmap
    public fun saveQrCodeToAlbum() {
        binding.rlSaveQRCode.visibility = View.GONE
        val bitmap = Utils.createBitmapByView(this, binding.rlDeviceQRCode, 0)
        SaveBitMap().saveToAlbum(this, bitmap)
        binding.rlSaveQRCode.visibility = View.VISIBLE
    }

    public fun showDeleteDialog() {
        // Keeps the dialog in a field so the confirm callback can dismiss it. The screen itself
        // closes only when delDeviceLiveData reports this id.
        dialog = DialogUtil.dialogToolTips(this, "提示", "是否删除该设备？", "删除") {
            dialog?.dismiss()
            getDeviceViewModel().delDevice(deviceBean!!.id)
        }
    }

    private fun startActivityWithBundle(clazz: Class<*>, bundle: Bundle = Bundle()) {
        val intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
