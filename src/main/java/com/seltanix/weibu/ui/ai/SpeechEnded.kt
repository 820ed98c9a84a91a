/*
 * Handles the end of speech by handing off entirely to finishSpeech.
 */
package com.seltanix.weibu.ui.ai

internal fun AiAudioChatFragment.speechEnded() {
    finishSpeech()
}
