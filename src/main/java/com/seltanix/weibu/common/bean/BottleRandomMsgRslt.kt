/*
 * Result carrying a list of BottleTpl templates under tpls.
 */
package com.seltanix.weibu.common.bean

data class BottleRandomMsgRslt(val tpls: List<BottleTpl>)
