/*
 * Holds a result list of Plot entries on top of CommonResultBean. Each Plot carries ids, a title,
 * a thumbnail string, a buy marker, a shell amount, a status, a creation time, an isPlay flag,
 * device names, a barCodes string and an optional SceneDTO. SceneDTO holds a zip string and
 * thirteen scene fields, each a list of string lists. No method here fills or checks any of them,
 * so every field reads null or zero until it is set.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.tool.home.bean.CommonResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * 剧情基本数据
 */

public class PlotDataBean extends CommonResultBean implements Serializable {

    /**
     * list stays null until setList is called, and getList returns the stored list itself, so
     * edits made through it change this bean.
     */
    private List<Plot> list;

    /**
     * Plot is a static nested class, so it can be built on its own with new PlotDataBean.Plot().
     */
    public static class Plot implements Serializable {

        private SceneDTO scene;
        private int id;
        private int seller_id;
        private String title;
        private String thumb_img;
        /**
         * is_buy is an int rather than a boolean, so code reading getIsBuy must compare it with a
         * value instead of using it directly as a condition.
         */
        private int is_buy;
        private int shell;
        private int status;
        private long create_time;
        /**
         * isPlay starts false and changes only through setPlay.
         */
        private boolean isPlay;
        /**
         * device_name keeps the array that was passed in, and getDevice_name returns that same
         * array, so writing into it changes the Plot.
         */
        private String[] device_name;
        private String barCodes;

        public String getBarCodes() {
            return barCodes;
        }

        public void setBarCodes(String barCodes) {
            this.barCodes = barCodes;
        }

        public String[] getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String[] device_name) {
            this.device_name = device_name;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public SceneDTO getScene() {
            return scene;
        }

        public void setScene(SceneDTO scene) {
            this.scene = scene;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(int seller_id) {
            this.seller_id = seller_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The accessors for thumb_img, is_buy and create_time use camel case (getThumbImg,
         * getIsBuy, getCreateTime) while the fields keep underscores. Bean-property tools
         * therefore see thumbImg, isBuy and createTime, whereas Java serialization uses the field
         * names.
         */
        public String getThumbImg() {
            return thumb_img;
        }

        public void setThumbImg(String thumbImg) {
            this.thumb_img = thumbImg;
        }

        public int getIsBuy() {
            return is_buy;
        }

        public void setIsBuy(int isBuy) {
            this.is_buy = isBuy;
        }

        public int getShell() {
            return shell;
        }

        public void setShell(int shell) {
            this.shell = shell;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return create_time;
        }

        public void setCreateTime(long create_time) {
            this.create_time = create_time;
        }

        public static class SceneDTO implements Serializable {

            /**
             * zip is a plain string stored next to the scene lists; nothing here reads it or
             * derives anything from it.
             */
            private String zip;
            /**
             * Each scene field is a list of string lists; for example, dorm = [[a, b], [c]] holds
             * two groups. An unset field is null rather than empty, so check it before iterating.
             */
            private List<List<String>> dorm;
            private List<List<String>> office;
            private List<List<String>> utilityRoom;
            private List<List<String>> classroom;
            private List<List<String>> rooftop;
            private List<List<String>> playground;
            private List<List<String>> life;
            private List<List<String>> weekend;
            private List<List<String>> wardRounds;
            private List<List<String>> room;
            private List<List<String>> dating;
            private List<List<String>> nursesRoom;
            private List<List<String>> cohabitation;

            public String getZip() {
                return zip;
            }

            public void setZip(String zip) {
                this.zip = zip;
            }

            public List<List<String>> getDorm() {
                return dorm;
            }

            public void setDorm(List<List<String>> dorm) {
                this.dorm = dorm;
            }

            public List<List<String>> getOffice() {
                return office;
            }

            public void setOffice(List<List<String>> office) {
                this.office = office;
            }

            public List<List<String>> getUtilityRoom() {
                return utilityRoom;
            }

            public void setUtilityRoom(List<List<String>> utilityRoom) {
                this.utilityRoom = utilityRoom;
            }

            public List<List<String>> getClassroom() {
                return classroom;
            }

            public void setClassroom(List<List<String>> classroom) {
                this.classroom = classroom;
            }

            public List<List<String>> getRooftop() {
                return rooftop;
            }

            public void setRooftop(List<List<String>> rooftop) {
                this.rooftop = rooftop;
            }

            public List<List<String>> getPlayground() {
                return playground;
            }

            public void setPlayground(List<List<String>> playground) {
                this.playground = playground;
            }

            public List<List<String>> getLife() {
                return life;
            }

            public void setLife(List<List<String>> life) {
                this.life = life;
            }

            public List<List<String>> getWeekend() {
                return weekend;
            }

            public void setWeekend(List<List<String>> weekend) {
                this.weekend = weekend;
            }

            public List<List<String>> getWardRounds() {
                return wardRounds;
            }

            public void setWardRounds(List<List<String>> wardRounds) {
                this.wardRounds = wardRounds;
            }

            public List<List<String>> getRoom() {
                return room;
            }

            public void setRoom(List<List<String>> room) {
                this.room = room;
            }

            public List<List<String>> getDating() {
                return dating;
            }

            public void setDating(List<List<String>> dating) {
                this.dating = dating;
            }

            public List<List<String>> getNursesRoom() {
                return nursesRoom;
            }

            public void setNursesRoom(List<List<String>> nursesRoom) {
                this.nursesRoom = nursesRoom;
            }

            public List<List<String>> getCohabitation() {
                return cohabitation;
            }

            public void setCohabitation(List<List<String>> cohabitation) {
                this.cohabitation = cohabitation;
            }
        }
    }

    /**
     * getList and setList come after the nested classes but belong to the outer bean; their
     * declared type List<PlotDataBean.Plot> is the same as List<Plot>.
     */
    public List<PlotDataBean.Plot> getList() {
        return list;
    }

    public void setList(List<PlotDataBean.Plot> list) {
        this.list = list;
    }


}
