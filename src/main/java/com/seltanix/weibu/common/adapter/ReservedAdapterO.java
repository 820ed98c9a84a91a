/*
 * Declares an empty final class that has no members or code.
 */
package com.seltanix.weibu.common.adapter;

public final class ReservedAdapterO {
}
