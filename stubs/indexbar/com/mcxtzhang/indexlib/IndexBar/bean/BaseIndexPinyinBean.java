// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (mcxtzhang, not served): the base of the
// list items that an index bar sorts by the pinyin of getTarget() and groups under a suspended header.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    /** The text the item is indexed by. */
    public abstract String getTarget();

    /** Whether getTarget() must be turned into pinyin before sorting. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether the item shows under a suspended group header. */
    public boolean isShowSuspension() {
        return true;
    }
}
