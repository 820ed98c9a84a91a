/*
 * Backs the bottle screen with two jobs: network calls and a voice note. Each server call goes
 * through request() and posts its result into one of the LiveData fields the screen observes. The
 * voice note is recorded, played back and uploaded. voiceStatus is the state that recording and
 * playback share: startRecording moves it to RECORDING, stopRecording to FINISHED or NONE, and
 * togglePlay switches between PLAYING and FINISHED. uploadVoice sends the finished file and then
 * throws it as a type 42 bottle through throwBottle. release frees the recorder, player, ticker
 * and file together.
 */
package com.seltanix.weibu.tool.bottle

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.base.MyBaseApp
import com.seltanix.weibu.base.getAppViewModel
import com.seltanix.weibu.common.bean.Bottle
import com.seltanix.weibu.common.bean.BottleActivityRslt
import com.seltanix.weibu.common.bean.BottleMultiResultBean
import com.seltanix.weibu.common.bean.BottleRechargeBean
import com.seltanix.weibu.common.bean.BottleTpl
import com.seltanix.weibu.common.bean.BottleVoiceBean
import com.seltanix.weibu.common.bean.VoiceStatus
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.network.kotlin.uploadApiService
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean
import com.seltanix.weibu.tool.bottle.bean.WinterCelebrationResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.util.calculateMD5
import me.hgj.jetpackmvvm.ext.util.showMessage
import me.hgj.jetpackmvvm.network.RequestUtils
import me.hgj.jetpackmvvm.util.BaseCacheUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BottleViewModel : BaseViewModel() {
    val randomTextData = MutableLiveData<String>()
    /**
     * Recording and playback methods branch on this value, so every path that ends a take must set
     * it back to NONE or FINISHED.
     */
    val voiceStatus = UnPeekLiveData<VoiceStatus>(VoiceStatus.NONE)
    /**
     * Elapsed whole seconds of the current take. The ticker and stopRecording write it, and
     * uploadVoice reads it.
     */
    val voiceDuration = UnPeekLiveData<Long>(0)
    val throwResult = UnPeekLiveData<Boolean>(false)
    val replyData = UnPeekLiveData<Boolean>(false)
    val fishingData = UnPeekLiveData<Bottle>()
    val fishingMultiData = UnPeekLiveData<BottleMultiResultBean>()
    val extInfoData = UnPeekLiveData<ExtInfoBean>()
    val activityData = UnPeekLiveData<BottleActivityRslt.BottleActivityConfig>()
    val bottleRechargeLiveData = UnPeekLiveData<BottleRechargeBean.RechargeBean>()
    val winterCelebrationLiveData = UnPeekLiveData<WinterCelebrationResult.WinterCelebrationBean>()
    val lastThrowStatusLiveData = UnPeekLiveData<Int>()
    val isUsedData = UnPeekLiveData<Boolean>(false)


    /**
     * Stays null until the first template fetch. After that, generateRandomText draws from it
     * without another request.
     */
    private var randomTextList: List<BottleTpl>? = null

    private var mediaRecorder: MediaRecorder? = null

    /**
     * The current take. startRecording sets it, and delAudio or a failed stopRecording clear it.
     * release deletes the file but leaves this reference as it is.
     */
    var audioFile: File? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Epoch milliseconds at which the recorder started. Both the ticker and stopRecording measure
     * duration from it.
     */
    var recordingStartTime: Long = 0L

    private var recordingJob: Job? = null

    /**
     * Drops a take: frees the player, deletes the file and resets the status. It does not touch
     * mediaRecorder, so it belongs after recording has stopped, as in stopRecording's too-short
     * branch.
     */
    fun delAudio() {
        mediaPlayer?.release()
        mediaPlayer = null
        audioFile?.delete()
        audioFile = null
        voiceStatus.value = VoiceStatus.NONE
    }

    /**
     * A type other than -1 sends that type with sex 0 and skips every filter. Otherwise each
     * filter is sent only when its own switch is on in the loaded app config. A missing bean gives
     * 0 for its fields. For example, with type -1 and no config loaded, the request carries no
     * keys at all.
     */
    fun fishingBottle(bean: ExtInfoBean? = null, type: Int = -1) {
        val builder = RequestUtils.RequestBuilder()
        if (type != -1) {
            builder.put("type", type)
            builder.put("sex", 0)
        } else {
            // takeIf yields null when isSelectionSwitch is off or the config has not loaded, so
            // the whole block is skipped.
            getAppViewModel().appConfig.value?.takeIf { it.isSelectionSwitch }?.also {
                if (it.isSelectionSexSwitch) {
                    builder.put(
                        "sex",
                        PreferenceUtil.getInt("bottle_filter_sex" + PreferenceUtil.getUserId(), 0)
                    )
                }

                if (it.isSelectionSameCitySwitch) {
                    builder.put("isSameCity", bean?.same_city ?: 0)
                }

                if (it.isSelectionAgeSwitch) {
                    builder.put("ageSelection", bean?.selection_age ?: 0)
                }

                if (it.isSelectionBindDeviceSwitch) {
                    builder.put("isBindDevice", bean?.selection_bind ?: 0)
                }
            }
        }
        request({ apiService.bottleFishing(builder.build()) }, {
            fishingData.value = it.data.bottle
        }, isShowDialog = false)
    }

    fun fishingFirstBottle() {
        request({ apiService.bottleFishingFirst(RequestUtils.RequestBuilder().build()) }, {
            fishingData.value = it.data.bottle
        }, isShowDialog = false)
    }

    /**
     * Applies the same switch-gated filters as fishingBottle, with no type branch, and adds the
     * batch size under "num".
     */
    fun fishingMultiBottle(bean: ExtInfoBean?) {
        val builder = RequestUtils.RequestBuilder()
        getAppViewModel().appConfig.value?.takeIf { it.isSelectionSwitch }?.also {
            if (it.isSelectionSexSwitch) {
                builder.put(
                    "sex",
                    PreferenceUtil.getInt("bottle_filter_sex" + PreferenceUtil.getUserId(), 0)
                )
            }

            if (it.isSelectionSameCitySwitch) {
                builder.put("isSameCity", bean?.same_city ?: 0)
            }

            if (it.isSelectionAgeSwitch) {
                builder.put("ageSelection", bean?.selection_age ?: 0)
            }

            if (it.isSelectionBindDeviceSwitch) {
                builder.put("isBindDevice", bean?.selection_bind ?: 0)
            }
        }
        // The count BottleMultiConfigDialog stores when it closes; 5, its first preset, until then.
        builder.put("num", PreferenceUtil.getInt("bottle_multi_num" + PreferenceUtil.getUserId(), 5))

        request({ apiService.bottleMultiFishing(builder.build()) }, {
            fishingMultiData.value = it.data
        }, isShowDialog = false)
    }

    /**
     * Uses the cached templates when there are any. Otherwise it fetches them, and the fetch calls
     * back here once a non-empty list arrives.
     */
    fun generateRandomText() {
        randomTextList.orEmpty().takeIf { it.isNotEmpty() }?.let {
            randomTextData.value = it.random().content
        } ?: apply {
            getRandomTextList()
        }
    }

    private fun getRandomTextList() {
        request({ apiService.bottleRandomText(RequestUtils.RequestBuilder().build()) }, {
            randomTextList = it.data.tpls
            // This guard stops an endless fetch loop when the server returns no templates. In that
            // case randomTextData keeps its old value.
            if (!randomTextList.isNullOrEmpty()) generateRandomText()
        }, isShowDialog = false)
    }

    fun getActivityConfig() {
        request({ apiService.bottleActivityConfig(RequestUtils.RequestBuilder().build()) }, {
            activityData.value = it.data.data
        }, isShowDialog = false)
    }

    fun getBottleRecharge() {
        val data = RequestUtils.RequestBuilder()
        data.put("activeType", 11)
        request({ apiService.bottleRecharge(data.build()) }, {
            bottleRechargeLiveData.setValue(it.data.data)
        }, isShowDialog = false)
    }

    fun getExtInfo() {
        request({ apiService.getExtInfo(RequestUtils.RequestBuilder().build()) }, {
            extInfoData.value = it.data.extInfo
        }, isShowDialog = false)
    }

    fun getLastThrowStatus() {
        request({ apiService.getLastThrowStatus(RequestUtils.RequestBuilder().build()) }, {
            lastThrowStatusLiveData.value = it.data.status
        }, isShowDialog = false)
    }

    fun getWinterCelebration() {
        request({ apiService.getWinterCelebration(RequestUtils.RequestBuilder().build()) }, {
            winterCelebrationLiveData.value = it.data.data
        }, isShowDialog = false)
    }

    fun isUsedBefore() {
        request({ apiService.bottleIsUsedBefore(RequestUtils.RequestBuilder().build()) }, {
            // When the key is absent, isUsedData keeps its previous value, which starts out false.
            if (it.data.has("isUseBottle")) isUsedData.value =
                it.data.get("isUseBottle").asBoolean
        }, isShowDialog = false)
    }


    /**
     * Only the ticker, recorder, player and file are handled here. voiceStatus and audioFile are
     * left as they are.
     */
    fun release() {
        recordingJob?.cancel()

        mediaRecorder?.release()
        mediaRecorder = null

        mediaPlayer?.release()
        mediaPlayer = null

        audioFile?.delete()
    }

    /**
     * Unlike the fetch calls, this request keeps request()'s default for isShowDialog.
     */
    fun replyBottle(bottleId: Int, dialogId: String, itemType: Int) {
        val builder = RequestUtils.RequestBuilder()
        builder.put("bottleid", bottleId)
        builder.put("dialogid", dialogId)
        builder.put("itemType", itemType)
        request({ apiService.bottleReply(builder.build()) }, {
            replyData.value = true
        })
    }

    /**
     * Pauses any playback and drops the player first, so togglePlay later builds a fresh player
     * for the new file. Each take gets a new file named by the current millisecond, and the
     * previous file is not deleted here.
     */
    fun startRecording() {
        if (voiceStatus.value == VoiceStatus.PLAYING) {
            togglePlay()
        }
        mediaPlayer?.release()
        // A kept player would still point at the previous file and would resume that file instead
        // of the new one.
        mediaPlayer = null
        val outputDir = File(MyBaseApp.instance.cacheDir, "audio")
        if (!outputDir.exists()) outputDir.mkdirs()

        audioFile = File(outputDir, "${System.currentTimeMillis()}.m4a")

        // On API 31 and later the recorder is built with a Context. Older levels use the
        // no-argument constructor.
        val tempRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(MyBaseApp.instance)
        } else {
            MediaRecorder()
        }

        tempRecorder.apply {
            // MediaRecorder needs source, output format, encoder and output file set in this order
            // before prepare().
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(audioFile!!.absolutePath)

            try {
                prepare()
                start()

                voiceStatus.value = VoiceStatus.RECORDING
                recordingStartTime = System.currentTimeMillis()
                // Updates the elapsed seconds once a second and stops at 60 seconds
                recordingJob = viewModelScope.launch {
                    while (isActive) {
                        val durationMillis = System.currentTimeMillis() - recordingStartTime
                        val durationSeconds = durationMillis / 1000
                        voiceDuration.value = durationSeconds
                        if (durationSeconds >= 60) {
                            stopRecording()
                            break
                        }
                        delay(1000)
                    }
                }


            } catch (e: IOException) {
                voiceStatus.value = VoiceStatus.NONE
                e.printStackTrace()
                showMessage("录音失败: ${e.message}")
                tempRecorder.release()
                return
            }
        }

        // Assigned only after prepare and start succeed, so stopRecording never sees a recorder
        // that failed to start.
        mediaRecorder = tempRecorder
    }


    fun stopRecording() {
        // Returns unless a take is in progress, which makes repeated stops harmless.
        if (voiceStatus.value != VoiceStatus.RECORDING) return

        recordingJob?.cancel()

        val durationMillis = (System.currentTimeMillis() - recordingStartTime)

        try {
            mediaRecorder?.stop()
            mediaRecorder?.release()
            mediaRecorder = null


            // Under one second, for example 800 ms, the take is dropped through delAudio.
            if (durationMillis < 1000) {
                delAudio()
                showMessage("录音时间太短")
            } else {
                // For example, 61500 ms gives 61, which is capped at 60, the ticker's limit.
                val durationSeconds = (durationMillis / 1000).coerceAtMost(60)
                voiceDuration.value = durationSeconds
                voiceStatus.value = VoiceStatus.FINISHED
            }

        } catch (e: IllegalStateException) {
            audioFile?.delete()
            audioFile = null
            showMessage("录音时间太短")
            voiceStatus.value = VoiceStatus.NONE
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
            audioFile?.delete()
            audioFile = null
            showMessage("录音出错")
            voiceStatus.value = VoiceStatus.NONE
        }
    }


    fun throwBottle(content: String, type: Int) {
        val builder = RequestUtils.RequestBuilder()
        // Type 42 is the voice bottle that uploadVoice sends, and it maps to request type 1. Every
        // other type maps to 0, and the raw type is always sent as itemType.
        builder.put("type", if (type == 42) 1 else 0)
        builder.put("itemType", type)
        builder.put("content", content)
        request({ apiService.bottleThrow(builder.build()) }, {
            throwResult.value = true
            if (type == 42) {
                showMessage("你的声音已封存海螺")
            } else {
                showMessage("你的瓶子已扔到海里")
            }
        })
    }

    /**
     * A null path plays audioFile and does nothing when that file is missing. While PLAYING, a
     * call pauses and keeps the player, so the next call resumes from the same point. An existing
     * player is resumed whatever path is passed. A new player is built and prepared synchronously
     * only when none exists.
     */
    fun togglePlay(path: String? = null) {
        if (path == null && (audioFile == null || !audioFile!!.exists())) return

        if (voiceStatus.value == VoiceStatus.PLAYING) {
            mediaPlayer?.pause()
            voiceStatus.value = VoiceStatus.FINISHED
        } else {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().apply {
                    try {
                        setDataSource(path ?: audioFile!!.absolutePath)
                        prepare()
                        // On completion the player is freed and nulled, so the next call starts
                        // from the beginning.
                        setOnCompletionListener {
                            voiceStatus.value = VoiceStatus.FINISHED
                            mediaPlayer?.release()
                            mediaPlayer = null
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showMessage("播放失败")
                        this@apply.release()
                        // Leaves togglePlay without assigning mediaPlayer or changing voiceStatus.
                        return
                    }
                }
            }
            mediaPlayer?.start()
            voiceStatus.value = VoiceStatus.PLAYING
        }
    }


    /**
     * Uploads the take as the multipart "file" part, with the token as a text part. When the reply
     * has a url, it throws a type 42 bottle whose content is the JSON of url, byte length,
     * duration in seconds (1 if unset) and the file's MD5. Without a url nothing further happens.
     */
    fun uploadVoice() {
        audioFile?.takeIf { it.exists() }?.also { voiceFile ->
            val fileParts = mutableListOf(voiceFile).map { file ->
                // 构造请求体
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // 创建 MultipartBody.Part 并包装请求体
                MultipartBody.Part.createFormData("file", file.name, requestBody)
            }
            val paramsMap = HashMap<String, String>().apply {
                // The cast requires the cached token to be a non-null String and throws otherwise.
                put("token", BaseCacheUtil.token as String)
            }
            val requestBodyMap = paramsMap.mapValues { (_, value) ->
                val mediaType = "text/plain".toMediaTypeOrNull()
                value.toRequestBody(mediaType)
            }.toMutableMap()

            request({ uploadApiService.uploadBottleAudio(fileParts, requestBodyMap) }, {
                if (it.data.has("url")) {
                    val voiceBean = BottleVoiceBean(
                        it.data.get("url").asString,
                        voiceFile.length(),
                        voiceDuration.value ?: 1,
                        calculateMD5(voiceFile),
                    )
                    throwBottle(Gson().toJson(voiceBean), 42)
                }
            })
        } ?: let {
            // Reached when there is no take or its file no longer exists.
            showMessage("请先录制语音")
        }
    }

}
