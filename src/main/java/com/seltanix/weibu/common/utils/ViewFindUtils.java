/*
 * Finds a child view by id and casts it to the type the caller's variable expects, so a wrong type
 * fails at the caller.
 */
package com.seltanix.weibu.common.utils;

import android.view.View;

public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
