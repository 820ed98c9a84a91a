package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.common.tencent.indexbar.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * A city of the city picker; top marks the row pinned above the list (the located city).
 */
public class CityBean extends BaseIndexPinyinBean implements Serializable {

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

    /** The index bar groups the cities by the pinyin of the name; the pinned row stays above the groups. */
    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !top;
    }

    @Override
    public boolean isShowSuspension() {
        return !top;
    }
}
