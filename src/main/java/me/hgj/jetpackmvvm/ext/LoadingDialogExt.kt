/*
 * Shows and hides one spinning progress HUD from an Activity or Fragment, keeping it in a single
 * file-level field. Each show first dismisses and clears any HUD already stored, so at most one is
 * tracked at a time. Dismissing clears the field before closing, and window errors during show or
 * dismiss are swallowed.
 */
package me.hgj.jetpackmvvm.ext

import android.app.Activity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * Shared by every caller, whichever Activity or Fragment showed it, so any dismiss closes the last
 * HUD shown.
 */
private var loadingDialog: KProgressHUD? = null

fun Activity.dismissLoadingExt() {
    val dialog = loadingDialog ?: return
    // Cleared before dismissing, so a dismiss that fails still leaves no stale reference.
    loadingDialog = null
    try {
        dialog.dismiss()
    } catch (_: IllegalArgumentException) {
    } catch (_: WindowManager.BadTokenException) {
    }
}

fun AppCompatActivity.showLoadingExt(message: String = "") {
    if (!canHostLoadingHud(this)) return
    // Drops any previous HUD so a second show does not leave the first one on screen untracked.
    releaseLoadingHud()
    try {
        val hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(message)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
        loadingDialog = hud
        hud.show()
    } catch (_: WindowManager.BadTokenException) {
        // When the window token is invalid, the HUD is forgotten so a later dismiss does nothing.
        loadingDialog = null
    }
}

fun Fragment.showLoadingExt(message: String = "") {
    if (!isAdded) return
    // Needs an attached host that is an AppCompatActivity; otherwise nothing is shown.
    val activity = this.activity as? AppCompatActivity ?: return
    if (!canHostLoadingHud(activity)) return
    releaseLoadingHud()
    try {
        val hud = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(message)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
        loadingDialog = hud
        hud.show()
    } catch (_: WindowManager.BadTokenException) {
        loadingDialog = null
    }
}

fun Fragment.dismissLoadingExt() {
    val dialog = loadingDialog ?: return
    loadingDialog = null
    try {
        dialog.dismiss()
    } catch (_: IllegalArgumentException) {
    } catch (_: WindowManager.BadTokenException) {
    }
}

private fun canHostLoadingHud(activity: AppCompatActivity): Boolean {
    return !activity.isFinishing && !activity.isDestroyed
}

/**
 * Unlike the dismiss functions, this clears the field after dismissing; both catches cover a
 * window that is already gone.
 */
private fun releaseLoadingHud() {
    try {
        loadingDialog?.dismiss()
    } catch (_: IllegalArgumentException) {
    } catch (_: WindowManager.BadTokenException) {
    }
    loadingDialog = null
}
