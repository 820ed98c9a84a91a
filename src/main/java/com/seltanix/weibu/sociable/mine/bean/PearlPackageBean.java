/*
 * Holds one pearl package as three ints, amount, pearl_id and price, read and written through
 * plain accessors with no validation or price calculation; unset values read 0.
 */
package com.seltanix.weibu.sociable.mine.bean;

import java.io.Serializable;

public class PearlPackageBean implements Serializable {

    private int amount;
    private int pearl_id;
    private int price;

    public int getAmount() {
        return amount;
    }

    public int getPearl_id() {
        return pearl_id;
    }

    public int getPrice() {
        return price;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPearl_id(int pearl_id) {
        this.pearl_id = pearl_id;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
