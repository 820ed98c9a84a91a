/*
 * The base for rows of an indexed list. It carries the group tag and two hooks that, by default,
 * put every row into pinyin sorting and give it a group header.
 */
package com.seltanix.weibu.common.tencent.indexbar;

/**
 * 索引列表的一项：baseIndexTag 是它所在分组的标题（首字母），也是悬浮标题的文字
 */
public abstract class BaseIndexBean {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /** 是否按拼音排序、算首字母；置顶的项不需要 */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** 是否显示分组的悬浮标题 */
    public boolean isShowSuspension() {
        return true;
    }
}
