/*
 * Declares a final class with no fields or methods.
 */
package com.seltanix.weibu.common.utils;

public final class ReservedHelperT {
}
