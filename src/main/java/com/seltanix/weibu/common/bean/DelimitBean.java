/*
 * Carries a titled list of integers together with a creation time, as an entry that the IndexBar
 * base class indexes by its title through getTarget.
 */
package com.seltanix.weibu.common.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class DelimitBean extends BaseIndexPinyinBean {
    private String title;//列表标题
    private String time;//创建时间
    private List<Integer> data;//列表数据

    public DelimitBean() {
    }

    /**
     * The arguments arrive as time, then title, then data, which differs from the field order;
     * swapping the two strings would index the entry by its time.
     */
    public DelimitBean(String time, String title, List<Integer> data) {
        this.title = title;
        this.time = time;
        this.data = data;
    }

    public List<Integer> getData() {
        return data;
    }

    @Override
    public String getTarget() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * These setters return this so that calls can be chained, for example new
     * DelimitBean().setTitle(t).setTime(s).
     */
    public DelimitBean setData(List<Integer> data) {
        this.data = data;
        return this;
    }

    public DelimitBean setTime(String time) {
        this.time = time;
        return this;
    }

    public DelimitBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
