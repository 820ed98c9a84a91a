package com.seltanix.weibu.common.bean;

import java.io.Serializable;

/**
 * A city of the city picker; top marks the row pinned above the list (the located city).
 */
public class CityBean implements Serializable {

    private String name;
    private boolean top;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
