/*
 * Holds one process-wide configuration object, created eagerly, whose general settings any caller
 * can read or change through getConfigs().
 */
package com.seltanix.weibu.common.tencent;

/**
 * 聊天组件的全局配置
 */
public class TUIKitConfigs {

    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class GeneralConfig {
        /** 录像最长秒数 */
        private int videoRecordMaxTime = 15;

        public int getVideoRecordMaxTime() {
            return videoRecordMaxTime;
        }

        /**
         * The single GeneralConfig is shared, so a change here is seen by every later reader.
         */
        public void setVideoRecordMaxTime(int videoRecordMaxTime) {
            this.videoRecordMaxTime = videoRecordMaxTime;
        }
    }
}
