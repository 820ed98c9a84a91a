/*
 * Holds thirteen independent int values, one per named mission, each with its own getter and
 * setter and nothing that combines or checks them. All start at 0, so an instance built without
 * setters reads 0 for every mission. Like the other beans here, it is Serializable without a
 * declared serialVersionUID, so changing the field list breaks reading of earlier serialized
 * copies.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class MissionBean implements Serializable {

    /**
     * Fields are declared in alphabetical order and the accessors below follow the same order, so
     * a missing pair is easy to spot when a mission is added.
     */
    private int bind_phone;
    private int comment_dynamic;
    private int complete_material;
    private int hello_lady;
    private int like_dynamic;
    private int perfect_photo;
    private int post_dynamic;
    private int real_person;
    private int share_coins;
    private int verified;
    private int video_call;
    private int voice_call;
    private int voice_sign;

    public int getBind_phone() {
        return bind_phone;
    }

    public int getComment_dynamic() {
        return comment_dynamic;
    }

    public int getComplete_material() {
        return complete_material;
    }

    public int getHello_lady() {
        return hello_lady;
    }

    public int getLike_dynamic() {
        return like_dynamic;
    }

    public int getPerfect_photo() {
        return perfect_photo;
    }

    public int getPost_dynamic() {
        return post_dynamic;
    }

    public int getReal_person() {
        return real_person;
    }

    public int getShare_coins() {
        return share_coins;
    }

    public int getVerified() {
        return verified;
    }

    public int getVideo_call() {
        return video_call;
    }

    public int getVoice_call() {
        return voice_call;
    }

    public int getVoice_sign() {
        return voice_sign;
    }

    public void setBind_phone(int bind_phone) {
        this.bind_phone = bind_phone;
    }

    public void setComment_dynamic(int comment_dynamic) {
        this.comment_dynamic = comment_dynamic;
    }

    public void setComplete_material(int complete_material) {
        this.complete_material = complete_material;
    }

    public void setHello_lady(int hello_lady) {
        this.hello_lady = hello_lady;
    }

    public void setLike_dynamic(int like_dynamic) {
        this.like_dynamic = like_dynamic;
    }

    public void setPerfect_photo(int perfect_photo) {
        this.perfect_photo = perfect_photo;
    }

    public void setPost_dynamic(int post_dynamic) {
        this.post_dynamic = post_dynamic;
    }

    public void setReal_person(int real_person) {
        this.real_person = real_person;
    }

    public void setShare_coins(int share_coins) {
        this.share_coins = share_coins;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setVideo_call(int video_call) {
        this.video_call = video_call;
    }

    public void setVoice_call(int voice_call) {
        this.voice_call = voice_call;
    }

    /**
     * Last of the pairs. A new mission field needs both a getter and a setter like these;
     * otherwise bean introspection will not treat it as a read-write property.
     */
    public void setVoice_sign(int voice_sign) {
        this.voice_sign = voice_sign;
    }

}
