// Stand-in for XPopup's XPopupUtils (li-xiaojun, not served): unit helpers.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
