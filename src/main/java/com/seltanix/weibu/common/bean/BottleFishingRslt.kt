/*
 * Result holding a single Bottle under the bottle key.
 */
package com.seltanix.weibu.common.bean

data class BottleFishingRslt(val bottle: Bottle)
