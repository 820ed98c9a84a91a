/*
 * Wraps a single UserInfo value under the field data as one result object.
 */
package me.hgj.jetpackmvvm.data.entity

data class UserInfoRslt(
    val data:UserInfo,
)
