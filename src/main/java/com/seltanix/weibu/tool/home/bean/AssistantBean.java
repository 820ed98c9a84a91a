/*
 * Holds one assistant entry as plain getter and setter state with no logic: a title, a
 * description, a user ID, a single picture string and a list of picture strings, carried as a
 * Serializable object.
 */
package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AssistantBean implements Serializable {
    private String Desc;
    private String Pic;
    private String Title;
    private int UserID;
    /**
     * Kept apart from Pic and null until setPics runs; getPics returns this same list object, so a
     * caller's edits change the bean.
     */
    private ArrayList<String> Pics;

    public String getDesc() {
        return Desc;
    }

    public String getPic() {
        return Pic;
    }

    public ArrayList<String> getPics() {
        return Pics;
    }

    public String getTitle() {
        return Title;
    }

    public int getUserID() {
        return UserID;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public void setPics(ArrayList<String> pics) {
        Pics = pics;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
