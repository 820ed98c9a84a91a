/*
 * Holds two independent name/value string pairs in one serializable object: itemName with
 * itemValue, and itemName2 with itemValue2. Nothing ties the two pairs together, and any field
 * left unset reads as null through its getter.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

public class UserInfoItemBean implements Serializable {

    private String itemName;
    private String itemValue;

    private String itemName2;
    private String itemValue2;
    public String getItemName() {
        return itemName;
    }

    public String getItemName2() {
        return itemName2;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getItemValue2() {
        return itemValue2;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemName2(String itemName2) {
        this.itemName2 = itemName2;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setItemValue2(String itemValue2) {
        this.itemValue2 = itemValue2;
    }
}
