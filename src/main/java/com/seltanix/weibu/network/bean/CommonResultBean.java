/*
 * Base for API result beans. It carries the shared "response" object parsed by Gson plus a tag,
 * and subclasses add their own fields beside these.
 */
package com.seltanix.weibu.network.bean;

import com.google.gson.annotations.SerializedName;
import com.seltanix.weibu.common.bean.CommonBean;

import java.io.Serializable;

/**
 * 所有请求的公共参数
 */
public class CommonResultBean implements Serializable {
    @SerializedName("response")
    private CommonBean response;
    /**
     * Not annotated, so its key follows the Gson naming in use.
     */
    private String tag;

    public CommonBean getResponse() {
        return response;
    }

    public void setResponse(CommonBean response) {
        this.response = response;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
