/*
 * Holds a permission settings row: which permission, its icon, title, description, and on state.
 */
package com.seltanix.weibu.tool.mine.bean

data class PermissionSettingBean(
    var type: PermissionType,
    var icon: Int,
    var title: Int,
    var desc: Int,
    var isOpen: Boolean
) {
    enum class PermissionType {
        BLUETOOTH, CAMERA, ALBUM, LOCATION, MIC
    }
}
