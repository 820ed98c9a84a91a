/*
 * Interrupts the AI on detected voice if the mic view is activated and the AI is speaking,
 * thinking, or listening while the user is not talking.
 */
package com.seltanix.weibu.ui.ai

import com.seltanix.weibu.databinding.AiAudioCallAtyBinding

internal fun AiAudioChatFragment.voiceDetected() {
    val binding = this.binding as AiAudioCallAtyBinding
    if (!binding.vMic.isActivated) return
    if (currentAiStatus() == AiAudioChatFragment.AIStatus.SPEAKING ||
        currentAiStatus() == AiAudioChatFragment.AIStatus.THINKING ||
        (currentAiStatus() == AiAudioChatFragment.AIStatus.LISTENING && !isTalking())
    ) {
        interruptAi()
    }
}
