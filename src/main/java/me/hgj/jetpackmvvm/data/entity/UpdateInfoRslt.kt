/*
 * Wrapper that carries one UpdateInfo in its data property.
 */
package me.hgj.jetpackmvvm.data.entity

data class UpdateInfoRslt(
        val data: UpdateInfo
)
