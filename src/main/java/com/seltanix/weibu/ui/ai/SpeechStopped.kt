/*
 * Clears the talking flag when speech stops, leaving the shown AI status unchanged.
 */
package com.seltanix.weibu.ui.ai

internal fun AiAudioChatFragment.speechStopped() {
    setTalking(false)
}
