/*
 * Gates app features behind Android runtime permissions. Each request* method picks the permission
 * set and Chinese tip text for the running API level, then hands them to ensurePermissions. If
 * every permission is already held, ensurePermissions answers true at once. Otherwise it shows a
 * CommonDialog explaining the need. Agreeing starts requestPermissions, which runs PermissionX
 * with its own reason and settings dialogs and finally passes PermissionX's allGranted flag to the
 * caller. Refusing dismisses the dialog and reports false. The object keeps no state between
 * calls.
 */
package com.seltanix.weibu.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.seltanix.weibu.R
import com.seltanix.weibu.tool.dialog.CommonDialog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import me.hgj.jetpackmvvm.ext.util.LogD

object PermissionCheckUtil {
    /**
     * 请求权限
     *
     * @param dialog 权限说明弹窗
     * @param activity 上下文
     * @param permissions 权限数组
     * @param callback 回调
     */
    fun requestPermissions(
        dialog: CommonDialog,
        activity: FragmentActivity, permissions: Array<out String>,
        callback: ((res: Boolean) -> Unit)
    ) {
        // The explanatory dialog is closed first so it does not stay on screen behind the system
        // prompt and the PermissionX dialogs that may follow; the dialog is passed in only so it
        // can be dismissed here.
        dialog.dismiss()
        // PermissionX drives the flow. The explain hook handles permissions that were denied but
        // can still be asked for. The settings hook handles permissions the user can only grant
        // from the app's settings page. request receives the final split into granted and denied
        // lists.
        PermissionX.init(activity)
            .permissions(*permissions)//解释请求原因
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                explainRequestReason(
                    activity,
                    scope,
                    deniedList
                )
            }//跳转至设置页面
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                explainSettingsReason(
                    activity,
                    scope,
                    deniedList
                )
            }//请求结果回调
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onPermissionResult(
                    callback,
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /** 解释如何请求权限的原因
     * @param activity 上下文
     * @param scope 作用域
     * @param deniedList 被拒绝的权限列表
     */
    private fun explainRequestReason(
        activity: FragmentActivity,
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        // Tip and button labels come from string resources, resolved against the activity so they
        // follow its current locale.
        val message = activity.getString(R.string.request_permission_tips)
        val positive = activity.getString(R.string.agree)
        val negative = activity.getString(R.string.refuse)
        // Shows PermissionX's re-ask dialog for just the denied permissions; agreeing asks the
        // system again, refusing leaves them denied for the final result.
        scope.showRequestReasonDialog(deniedList, message, positive, negative)
    }

    /**跳转到设置页的 原因
     * @param activity 上下文
     * @param scope  作用域
     * @param deniedList 被拒绝权限列表
     */
    private fun explainSettingsReason(
        activity: FragmentActivity, scope: ForwardScope,
        deniedList: List<String>
    ) {
        // Same pattern as the reason dialog, but with text that points the user to the settings
        // page instead of another prompt.
        val message = activity.getString(R.string.setting_permission_tips)
        val positive = activity.getString(R.string.setting)
        val negative = activity.getString(R.string.quxiao)
        // For permissions the system will no longer prompt for, this dialog offers to open the
        // app's settings page; cancelling leaves them denied in the result passed to request.
        scope.showForwardToSettingsDialog(deniedList, message, positive, negative)
    }

    /** 权限请求结果回调
     *
     * @param callback 回调
     * @param allGranted 是否全部同意
     * @param grantedList 同意权限列表
     * @param deniedList 拒绝权限列表
     */
    private fun onPermissionResult(
        callback: (res: Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Only the overall flag reaches the caller, so a partial grant, for example two of three
        // Bluetooth permissions, is reported as false; the two lists are not used.
        callback.invoke(allGranted)
    }

    /**
     * Negative-button path of the tip dialog: the user declined before any system prompt, so false
     * is reported without asking Android at all.
     */
    fun dismissAndDeny(dialog: CommonDialog, callback: ((res: Boolean) -> Unit)) {
        dialog.dismiss()
        callback.invoke(false)
    }

    /**
     * 请求录音权限
     *
     * @param activity 上下文
     * @param callBack 回调
     */
    fun requestRecordAudio(activity: FragmentActivity, callBack: (res: Boolean) -> Unit) {
        // A single permission goes through the same check-then-dialog path as the multi-permission
        // requests.
        ensurePermissions(
            activity,
            "该功能需要授权麦克风权限",
            callBack,
            *arrayOf(Manifest.permission.RECORD_AUDIO)
        )
    }

    /**
     * 请求蓝牙检测权限
     *
     * @param activity 上下文
     * @param callBack 回调
     */
    fun requestBluetoothConnect(activity: FragmentActivity, callBack: (res: Boolean) -> Unit) {
        // Holds only the permissions that are runtime-prompted on this API level.
        val permissions: MutableList<String> = ArrayList() // 授权会弹窗的集合
        val requestTips: String
        // Below API 31 (Android 12) BLUETOOTH_CONNECT is not a runtime permission, so the method
        // reports success immediately and shows no dialog; from 31 on, it goes through
        // ensurePermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 12.0 以上
            requestTips = "该功能需要授权蓝牙扫描和查找、连接附近设备权限"
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            callBack.invoke(true)
            return
        }
        // On this path the list always has exactly one entry, BLUETOOTH_CONNECT.
        ensurePermissions(activity, requestTips, callBack, *permissions.toTypedArray())
    }


    /**
     * 请求蓝牙检测权限
     *
     * @param activity 上下文
     * @param callBack 回调
     */
    fun requestBluetooth(activity: FragmentActivity, callBack: (res: Boolean) -> Unit) {
        val permissions: MutableList<String> = ArrayList() // 授权会弹窗的集合
        val requestTips: String
        // From API 31, Bluetooth access is split into advertise, scan and connect runtime
        // permissions. Older versions use the BLUETOOTH and BLUETOOTH_ADMIN pair with a shorter
        // tip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 12.0 以上
            requestTips = "该功能需要授权蓝牙扫描和查找、连接附近设备权限"
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            requestTips = "该功能需要授权蓝牙权限"
            permissions.add(Manifest.permission.BLUETOOTH)
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        // All permissions in the list must be held for the callback to get true, whichever branch
        // filled it.
        ensurePermissions(activity, requestTips, callBack, *permissions.toTypedArray())
    }

    /**
     * 请求相机权限
     *
     * @param activity 上下文
     * @param callBack 回调
     */
    fun requestCamera(activity: FragmentActivity, callBack: (res: Boolean) -> Unit) {
        // Camera is a single dangerous permission, so no API-level branching is needed.
        ensurePermissions(
            activity,
            "该功能需要授权相机权限",
            callBack,
            *arrayOf(Manifest.permission.CAMERA)
        )
    }

    /**
     * 请求定位权限
     *
     * @param activity 上下文
     * @param callBack 回调
     */
    fun requestLocation(activity: FragmentActivity, callBack: (res: Boolean) -> Unit) {
        // Fine and coarse location are requested together and checked all-or-nothing, so a user
        // who grants only approximate location ends with false.
        ensurePermissions(
            activity,
            "该功能需要授权附近设备权限",
            callBack,
            *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /**
     * 请求读取存储权限
     *
     * @param activity 上下文
     * @param callBack 回调
     */
    fun requestAudioStorage(activity: FragmentActivity, callBack: (res: Boolean) -> Unit) {
        val permissions: MutableList<String> = ArrayList() // 授权会弹窗的集合
        // The tip starts as the album wording and is replaced only on the pre-13 branch.
        var requestTips = "该功能需要授权相册权限"
        // Audio has no partial access, so API 34 and up asks for the media permission alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { //14以上（含）
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //13
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        } else { // 13.0 以下
            // Before API 33 there are no per-media permissions, so access falls back to the broad
            // read/write storage pair with the storage tip.
            requestTips = "该功能需要授权存储权限"
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // The spread turns the list into the vararg ensurePermissions expects.
        ensurePermissions(activity, requestTips, callBack, *permissions.toTypedArray())
    }

    /**
     * 请求读取相册权限
     *
     * @param activity 上下文
     * @param callBack 回调
     */
    fun requestImageStorage(activity: FragmentActivity, callBack: (res: Boolean) -> Unit) {
        val permissions: MutableList<String> = ArrayList() // 授权会弹窗的集合
        var requestTips = "该功能需要授权相册权限"
        // From API 34 the image request also lists READ_MEDIA_VISUAL_USER_SELECTED next to
        // READ_MEDIA_IMAGES; both go through the all-or-nothing check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { //14以上（含）
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //13
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else { // 13.0 以下
            requestTips = "该功能需要授权存储权限"
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        ensurePermissions(activity, requestTips, callBack, *permissions.toTypedArray())
    }


    /**
     * @param context 上下文
     * @param permission 检测的权限
     * @return 是否已授予该权限
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // ContextCompat performs the check on every API level; any result other than
        // PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 验证是否所有权限都同意
     *
     * @param context               上下文
     * @param permissionsParam      检测权限
     * @return 是否同意
     */
    fun arePermissionsGranted(
        context: Context,
        vararg permissionsParam: String
    ): Boolean {
        // Stops at the first missing permission, so later permissions are neither checked nor
        // logged; an empty vararg skips the loop and yields true.
        for (permission in permissionsParam) {
            val isGranted = isPermissionGranted(context, permission)
            LogD(
                "permission: $permission, " +
                        "isGranted: $isGranted"
            )
            if (!isGranted) {
                return false
            }
        }
        return true
    }

    /**
     * 如果权限没有全部取得，则进行请求权限
     *
     * @param activity 上下文
     * @param requestTips 请求权限提示文案
     * @param callback 回调
     * @param permission 检测权限
     */
    fun ensurePermissions(
        activity: FragmentActivity, requestTips: String,
        callback: (res: Boolean) -> Unit, vararg permission: String
    ) {
        // Fast path: when everything is already held, no dialog appears and the callback runs
        // synchronously, before ensurePermissions returns. Otherwise it runs later, from a dialog
        // button or a PermissionX result.
        if (arePermissionsGranted(activity, *permission)) {
            callback.invoke(true)
        } else {
            // A new dialog is built on each call; the listeners capture it so requestPermissions
            // and dismissAndDeny can close it themselves.
            val commonDialog = CommonDialog(activity)
            commonDialog.setContent(requestTips)
            // Only the positive button starts the system request, passing on the same permission
            // array that failed the check.
            commonDialog.setPositiveListener { requestPermissions(commonDialog, activity, permission, callback) }
            commonDialog.setNegativeListener { dismissAndDeny(commonDialog, callback) }
            commonDialog.show()
        }
    }
}
