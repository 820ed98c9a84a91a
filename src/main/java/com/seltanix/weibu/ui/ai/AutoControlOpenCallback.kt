/*
 * Dialog callback that switches auto control on in the chat fragment once the user confirms.
 */
package com.seltanix.weibu.ui.ai

import com.seltanix.weibu.ui.ai.store.AiAutoControlOpenDialog

internal class AutoControlOpenCallback(
    private val fragment: AiAudioChatFragment,
) : AiAutoControlOpenDialog.Callback {
    override fun onConfirm() {
        fragment.setAutoControl(true)
    }
}
