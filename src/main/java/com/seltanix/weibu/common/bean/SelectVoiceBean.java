/*
 * Wraps a list of Voice entries next to the fields inherited from CommonResultBean. Each Voice
 * carries image and audio strings, a title, a long createTime, is_buy and shell integers, and two
 * booleans, currentSelect and isPlay, which have setters like the rest. Callers reach the entries
 * through getList and change them in place, because the list and its elements are handed out as
 * stored.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.tool.home.bean.CommonResultBean;

import java.io.Serializable;
import java.util.List;

public class SelectVoiceBean extends CommonResultBean implements Serializable {

    /**
     * getList and setList pass this exact list reference, so edits made on either side show up in
     * the bean; the field stays null until it is set.
     */
    private List<Voice> list;

    /**
     * Voice is a non-static inner class, so each instance holds a reference to an enclosing
     * SelectVoiceBean and is built with outer.new Voice(); Java serialization writes that
     * enclosing bean along with it.
     */
    public class Voice implements Serializable {
        private int id;
        private String thumb_img;
        private String bg_img;
        private String audio;
        private String title;
        private long createTime;
        private int is_buy;
        private int shell;
        private boolean currentSelect;

        private boolean isPlay;

        public String getAudio() {
            return audio;
        }

        public String getBg_img() {
            return bg_img;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsBuy() {
            return is_buy;
        }

        public int getShell() {
            return shell;
        }

        public String getThumbImg() {
            return thumb_img;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCurrentSelect() {
            return currentSelect;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCurrentSelect(boolean currentSelect) {
            this.currentSelect = currentSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBuy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public void setShell(int shell) {
            this.shell = shell;
        }

        public void setThumbImg(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<Voice> getList() {
        return list;
    }

    public void setList(List<Voice> list) {
        this.list = list;
    }
}
