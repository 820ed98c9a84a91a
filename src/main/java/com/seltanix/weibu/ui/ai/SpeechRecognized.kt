/*
 * Moves the status to thinking, then parses the recognition JSON and sends non-blank text to the
 * view model; blank text finishes speech instead.
 */
package com.seltanix.weibu.ui.ai

import me.hgj.jetpackmvvm.ext.util.LogD
import org.json.JSONException
import org.json.JSONObject

internal fun AiAudioChatFragment.speechRecognized(stdData: String) {
    onRecognitionResult()
    updateAiStatus(AiAudioChatFragment.AIStatus.THINKING)
    try {
        val jso = JSONObject(stdData)
        if (!jso.has("result")) {
            LogD("voiceEngine asr", "no result")
            return
        }
        // For {"result":{"text":"hello"}} this yields "hello"; a result without a text key throws
        // JSONException, which is caught below.
        val result = jso.getJSONObject("result").getString("text")
        if (result.isNullOrBlank()) {
            finishSpeech()
        } else {
            aiViewModel.sendMsgAudio(result)
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
