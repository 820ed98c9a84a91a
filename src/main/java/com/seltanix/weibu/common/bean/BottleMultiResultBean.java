/*
 * Holds three independent integer fields, fishingBottleNum, emptyBottleNum and actualPayment, each
 * starting at 0 and read or written directly with no checks. Unlike the other beans beside it,
 * this class does not implement Serializable.
 */
package com.seltanix.weibu.common.bean;

public class BottleMultiResultBean {

    private int fishingBottleNum = 0;
    private int emptyBottleNum = 0;
    private int actualPayment = 0;

    public int getActualPayment() {
        return actualPayment;
    }

    public int getEmptyBottleNum() {
        return emptyBottleNum;
    }

    public int getFishingBottleNum() {
        return fishingBottleNum;
    }

    public void setActualPayment(int actualPayment) {
        this.actualPayment = actualPayment;
    }

    public void setEmptyBottleNum(int emptyBottleNum) {
        this.emptyBottleNum = emptyBottleNum;
    }

    public void setFishingBottleNum(int fishingBottleNum) {
        this.fishingBottleNum = fishingBottleNum;
    }
}
