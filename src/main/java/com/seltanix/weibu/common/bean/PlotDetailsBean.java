/*
 * Describes one labelled node on a timeline: a name, an id and a time, its audio resource ids, a
 * map of string lists keyed by integer, and whether the node is selected.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class PlotDetailsBean implements Serializable {
    private List<Integer> audioList;//音频资源
    /**
     * LinkedHashMap keeps insertion order, so iterating lableMap yields keys in the order they
     * were put rather than sorted by key; for example, putting 30 and then 10 iterates 30 first.
     */
    private LinkedHashMap<Integer,List<String>> lableMap;//时间轴集合
    private String name;//标签名
    private int nodeTime;//时间
    private int id;//标签id
    /**
     * selectNodeState starts false, and setSelectNodeState is the only way to change it.
     */
    private boolean selectNodeState;//是否点击当前节点

    public List<Integer> getAudioList() {
        return audioList;
    }

    public int getId() {
        return id;
    }

    public LinkedHashMap<Integer,List<String>> getLableMap() {
        return lableMap;
    }

    public String getName() {
        return name;
    }

    public int getNodeTime() {
        return nodeTime;
    }

    public boolean isSelectNodeState() {
        return selectNodeState;
    }

    public void setAudioList(List<Integer> audioList) {
        this.audioList = audioList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLableMap(LinkedHashMap<Integer,List<String>> lableMap) {
        this.lableMap = lableMap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeTime(int nodeTime) {
        this.nodeTime = nodeTime;
    }

    public void setSelectNodeState(boolean selectNodeState) {
        this.selectNodeState = selectNodeState;
    }
}
