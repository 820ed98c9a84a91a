// Stand-in for the WISER framework's WISERCheck (not served): null and emptiness checks.
package com.wiser.library.util;

public class WISERCheck {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
