/*
 * Wraps a list of banners in a result bean that extends CommonResultBean. Each BannerBean holds an
 * image, a title, two link strings and a jump code, and may carry a Detail with a button name, an
 * image list and a url. isToNativePage turns the jump code into a yes-or-no answer.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.tool.home.bean.CommonResultBean;

import java.io.Serializable;
import java.util.List;

public class IbBannerBean extends CommonResultBean implements Serializable {

    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }

    public static class BannerBean implements Serializable {

        private int id;
        private int isJump;
        private int openMethod;
        private String img;
        private String link;
        /**
         * link and androidLink are separate strings with no fallback between them, so getLink
         * never returns androidLink.
         */
        private String androidLink;
        private String title;
        private Detail detail;
        /**
         * The initialiser sets this to true at construction, so it becomes false only through
         * setPaddingStatusBar(false); Java deserialization restores the value from the stream
         * instead of running this initialiser.
         */
        private boolean paddingStatusBar = true;//标题需要适配状态栏

        /**
         * Only an isJump of exactly 0 counts as native; 1 or any other value, negatives included,
         * returns false. A banner whose isJump was never set reads 0 and is therefore treated as
         * native.
         */
        public boolean isToNativePage() {
            return isJump == 0;
        }

        public boolean isPaddingStatusBar() {
            return paddingStatusBar;
        }

        public void setPaddingStatusBar(boolean paddingStatusBar) {
            this.paddingStatusBar = paddingStatusBar;
        }

        public String getAndroidLink() {
            return androidLink;
        }

        public Detail getDetail() {
            return detail;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIsJump() {
            return isJump;
        }

        public String getLink() {
            return link;
        }

        public int getOpenMethod() {
            return openMethod;
        }

        public void setOpenMethod(int openMethod) {
            this.openMethod = openMethod;
        }

        public String getTitle() {
            return title;
        }

        public void setAndroidLink(String androidLink) {
            this.androidLink = androidLink;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsJump(int isJump) {
            this.isJump = isJump;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Detail is a static nested class, so it can be created without a BannerBean; setImgs
         * stores the list it is given, not a copy.
         */
        public static class Detail implements Serializable {

            private String button_name;
            private List<String> imgs;
            private String url;

            public String getButton_name() {
                return button_name;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public String getUrl() {
                return url;
            }

            public void setButton_name(String buttonName) {
                this.button_name = buttonName;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
