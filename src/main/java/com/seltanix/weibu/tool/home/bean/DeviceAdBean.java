package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;

/**
 * The advert of the device screen: its image (banner) and the page it opens.
 */
public class DeviceAdBean implements Serializable {

    private String banner;
    private String link;

    public String getBanner() {
        return banner;
    }

    public String getLink() {
        return link;
    }
}
