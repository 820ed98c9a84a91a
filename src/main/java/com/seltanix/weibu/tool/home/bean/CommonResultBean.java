/*
 * Base reply holder whose response, tag and flag are inherited by BindDeviceAdBean, IbResultBean
 * and SwitchDetailsBean, so each of those results carries these three values beside its own data.
 */
package com.seltanix.weibu.tool.home.bean;

import com.seltanix.weibu.common.bean.CommonBean;

import java.io.Serializable;

/**
 * 通用返回消息bean
 */
public class CommonResultBean implements Serializable {

    private CommonBean response;
    private String tag;
    /**
     * Exposed as the bean property hasSj through isHasSj and setHasSj, and false until set.
     */
    private boolean isHasSj;

    public CommonBean getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }

    public boolean isHasSj() {
        return isHasSj;
    }

    public void setHasSj(boolean hasSj) {
        isHasSj = hasSj;
    }

    public void setResponse(CommonBean response) {
        this.response = response;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
