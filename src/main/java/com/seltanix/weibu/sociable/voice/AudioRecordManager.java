/*
 * Gives callers one shared entry point to the AudioRecorder singleton. The config, status, path
 * and listener methods pass their arguments or results through to the recorder unchanged.
 * dispatchStatus turns a requested AudioRecordStatus into the matching recorder action, such as
 * prepare, start, pause, stop, cancel or release. The manager keeps no state of its own, so every
 * caller sees and changes the same recorder config, listeners and status.
 */
package com.seltanix.weibu.sociable.voice;

import com.seltanix.weibu.sociable.voice.listener.RecordDataListener;
import com.seltanix.weibu.sociable.voice.listener.RecordFftDataListener;
import com.seltanix.weibu.sociable.voice.listener.RecordResultListener;
import com.seltanix.weibu.sociable.voice.listener.RecordSoundSizeListener;
import com.seltanix.weibu.sociable.voice.listener.RecordStateListener;

/******************************************************
 * 描述: 录音管理工具，单例对象
 *****************************************************/
public class AudioRecordManager {


    public static final String TAG = "AudioRecordManager";


    /**
     * 获取 单例对象
     *
     * @return 单例对象本身
     */
    public static AudioRecordManager getInstance() {
        // Holder idiom: the JVM initializes AudioRecordManagerHolder only on first use, and class
        // initialization is thread-safe, so the instance is built once, when getInstance is first
        // called.
        return AudioRecordManagerHolder.INSTANCE;
    }

    /**
     * 获取 录制配置项
     *
     * @return 配置项
     */
    public RecordConfig getConfig() {
        // Reads the recorder's config directly, with no copy kept here, so it shows the result of
        // the latest setConfig from any caller.
        return AudioRecorder.getInstance().getConfig();
    }

    /**
     * 获取 录制状态
     *
     * @return 录制状态
     */
    public AudioRecordStatus getStatus() {
        return AudioRecorder.getInstance().getStatus();
    }

    /**
     * 配置 录制配置项
     *
     * @param config 录制配置项
     */
    public void setConfig(RecordConfig config) {
        // Since there is one recorder, this config applies to every user of the manager, not just
        // the caller.
        AudioRecorder.getInstance().setConfig(config);
    }

    /**
     * 设置 录制监听器，用于返回 字节数组 的音频数据
     *
     * @param recordDataListener 录制监听器
     */
    public void setRecordDataListener(RecordDataListener recordDataListener) {
        // Like the other listener setters, this only hands the listener to the shared
        // AudioRecorder; how it is stored and when it fires is decided there.
        AudioRecorder.getInstance().setRecordDataListener(recordDataListener);
    }

    /**
     * 设置 录制监听器，用于返回 经过傅里叶变化 的数据
     *
     * @param fftDataListener 录制监听器
     */
    public void setFftDataListener(RecordFftDataListener fftDataListener) {
        AudioRecorder.getInstance().setRecordFftDataListener(fftDataListener);
    }

    /**
     * 设置 录制监听器，用于返回 录制结果
     *
     * @param recordResultListener 录制监听器
     */
    public void setResultListener(RecordResultListener recordResultListener) {
        AudioRecorder.getInstance().setRecordResultListener(recordResultListener);
    }

    /**
     * 设置 录制监听器，用于返回 音量
     *
     * @param soundSizeListener 录制监听器
     */
    public void setSoundSizeListener(RecordSoundSizeListener soundSizeListener) {
        AudioRecorder.getInstance().setRecordSoundSizeListener(soundSizeListener);
    }

    /**
     * 设置 录制监听器，用于返回 录制状态
     *
     * @param stateListener 录制监听器
     */
    public void setStateListener(RecordStateListener stateListener) {
        AudioRecorder.getInstance().setRecordStateListener(stateListener);
    }

    /**
     * 控制录制状态
     *
     * @param status 录制状态
     */
    public void dispatchStatus(AudioRecordStatus status) {
        // Each case maps one status to one recorder call, e.g. AUDIO_RECORD_PAUSE calls
        // pauseRecord. A status with no case is ignored. A null status throws
        // NullPointerException, because a switch on an enum dereferences it.
        switch (status) {
            case AUDIO_RECORD_PREPARE:
                AudioRecorder.getInstance().prepareRecord();
                break;
            case AUDIO_RECORD_START:
                AudioRecorder.getInstance().startRecord();
                break;
            case AUDIO_RECORD_PAUSE:
                AudioRecorder.getInstance().pauseRecord();
                break;
            case AUDIO_RECORD_STOP:
                AudioRecorder.getInstance().stopRecord();
                break;
            case AUDIO_RECORD_CANCEL:
                AudioRecorder.getInstance().cancelRecord();
                break;
            case AUDIO_RECORD_RELEASE:
                AudioRecorder.getInstance().releaseRecord();
                break;
        }
    }

    /**
     * Private, so the holder's field is the only place an instance is created.
     */
    private AudioRecordManager() {

    }

    /**
     * 获取 录制路径
     *
     * @return 录制路径
     */
    public String getRecordPath() {
        // Returns whatever path the recorder reports at the time of the call.
        return AudioRecorder.getInstance().getRecordPath();
    }

    /**
     * 单例持有者
     */
    public static class AudioRecordManagerHolder {
        /**
         * getInstance returns this field's current value; the holder's first initialization
         * assigns it.
         */
        public static AudioRecordManager INSTANCE = new AudioRecordManager();
    }
}
