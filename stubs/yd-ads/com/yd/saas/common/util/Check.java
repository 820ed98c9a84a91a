// Stand-in for the YdSDK ad SDK utilities: null checks.
package com.yd.saas.common.util;

import java.util.List;

public class Check {
    private Check() {
    }

    public static <T> T findFirstNonNull(List<T> list) {
        if (list == null) return null;
        for (T t : list) {
            if (t != null) return t;
        }
        return null;
    }
}
