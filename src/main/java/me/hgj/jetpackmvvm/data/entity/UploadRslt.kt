/*
 * Wraps the list of URL strings returned as one upload result.
 */
package me.hgj.jetpackmvvm.data.entity

data class UploadRslt(
    val url: List<String>,
)
