package com.seltanix.weibu.widget

/**
 * Side of a TextView a compound drawable goes on; NONE clears them.
 */
enum class Direction {
    NONE, LEFT, TOP, RIGHT, BOTTOM
}
