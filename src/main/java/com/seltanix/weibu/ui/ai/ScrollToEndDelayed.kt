/*
 * Waits 300 ms, then scrolls the chat to its end and logs a debug marker.
 */
package com.seltanix.weibu.ui.ai

import kotlinx.coroutines.delay
import me.hgj.jetpackmvvm.ext.util.LogD

internal suspend fun AiAudioChatFragment.scrollToEndDelayed() {
    delay(300)
    scrollToEnd()
    LogD("scrollToEnd 4")
}
