/*
 * Returns the given value when it is non-null, otherwise a supplier's value, rejecting a null
 * supplier or a null supplied result.
 */
package com.seltanix.weibu.common.utils;

import java.util.Objects;
import java.util.function.Supplier;

public final class OptionalValues {
    public static final <T> T orElseSupply(T optionalValue, Supplier<? extends T> supplier) {
        if (optionalValue != null) {
            return optionalValue;
        }
        // The supplier is checked only on this path, so a null supplier passes when a value is
        // present.
        Objects.requireNonNull(supplier, "supplier");
        T suppliedValue = supplier.get();
        Objects.requireNonNull(suppliedValue, "supplier.get()");
        return suppliedValue;
    }
}
