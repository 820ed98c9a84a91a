/*
 * Carries one IM connection event: a status value and, optionally, a list of user online statuses
 * that defaults to null.
 */
package com.seltanix.weibu.im.bean

import com.tencent.imsdk.v2.V2TIMUserStatus

data class IMConnectBean(
    var status: ConnectStatus,
    var userStatusList: List<V2TIMUserStatus>? = null
) {

    enum class ConnectStatus {
        Connecting, //正在连接
        ConnectSuccess, //连接成功
        ConnectFailed, //连接失败
        KickedOffline, //被踢下线
        SigExpired, //签名过期
        UserStatusChanged //用户在线状态变更
    }
}
