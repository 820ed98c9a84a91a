/*
 * Describes one AI chat role sent by the server, mapped from JSON by Gson through the annotated
 * keys. It only carries values through getters and setters. AiChatResultBean holds a list of these
 * under the key "list".
 */
package com.seltanix.weibu.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AiChatRoleBean implements Serializable {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("character")
    private String character;
    /**
     * A primitive int, so a missing or null "id" leaves 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("img")
    private String img;
    @SerializedName("intro")
    private String intro;
    @SerializedName("name")
    private String name;
    /**
     * The server uses snake_case "role_bg" while the field is camelCase, which is why the explicit
     * key is needed.
     */
    @SerializedName("role_bg")
    private String roleBg;
    /**
     * Received as a number; what each value means is decided outside this class.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("story")
    private String story;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleBg() {
        return roleBg;
    }

    public void setRoleBg(String roleBg) {
        this.roleBg = roleBg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }
}
