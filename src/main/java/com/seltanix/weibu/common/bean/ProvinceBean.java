package com.seltanix.weibu.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of prcitylist.json with its cities under "children".
 */
public class ProvinceBean implements Serializable {

    private String name;
    private ArrayList<CityBean> children;

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getChildren() {
        return children;
    }
}
