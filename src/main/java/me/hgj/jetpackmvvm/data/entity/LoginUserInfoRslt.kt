/*
 * Wrapper that carries one LoginUserInfo in its data property.
 */
package me.hgj.jetpackmvvm.data.entity

data class LoginUserInfoRslt(
        val data: LoginUserInfo
)
