/*
 * Two hooks, one run when the dialog is confirmed and one when it is cancelled; neither receives a
 * value.
 */
package me.hgj.jetpackmvvm.ui

/**
 * description: 弹框确认/取消回调
 */
interface DialogCallback {
    fun onConfirm()

    fun onCancel()
}
