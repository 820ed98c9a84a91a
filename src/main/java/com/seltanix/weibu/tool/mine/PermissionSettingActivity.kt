/*
 * Shows a fixed list of five permission rows and keeps their granted state current. Each onResume
 * maps every row's type to one Android permission for the running SDK level, checks it through
 * PermissionCheckUtil and redraws the whole list. Tapping any row opens the system settings page
 * for this app, where the user changes the grant; coming back runs onResume again.
 */
package com.seltanix.weibu.tool.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.MinePermissionSettingActivityBinding
import com.seltanix.weibu.tool.mine.bean.PermissionSettingBean
import com.seltanix.weibu.tool.mine.bean.PermissionSettingBean.PermissionType
import com.seltanix.weibu.utils.PermissionCheckUtil
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickItemNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 权限设置：列出应用用到的权限及是否已授予，点一行去系统的应用设置页修改；回到本页时刷新状态
 */
class PermissionSettingActivity :
    BaseActivity<MineViewModel, MinePermissionSettingActivityBinding>() {

    /**
     * Rows start with isOpen false; onResume fills in the real state before the list is first
     * shown.
     */
    private val adapter = PermissionSettingAdapter(
        mutableListOf(
            PermissionSettingBean(PermissionType.BLUETOOTH, R.drawable.ai_device_ic, R.string.permission_bluetooth_title, R.string.permission_bluetooth_desc, false),
            PermissionSettingBean(PermissionType.CAMERA, R.mipmap.ic_more_camera, R.string.permission_camera_title, R.string.permission_camera_desc, false),
            PermissionSettingBean(PermissionType.ALBUM, R.mipmap.icon_photo, R.string.permission_album_title, R.string.permission_album_desc, false),
            PermissionSettingBean(PermissionType.LOCATION, R.mipmap.icon_location, R.string.permission_location_title, R.string.permission_location_desc, false),
            PermissionSettingBean(PermissionType.MIC, R.mipmap.ic_voice_mic, R.string.permission_mic_title, R.string.permission_mic_desc, false)
        )
    )

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.tvTitle.setText(R.string.app_permission_settings)
        binding.titleBar.ivBack.clickNoRepeat { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Permissions are changed in the system's page for this app.
        adapter.clickItemNoRepeat { _, _, _ ->
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so a change made in system settings shows when the user
        // returns.
        adapter.data.forEach { it.isOpen = isGranted(it.type) }
        // Any row may have changed, so the whole list is re-bound.
        adapter.notifyDataSetChanged()
    }

    private fun isGranted(type: PermissionType): Boolean {
        val permission = when (type) {
            // Before Android 12 Bluetooth needs no runtime permission.
            PermissionType.BLUETOOTH -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT else return true
            PermissionType.CAMERA -> Manifest.permission.CAMERA
            // From Android 13 photo access is READ_MEDIA_IMAGES; earlier it is
            // READ_EXTERNAL_STORAGE.
            PermissionType.ALBUM -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            // Only fine location is checked, so a grant of approximate location alone shows as
            // closed.
            PermissionType.LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
            PermissionType.MIC -> Manifest.permission.RECORD_AUDIO
        }
        // The when covers every PermissionType, so each row gets one permission; on Bluetooth
        // before Android 12 the function has already returned true.
        return PermissionCheckUtil.isPermissionGranted(this, permission)
    }

    override fun initData() {
    }
}
