/*
 * Groups integer type codes as public constants; the private constructor leaves INSTANCE as the
 * only object of this class.
 */
package com.seltanix.weibu.common.bean;

import org.jetbrains.annotations.NotNull;

public final class BottleType {

    public static final int NORMAL = 0;
    public static final int STAR = 41;
    public static final int VOICE = 42;
    public static final int KING = 43;

    @NotNull
    public static final BottleType INSTANCE = new BottleType();

    private BottleType() {
    }
}
