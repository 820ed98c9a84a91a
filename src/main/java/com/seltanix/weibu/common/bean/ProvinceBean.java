package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.common.tencent.indexbar.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province of prcitylist.json with its cities under "children".
 */
public class ProvinceBean extends BaseIndexPinyinBean implements Serializable {

    private String name;
    private ArrayList<CityBean> children;

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getChildren() {
        return children;
    }

    /** The index bar groups the provinces by the pinyin of the name. */
    @Override
    public String getTarget() {
        return name;
    }
}
