/*
 * Fixed product settings: a numeric id kept as text and the product's display name.
 */
package me.hgj.jetpackmvvm.consts;

import org.jetbrains.annotations.NotNull;

/**
 * 基础
 */
public final class BaseConsts {

    @NotNull
    public final static BaseConsts INSTANCE = new BaseConsts();

    private BaseConsts() {

    }

    /**
     * Stored as a String, so callers compare or send it as text, not as a number.
     */
    @NotNull
    public final static String productId = "414";

    @NotNull
    public final static String productName = "丝瓜";

}
