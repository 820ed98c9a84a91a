/*
 * A plain holder that pairs an emoji's text code with its bitmap. The icon is transient, so a
 * serialized Emoji keeps only the code and comes back with a null icon.
 */
package com.seltanix.weibu.common.tencent.face;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 一个表情：filter 是它在文字里的代码（如 "[TUIEmoji_Smile]"），icon 是图
 */
public class Emoji implements Serializable {

    private String filter;
    private transient Bitmap icon;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
