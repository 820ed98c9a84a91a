/*
 * Suspends 1500 ms before checking the talking flag; cancelling the coroutine during the wait, or
 * a null engine, skips the directive.
 */
package com.seltanix.weibu.ui.ai

import kotlinx.coroutines.delay

internal suspend fun AiAudioChatFragment.endTalkingDelay() {
    delay(1500)
    // 延迟后仍处于说话状态时，向语音引擎发送 1100 指令
    if (isTalking()) {
        voiceEngine?.sendDirective(1100, "")
    }
}
