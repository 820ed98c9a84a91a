/*
 * Immutable holder for a logged-in user's profile and session identifiers; every field is a String
 * except the Int isComplete.
 */
package me.hgj.jetpackmvvm.data.entity

data class LoginUserInfo(
        val avatar: String,
        val groupid: String,
        val idnum: String,
        val isComplete: Int,
        val isnew: String,
        val nickname: String,
        val realname: String,
        val sessionid: String,
        val userid: String,
        val username: String
)
