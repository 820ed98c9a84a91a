/*
 * Describes one mode entry as a string code and name, an optional description, and three int
 * values for images and an item background, filled through one of three constructors or through
 * setters. No logic runs beyond storing and returning values.
 */
package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;

public class HomeModeBean implements Serializable {
    private String code;
    private String name;
    private String description;
    private int img;
    private int defaultImg;
    private int itemBg;

    /**
     * The parameter order puts defaultImg before img, the reverse of the field order; for example,
     * calling it with (c, n, d, 5, 9, 3) stores defaultImg 5, img 9 and itemBg 3.
     */
    public HomeModeBean(String code, String name, String description, int defaultImg, int img, int itemBg) {
        this.code = code;
        this.name = name;
        this.description = description;
        this.defaultImg = defaultImg;
        this.img = img;
        this.itemBg = itemBg;
    }

    /**
     * Leaves description null and defaultImg 0, so beans built this way return those defaults from
     * their getters.
     */
    public HomeModeBean(String code, String name, int img, int itemBg) {
        this.code = code;
        this.name = name;
        this.img = img;
        this.itemBg = itemBg;
    }

    /**
     * Leaves both strings null and all three ints 0 until the setters fill them.
     */
    public HomeModeBean() {
    }

    public String getCode() {
        return code;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    public String getDescription() {
        return description;
    }

    public int getImg() {
        return img;
    }

    public int getItemBg() {
        return itemBg;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setItemBg(int itemBg) {
        this.itemBg = itemBg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
