/*
 * Groups four sections, app, audio, request and user, each a static nested Serializable class,
 * into one object bound to JSON through Gson SerializedName keys. When parsed by Gson, a section
 * missing from the JSON leaves its field null, so callers must check getApp, getAudio, getRequest
 * and getUser before reading into them. Within a section, absent int fields stay 0 and absent
 * strings stay null.
 */
package com.seltanix.weibu.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceConfigBean implements Serializable {

    @SerializedName("app")
    private AppDTO app;
    @SerializedName("audio")
    private AudioDTO audio;
    @SerializedName("request")
    private RequestDTO request;
    @SerializedName("user")
    private UserDTO user;

    public AppDTO getApp() {
        return app;
    }

    public AudioDTO getAudio() {
        return audio;
    }

    public RequestDTO getRequest() {
        return request;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setApp(AppDTO app) {
        this.app = app;
    }

    public void setAudio(AudioDTO audio) {
        this.audio = audio;
    }

    public void setRequest(RequestDTO request) {
        this.request = request;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * Because it is static nested, an AppDTO holds no reference to a VoiceConfigBean and can be
     * built or parsed on its own; the same holds for the other three sections.
     */
    public static class AppDTO implements Serializable {
        @SerializedName("appid")
        private String appid;
        /**
         * token carries no SerializedName annotation, so Gson falls back to the field name token
         * as its JSON key, and renaming the field changes the key.
         */
        private String token;
        @SerializedName("cluster")
        private String cluster;

        public String getAppid() {
            return appid;
        }

        public String getCluster() {
            return cluster;
        }

        public String getToken() {
            return token;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setCluster(String cluster) {
            this.cluster = cluster;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Every setting is stored as given; rate, bits and channel are plain ints with no range check,
     * and after parsing, 0 means the key was either absent or sent as 0.
     */
    public static class AudioDTO implements Serializable {
        @SerializedName("format")
        private String format;
        @SerializedName("rate")
        private int rate;
        @SerializedName("bits")
        private int bits;
        @SerializedName("channel")
        private int channel;
        @SerializedName("language")
        private String language;

        public int getBits() {
            return bits;
        }

        public int getChannel() {
            return channel;
        }

        public String getFormat() {
            return format;
        }

        public String getLanguage() {
            return language;
        }

        public int getRate() {
            return rate;
        }

        public void setBits(int bits) {
            this.bits = bits;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    public static class RequestDTO implements Serializable {
        @SerializedName("nbest")
        private int nbest;
        /**
         * showUtterances is a boxed Boolean, unlike the primitive ints beside it, so it can be
         * null; unboxing getShowUtterances into a boolean then throws NullPointerException.
         */
        @SerializedName("showUtterances")
        private Boolean showUtterances;
        @SerializedName("sequence")
        private int sequence;
        @SerializedName("workflow")
        private String workflow;

        public int getNbest() {
            return nbest;
        }

        public int getSequence() {
            return sequence;
        }

        public Boolean getShowUtterances() {
            return showUtterances;
        }

        public String getWorkflow() {
            return workflow;
        }

        public void setNbest(int nbest) {
            this.nbest = nbest;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setShowUtterances(Boolean showUtterances) {
            this.showUtterances = showUtterances;
        }

        public void setWorkflow(String workflow) {
            this.workflow = workflow;
        }
    }

    /**
     * Wraps only uid, so a null user section and a present section without a uid are distinct
     * states.
     */
    public static class UserDTO implements Serializable {
        @SerializedName("uid")
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
