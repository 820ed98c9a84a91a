/*
 * Holds one static method that has an empty body.
 */
package com.seltanix.weibu.tool.bottle;

public final class BottleStub {
    public static void stub(){
    }
}
