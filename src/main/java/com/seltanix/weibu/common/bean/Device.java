/*
 * Holds one device's display and identity strings plus an int image id as plain fields with
 * getters and setters; unlike the other beans here, it does not implement Serializable.
 */
package com.seltanix.weibu.common.bean;

public class Device {

    private String name;
    private int imageId;
    /**
     * Func, Pics, Wireless and Title start with capital letters while their setters take lowercase
     * parameters, which is why those setters assign without this.
     */
    private String Func;
    private String deviceid;
    private String Pics;
    private String which_device;
    private String Wireless;
    private String Title;

    /**
     * The no-argument constructor sets which_device to an empty string, so getWhich_device returns
     * "" rather than null until it is set; every other field keeps its default.
     */
    public Device() {

        which_device="";
    }

    /**
     * This constructor fills five fields and leaves deviceid, Func and Pics null; which_device
     * takes whatever is passed, including null.
     */
    public Device(String name, int imageId,String which_device, String Wireless,String Title) {
        this.name = name;
        this.imageId = imageId;
        this.which_device=which_device;
        this.Wireless=Wireless;
        this.Title=Title;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getFunc() {
        return Func;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getPics() {
        return Pics;
    }

    public String getTitle() {
        return Title;
    }

    public String getWhich_device() {
        return which_device;
    }

    public String getWireless() {
        return Wireless;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setFunc(String func) {
        Func = func;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPics(String pics) {
        Pics = pics;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setWhich_device(String which_device) {
        this.which_device = which_device;
    }

    public void setWireless(String wireless) {
        Wireless = wireless;
    }
}
