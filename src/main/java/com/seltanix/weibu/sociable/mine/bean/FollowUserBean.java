package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

/**
 * A row of the follow lists. type 1 follows, 2 is followed by, 3 both ways; status 0 is active and
 * 1 cancelled. following_id / follower_id are the two users of the relation.
 */
public class FollowUserBean implements Serializable {

    private int following_id;
    private int follower_id;
    private int type;
    private int status;
    private String nickname;
    private String avatar;
    private int age;
    private String height;
    private String star;
    private int is_vip;
    private int is_real_user;

    public int getFollowing_id() {
        return following_id;
    }

    public int getFollower_id() {
        return follower_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getStar() {
        return star;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_real_user() {
        return is_real_user;
    }
}
