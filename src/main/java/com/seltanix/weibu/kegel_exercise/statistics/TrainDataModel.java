/*
 * Serializable holder for one training record: title, time and level as strings, plus detail rows
 * as a list of string-to-string maps, set and read through plain accessors.
 */
package com.seltanix.weibu.kegel_exercise.statistics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrainDataModel implements Serializable {
    private String level;
    /**
     * The setter stores and the getter returns the same list instance, so a caller that mutates it
     * changes this model; for serialization to succeed the list and its maps must be serializable.
     */
    private List<Map<String, String>> specificData;
    private String time;
    private String title;

    public String getLevel() {
        return this.level;
    }

    public List<Map<String, String>> getSpecificData() {
        return this.specificData;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSpecificData(List<Map<String, String>> specificData) {
        this.specificData = specificData;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
