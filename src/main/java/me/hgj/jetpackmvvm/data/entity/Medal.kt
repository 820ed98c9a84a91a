/*
 * Immutable medal record with a numeric id plus name, description and image strings.
 */
package me.hgj.jetpackmvvm.data.entity

data class Medal(
        val desc: String,
        val id: Int,
        val img: String,
        val name: String
)
