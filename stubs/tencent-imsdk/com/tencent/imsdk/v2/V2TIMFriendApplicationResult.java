// Stand-in for the Tencent IM SDK (imsdk-plus): the friend requests of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendApplicationResult {
    final int unreadCount;
    final List<V2TIMFriendApplication> friendApplicationList;

    V2TIMFriendApplicationResult(int unreadCount, List<V2TIMFriendApplication> friendApplicationList) {
        this.unreadCount = unreadCount;
        this.friendApplicationList = friendApplicationList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<V2TIMFriendApplication> getFriendApplicationList() {
        return friendApplicationList;
    }
}
