/*
 * Holds one AI chat API result as parsed by Gson. It carries the shared response envelope from
 * CommonResultBean plus chat messages, the role list, call and voice values, and paging values.
 * The class only stores and returns values and has no logic of its own. The JSON keys in the
 * annotations are therefore the whole contract with the server: renaming one leaves that field at
 * its default without any error.
 */
package com.seltanix.weibu.network.bean;

import com.google.gson.annotations.SerializedName;
import com.seltanix.weibu.common.bean.VoiceConfigBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AiChatResultBean extends CommonResultBean implements Serializable {

    private ArrayList<AiChatMsgBean> aiChatMsgBeans;
    /**
     * Filled from the JSON key "list"; stays null when that key is absent from the response.
     */
    @SerializedName(value = "list")
    private ArrayList<AiChatRoleBean> aiChatRoleBeans;
    @SerializedName("callId")
    private int callId;
    @SerializedName("audio")
    private String audio;
    @SerializedName("msg")
    private String msg;
    @SerializedName("voiceTime")
    private int voiceTime;
    @SerializedName("msgNum")
    private int msgNum;
    /**
     * Gson runs the implicit no-arg constructor, so this default of 100 survives when "page_size"
     * is missing and is replaced only when the key is present.
     */
    @SerializedName("page_size")
    private int pageSize = 100;
    @SerializedName("page")
    private int page;
    @SerializedName("voiceCallShell")
    private int voiceCallShell;

    /**
     * The getter and setter are named isGet and setGet, following the bean convention for an
     * is-prefixed boolean field.
     */
    @SerializedName("isGet")
    private boolean isGet;

    /**
     * Not annotated, so like aiChatMsgBeans its key is left to Gson's naming. Java serialization
     * of this Serializable bean also needs VoiceConfigBean to be serializable.
     */
    private VoiceConfigBean voiceConfigBean;

    public ArrayList<AiChatMsgBean> getAiChatMsgBeans() {
        return aiChatMsgBeans;
    }

    public void setAiChatMsgBeans(ArrayList<AiChatMsgBean> aiChatMsgBeans) {
        this.aiChatMsgBeans = aiChatMsgBeans;
    }

    public ArrayList<AiChatRoleBean> getAiChatRoleBeans() {
        return aiChatRoleBeans;
    }

    public void setAiChatRoleBeans(ArrayList<AiChatRoleBean> aiChatRoleBeans) {
        this.aiChatRoleBeans = aiChatRoleBeans;
    }

    public int getCallId() {
        return callId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getVoiceCallShell() {
        return voiceCallShell;
    }

    public void setVoiceCallShell(int voiceCallShell) {
        this.voiceCallShell = voiceCallShell;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public VoiceConfigBean getVoiceConfigBean() {
        return voiceConfigBean;
    }

    public void setVoiceConfigBean(VoiceConfigBean voiceConfigBean) {
        this.voiceConfigBean = voiceConfigBean;
    }
}
