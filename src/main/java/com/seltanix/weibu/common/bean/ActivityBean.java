/*
 * Holds one purchasable activity package as parsed by Gson: prices, durations and end times, an
 * image, a title, and a list of contained items. Fields marked @SerializedName use the given JSON
 * key; giftDuration, orderType, packageBody, shellId and isShowDuration are matched by their own
 * field names. Keys missing from the JSON leave the field at its Java default: 0, false or null.
 * Serializable, so the package and its item list can be written with Java serialization.
 */
package com.seltanix.weibu.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActivityBean implements Serializable {
    /**
     * The JSON key and the field name share the underscore spelling, so the accessors carry it
     * too.
     */
    @SerializedName(value = "apple_product_id")
    private String apple_product_id;
    @SerializedName(value = "duration")
    private int duration;
    /**
     * Held as a long, while duration is an int; the units are whatever the server sends.
     */
    @SerializedName(value = "end_time")
    private long endTime;
    private long giftDuration;
    @SerializedName(value = "gift_end_time")
    private long giftEndTime;
    @SerializedName(value = "img")
    private String img;
    private int orderType;
    @SerializedName(value = "origin_price")
    private int originPrice;
    /**
     * Null when the JSON has no packageBody key, so callers must check before iterating.
     */
    private List<PackageBodyBean> packageBody;
    @SerializedName(value = "price")
    private int price;
    private int shellId;
    @SerializedName(value = "title")
    private String title;
    /**
     * Gson reads the field directly, so the getter name isBuy() plays no part in parsing.
     */
    @SerializedName(value = "isBuy")
    private boolean isBuy;
    private boolean isShowDuration;
    @SerializedName(value = "isShow")
    private boolean isShow;

    /**
     * The accessor pair is named isShow/setShow but reads and writes the isShow field.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


    public boolean isShowDuration() {
        return isShowDuration;
    }

    public void setShowDuration(boolean showDuration) {
        isShowDuration = showDuration;
    }


    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getApple_product_id() {
        return apple_product_id;
    }

    public void setApple_product_id(String apple_product_id) {
        this.apple_product_id = apple_product_id;
    }

    public int getShellId() {
        return shellId;
    }

    public void setShellId(int shellId) {
        this.shellId = shellId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getGiftDuration() {
        return giftDuration;
    }

    public void setGiftDuration(long giftDuration) {
        this.giftDuration = giftDuration;
    }

    public long getGiftEndTime() {
        return giftEndTime;
    }

    public void setGiftEndTime(long giftEndTime) {
        this.giftEndTime = giftEndTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public List<PackageBodyBean> getPackageBody() {
        return packageBody;
    }

    public void setPackageBody(List<PackageBodyBean> packageBody) {
        this.packageBody = packageBody;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing ActivityBean,
     * and serializing an item also serializes that outer bean.
     */
    public class PackageBodyBean implements Serializable {
        private int itemType;
        private String name;
        private int num;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
