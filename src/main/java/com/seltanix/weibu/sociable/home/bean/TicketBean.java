/*
 * Serializable holder for one ticket option. Its id and all day and price figures are Strings and
 * only is_recommend is an int; nothing is computed, so day_price is not derived from price and
 * days.
 */
package com.seltanix.weibu.sociable.home.bean;

import java.io.Serializable;

public class TicketBean implements Serializable {

    /**
     * A String here, unlike the int ids of the other beans in this package.
     */
    private String id;
    private String name;
    private String days;
    private String day_price;
    private String price;
    private String discount;
    /**
     * An int flag that defaults to 0 when not set.
     */
    private int is_recommend;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
