/*
 * Marks the user as talking and shows the listening status when speech begins.
 */
package com.seltanix.weibu.ui.ai

// ── 语音事件 ──────────────────────────────────────────────────

internal fun AiAudioChatFragment.speechStarted() {
    setTalking(true)
    updateAiStatus(AiAudioChatFragment.AIStatus.LISTENING)
}
