/*
 * Carries advertisement data on top of the response, tag and flag it inherits from
 * CommonResultBean, so one object holds both the shared reply fields and the ad's id, title,
 * image, link and per-platform strings. The nested Detail type separately groups a button name, a
 * URL and an image list.
 */
package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;
import java.util.List;

public class BindDeviceAdBean extends CommonResultBean implements Serializable{
    private int id;
    private String title;
    private String img;
    private String link;
    /**
     * The iOS and Android values sit in separate fields and nothing here picks between them, so
     * the reader chooses by platform.
     */
    private String iosDeviceAd;
    private String androidDeviceAd;

    public String getAndroidDeviceAd() {
        return androidDeviceAd;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIosDeviceAd() {
        return iosDeviceAd;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setAndroidDeviceAd(String androidDeviceAd) {
        this.androidDeviceAd = androidDeviceAd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIosDeviceAd(String iosDeviceAd) {
        this.iosDeviceAd = iosDeviceAd;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared as a non-static inner class, so a Detail can only be built from an enclosing
     * BindDeviceAdBean instance, and Java serialization of a Detail also writes that enclosing
     * object.
     */
    public class Detail implements Serializable{
        private String button_name;
        private String url;
        private List<String> imgs;

        public String getButton_name() {
            return button_name;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getUrl() {
            return url;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
