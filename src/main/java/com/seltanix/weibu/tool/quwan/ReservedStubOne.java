/*
 * Declares an empty final class with no fields or methods.
 */
package com.seltanix.weibu.tool.quwan;

public final class ReservedStubOne {

}
