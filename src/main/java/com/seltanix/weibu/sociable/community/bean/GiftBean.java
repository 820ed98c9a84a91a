package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;

/**
 * A gift of the gift panel: its icon (img), the animation played when sent (gif) and its price in
 * shells (shell_qty).
 */
public class GiftBean implements Serializable {

    private int id;
    private String name;
    private String img;
    private String gif;
    private int shell_qty;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getGif() {
        return gif;
    }

    public int getShell_qty() {
        return shell_qty;
    }
}
