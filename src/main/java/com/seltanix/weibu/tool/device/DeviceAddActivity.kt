/*
 * Adds a device from a code obtained in one of three ways: a live QR camera scanner, a gallery
 * image decoded with HMS ScanKit, or text typed into a dialog. Each path passes the text to the
 * device view model's addDevice, and the screen finishes once addDeviceLiveData reports true. The
 * camera starts only while the camera permission is held, either at first data load or on restart,
 * and it is stopped in onStop. Without the permission, a tappable prompt requests it. Gallery
 * picks go through startActivityForResult with request code 4371, which onActivityResult matches.
 */
package com.seltanix.weibu.tool.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.seltanix.weibu.R
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.DeviceAddActivityBinding
import com.seltanix.weibu.tool.dialog.EditDialog
import com.seltanix.weibu.utils.PermissionCheckUtil
import com.zyq.easypermission.EasyPermission
import java.io.IOException
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.util.LogI
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class DeviceAddActivity : BaseActivity<DeviceViewModel, DeviceAddActivityBinding>() {
    private var digitalCodeDialog: Dialog? = null
    /**
     * Acts only on successful results carrying request code 4371, the code both gallery intents in
     * pickImageFromGallery use; other results are left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 4371) {
            try {
                // The picked image is read by its content URI; a read failure lands in the
                // IOException branch and shows the same not-recognized toast.
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data?.data);
                var hmsScans = ScanUtil.decodeWithBitmap(
                    this,
                    bitmap,
                    HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                )
                // An empty result list, or a first result with no original value, counts as no
                // code found; only the first decoded code is ever used.
                if (hmsScans.isNullOrEmpty() || hmsScans[0]?.originalValue.isNullOrEmpty()) {
                    hmsScans = null
                }
                if (hmsScans != null) {
                    val result: String = hmsScans[0].showResult
                    handleScanResult(result)
                } else {
                    ToastUtil.toastLongMessage("未识别到设备二维码")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtil.toastLongMessage("未识别到设备二维码")
            }
        }
    }

    /**
     * Shared sink for camera and gallery results: a 200 ms vibration confirms the read, then the
     * raw text goes to addDevice.
     */
    private fun handleScanResult(result: String) {
        LogI("result:$result")
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
        getDeviceViewModel().addDevice(result)
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Without camera permission the scanner stays off, and tvOpenPermission shows a prompt
        // whose link requests the permission and starts the scanner only if it is granted.
        if (EasyPermission.build()
                .hasPermission(Manifest.permission.CAMERA)
        ) {
            startScanner()
        } else {
            val str = "扫一扫绑定设备，请" +
                    "开启权限" +
                    ""
            val ss = SpannableString(str)
            val color = ContextCompat.getColor(
                binding.tvOpenPermission.context,
                R.color.white
            )
            // The span runs from index 9 up to 13, exclusive, of the 13-character prompt, so only
            // its last four characters, 开启权限, are clickable, drawn white and underlined.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PermissionCheckUtil.requestCamera(this@DeviceAddActivity) {
                        if (it) {
                            startScanner()
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                    ds.isUnderlineText = true
                }
            }, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is required for the ClickableSpan to receive taps.
            binding.tvOpenPermission.movementMethod = LinkMovementMethod.getInstance()
            binding.tvOpenPermission.text = ss
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        binding.titleBar.ivMenu.setImageResource(R.drawable.title_bar_folder_icon)
        binding.titleBar.ivMenu.visibility = View.VISIBLE
        binding.titleBar.ivMenu.clickNoRepeat {
            pickImageFromGallery()
        }
        startScanAnimation()
        binding.zXingView.setDelegate(object : QRCodeView.Delegate {
            override fun onCameraAmbientBrightnessChanged(b: Boolean) {

            }

            override fun onScanQRCodeOpenCameraError() {
            }

            // Null scan text is ignored; non-null text goes through handleScanResult.
            override fun onScanQRCodeSuccess(s: String?) {
                if (s != null) {
                    handleScanResult(s)
                }
            }
        })
        binding.zXingView.changeToScanQRCodeStyle()
        // Only QR codes are decoded, and passing false to setOnlyDecodeScanBoxArea lets codes
        // outside the drawn scan box be read as well.
        binding.zXingView.setType(BarcodeType.ONLY_QR_CODE, null)
        binding.zXingView.scanBoxView.setOnlyDecodeScanBoxArea(false)


        binding.tvFlashlight.clickNoRepeat {
            // The flashlight can only be toggled once the camera permission is granted
            if (PermissionCheckUtil.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                if (binding.tvFlashlight.isActivated) {
                    binding.zXingView.closeFlashlight()
                } else {
                    binding.zXingView.openFlashlight()
                }
                // isActivated doubles as the flashlight's on/off state, so it is flipped after
                // each toggle; onStop resets it to false alongside stopCamera, so the next tap
                // opens the light.
                binding.tvFlashlight.isActivated = !binding.tvFlashlight.isActivated
            }
        }
        binding.tvCode.clickNoRepeat {
            showDigitalCodeDialog()
        }
    }

    /**
     * Hides the permission prompt, opens the camera and begins continuous spotting with the scan
     * box shown; it is called only after the camera permission is confirmed.
     */
    private fun startScanner() {
        binding.tvOpenPermission.visibility = View.GONE
        binding.zXingView.startCamera()
        binding.zXingView.startSpotAndShowRect()
    }

    /**
     * onRestart follows onStop, which stopped the camera, so the scanner is reopened if the
     * permission is held; this also picks up a permission granted while the screen was hidden.
     */
    override fun onRestart() {
        super.onRestart()
        if (EasyPermission.build().hasPermission(Manifest.permission.CAMERA)) {
            startScanner()
        }
    }

    override fun onStop() {
        // Releases the camera whenever the screen leaves view; onRestart reopens it.
        binding.zXingView.stopCamera()
        binding.tvFlashlight.isActivated = false
        super.onStop()
    }

    override fun onDestroy() {
        binding.zXingView.onDestroy()
        super.onDestroy()
    }

    fun startScanAnimation() {
        // The scan-line image moves vertically from the top of its parent down to 90% of the
        // parent's height, with no horizontal movement. With a 2500 ms linear cycle that restarts
        // forever, the line sweeps down and then jumps back to the top.
        val scanAnim: Animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0.9f
        )
        scanAnim.duration = 2500
        scanAnim.repeatCount = Animation.INFINITE
        scanAnim.repeatMode = Animation.RESTART
        scanAnim.interpolator = LinearInterpolator()
        binding.ivScanArea.animation = scanAnim
    }


    override fun createObserver() {
        super.createObserver()
        // A true value means the add succeeded, so the screen closes; false leaves it open for
        // another try.
        getDeviceViewModel().addDeviceLiveData.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    fun pickImageFromGallery() {
        // On Android 13 (TIRAMISU) and later, the system photo picker is opened directly. Older
        // versions request image storage access first and open the ACTION_PICK gallery only if it
        // is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val pickIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
            pickIntent.type = "image/*"
            startActivityForResult(pickIntent, 4371)
        } else {
            PermissionCheckUtil.requestImageStorage(this) {
                if (it) {
                    val intent = Intent(Intent.ACTION_PICK).apply {
                        setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    }
                    this@DeviceAddActivity.startActivityForResult(intent, 4371)
                }
            }
        }
    }

    /**
     * 显示输入设备数字编码
     */
    fun showDigitalCodeDialog() {
        val editDialog = EditDialog(this)
        editDialog.setDialogTitle(getString(R.string.home_device_digital_code))
        editDialog.setHint(getString(R.string.home_device_digital_code_hint))
        // An empty entry keeps the dialog open and repeats the hint as a message. Otherwise the
        // dialog closes and the typed code goes straight to addDevice, without the vibration in
        // handleScanResult.
        editDialog.setSubmitListener { str ->
            if (str.isEmpty()) {
                showMessage(getString(R.string.home_device_digital_code_hint))
                return@setSubmitListener
            }
            editDialog.dismiss()
            getDeviceViewModel().addDevice(str)
        }
        // Each call builds a new dialog and replaces the one stored here.
        digitalCodeDialog = editDialog
        editDialog.show()
    }
}
