/*
 * Adds the computed pinyin that serves as the sort key. Subclasses supply getTarget, the raw text
 * from which IndexBar derives both the pinyin and the tag.
 */
package com.seltanix.weibu.common.tencent.indexbar;

/**
 * 按 getTarget() 的拼音排序、分组的列表项
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** 拿来排序的文字，如名称 */
    public abstract String getTarget();
}
