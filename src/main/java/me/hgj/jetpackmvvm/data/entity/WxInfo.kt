/*
 * Holds one user's profile: ids, nickname, sex code, location, avatar URL, session key and
 * privilege list. It is Serializable, so sessionKey and the privilege entries must also serialize
 * at runtime.
 */
package me.hgj.jetpackmvvm.data.entity

import java.io.Serializable

data class WxInfo(
    var openid: String,
    var nickname: String,
    var sex: Int,
    var province: String,
    var city: String,
    var country: String,
    var headimgurl: String,
    var unionid: String,
    var sessionKey: Any,
    var privilege: List<*>
) : Serializable
