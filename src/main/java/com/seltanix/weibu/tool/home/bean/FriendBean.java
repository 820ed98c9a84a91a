/*
 * Holds one user entry as string uid, name, avatar, id and two further strings, plus an isFriend
 * flag, all set and read directly through accessors without checks.
 */
package com.seltanix.weibu.tool.home.bean;

import java.io.Serializable;

public class FriendBean implements Serializable {
    private String uid;
    private String uname;
    private String avatar;
    /**
     * Both uid and id are Strings, so comparing them between entries needs equals rather than ==.
     */
    private String id;
    private String fzimu;

    private String idnum;

    public String getAvatar() {
        return avatar;
    }

    public String getFzimu() {
        return fzimu;
    }

    public String getId() {
        return id;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public void setAvatar(String Avatar) {
        this.avatar = Avatar;
    }

    public void setFzimu(String fzimu) {
        this.fzimu = fzimu;
    }

    public void setId(String Id) {
        this.id = Id;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public void setUid(String Uid) {
        this.uid = Uid;
    }

    public void setUname(String Uname) {
        this.uname = Uname;
    }


    /**
     * Exposed as the bean property friend through isFriend and setFriend, and false until set.
     */
    private boolean isFriend;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }
}
