/*
 * Dialog callback that switches auto control off on confirm and does nothing on cancel.
 */
package com.seltanix.weibu.ui.ai

import com.seltanix.weibu.ui.dialog.CommonDialog

internal class CommonDialogCallback(
    private val fragment: AiAudioChatFragment,
) : CommonDialog.Callback {
    override fun onConfirm() {
        fragment.setAutoControl(false)
    }

    override fun onCancel() {}
}
