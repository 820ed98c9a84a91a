// Stand-in for the Tencent IM SDK (imsdk-plus) friendship manager: friends (anyone may add anyone),
// remarks and blacklists of the logged-in user in the in-memory service.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMStore.*;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        add(friendListeners, listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        friendListeners.remove(listener);
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : me.friends.keySet()) out.add(friendInfo(me, id));
        }
        value(callback, out);
    }

    /** Changes the remark of a friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        V2TIMFriendInfo changed;
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null || !me.friends.containsKey(info.userID)) {
                fail(callback, ERR_NOT_FRIEND, "not a friend");
                return;
            }
            me.friends.put(info.userID, info.friendRemark == null ? "" : info.friendRemark);
            changed = friendInfo(me, info.userID);
            conversationChanged(me, info.userID, false, totalUnread(me));
        }
        ok(callback);
        post(() -> {
            for (V2TIMFriendshipListener l : friendListeners) l.onFriendInfoChanged(one(changed));
        });
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMFriendOperationResult result;
        V2TIMFriendInfo added = null;
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String id = application == null ? null : application.userID;
            if (id == null || id.isEmpty()) {
                failValue(callback, ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            User peer = user(id);
            if (me.friends.containsKey(id)) {
                result = new V2TIMFriendOperationResult(id, ERR_FRIEND_EXIST, "Err_SNS_FriendAdd_Friend_Exist");
            } else if (me.blacklist.contains(id)) {
                result = new V2TIMFriendOperationResult(id, ERR_IN_SELF_BLACKLIST, "Err_SNS_FriendAdd_Friend_In_Self_BlackList");
            } else if (peer.blacklist.contains(me.id)) {
                result = new V2TIMFriendOperationResult(id, ERR_IN_PEER_BLACKLIST_ADD, "Err_SNS_FriendAdd_Friend_In_Peer_BlackList");
            } else {
                me.friends.put(id, application.friendRemark == null ? "" : application.friendRemark);
                if (application.addType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH && !peer.friends.containsKey(me.id)) {
                    peer.friends.put(me.id, "");
                }
                result = new V2TIMFriendOperationResult(id, 0, "");
                added = friendInfo(me, id);
            }
        }
        value(callback, result);
        if (added != null) {
            V2TIMFriendInfo info = added;
            post(() -> {
                for (V2TIMFriendshipListener l : friendListeners) l.onFriendListAdded(one(info));
            });
        }
    }

    /** deleteType V2TIM_FRIEND_TYPE_BOTH also removes this user from the other's friends. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType,
                                     V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                if (me.friends.remove(id) != null) {
                    if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) user(id).friends.remove(me.id);
                    removed.add(id);
                    results.add(new V2TIMFriendOperationResult(id, 0, ""));
                } else {
                    results.add(new V2TIMFriendOperationResult(id, ERR_NOT_FRIEND, "Err_SNS_FriendDelete_Not_Friend"));
                }
            }
        }
        value(callback, results);
        friendsDeleted(removed);
    }

    /** Blacklisting also ends the friendship both ways. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<V2TIMFriendInfo> blacked = new ArrayList<>();
        List<String> unfriended = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                if (me.friends.remove(id) != null) unfriended.add(id);
                user(id).friends.remove(me.id);
                me.blacklist.add(id);
                blacked.add(friendInfo(me, id));
                results.add(new V2TIMFriendOperationResult(id, 0, ""));
            }
        }
        value(callback, results);
        friendsDeleted(unfriended);
        post(() -> {
            for (V2TIMFriendshipListener l : friendListeners) l.onBlackListAdd(blacked);
        });
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : userIDList) {
                if (me.blacklist.remove(id)) removed.add(id);
                results.add(new V2TIMFriendOperationResult(id, 0, ""));
            }
        }
        value(callback, results);
        post(() -> {
            for (V2TIMFriendshipListener l : friendListeners) l.onBlackListDeleted(removed);
        });
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : me.blacklist) out.add(friendInfo(me, id));
        }
        value(callback, out);
    }

    private static void friendsDeleted(List<String> ids) {
        if (ids.isEmpty()) return;
        post(() -> {
            for (V2TIMFriendshipListener l : friendListeners) l.onFriendListDeleted(ids);
        });
    }

    private static List<V2TIMFriendInfo> one(V2TIMFriendInfo info) {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        list.add(info);
        return list;
    }
}
