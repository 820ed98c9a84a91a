package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

/**
 * A banner: the image url and the page it opens.
 */
public class BannerBean implements Serializable {

    private String banner;
    private String link;

    public String getBanner() {
        return banner;
    }

    public String getLink() {
        return link;
    }
}
