/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package com.seltanix.weibu.common.utils;

public interface OnImputCompleteListener {
    void onImputComplete();
}
