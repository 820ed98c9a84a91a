/*
 * Holds one bottom-menu entry: its name, a gravity defaulting to CENTER_VERTICAL, an icon and a
 * direction.
 */
package com.seltanix.weibu.ui.dialog.bean

import android.view.Gravity
import com.seltanix.weibu.widget.Direction

data class MenuBottomBean(
    var name: String,
    var gravity: Int = Gravity.CENTER_VERTICAL,
    var icon: Int = 0,
    var direction: Direction = Direction.NONE
)
