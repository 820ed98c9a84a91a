// Stand-in for the Tencent IM SDK (imsdk-plus) friendship manager: friends (a request waits until
// the other user accepts it), remarks and blacklists of the logged-in user in the in-memory service.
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
            } else if (me.applications.remove(id) != null) {
                // The other user asked first: this request answers theirs.
                me.friends.put(id, application.friendRemark == null ? "" : application.friendRemark);
                if (application.addType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH && !peer.friends.containsKey(me.id)) {
                    peer.friends.put(me.id, "");
                }
                result = new V2TIMFriendOperationResult(id, 0, "");
                added = friendInfo(me, id);
            } else {
                // Every user wants to confirm: the request waits in the other user's list.
                V2TIMFriendApplication request = new V2TIMFriendApplication();
                request.userID = me.id;
                request.nickname = me.nickName;
                request.faceUrl = me.faceUrl;
                request.addWording = application.addWording;
                request.addSource = application.addSource;
                request.addTime = System.currentTimeMillis() / 1000;
                // Every request waits for the other user's answer here, whatever that user allows.
                // The real SDK makes the friendship at once when the target accepts anyone, and
                // refuses the request when the target denies all.
                peer.applications.put(me.id, request);
                result = new V2TIMFriendOperationResult(id, ERR_FRIEND_ADD_PENDING, "Err_SNS_FriendAdd_Pending");
            }
        }
        value(callback, result);
        if (added != null) {
            V2TIMFriendInfo info = added;
            List<String> answered = new ArrayList<>();
            answered.add(info.userID);
            post(() -> {
                for (V2TIMFriendshipListener l : friendListeners) l.onFriendApplicationListDeleted(answered);
                for (V2TIMFriendshipListener l : friendListeners) l.onFriendListAdded(one(info));
            });
        }
    }

    /** The friend requests waiting for the logged-in user's answer, newest last. */
    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        List<V2TIMFriendApplication> out;
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // Only requests that other users sent to this user are listed. The real SDK also
            // returns the user's own outgoing requests, typed SEND_OUT.
            out = new ArrayList<>(me.applications.values());
        }
        // The unread count is just the list size here. The real SDK counts only the requests not
        // yet marked as read.
        value(callback, new V2TIMFriendApplicationResult(out.size(), out));
    }

    /** AGREE makes the logged-in user the sender's friend; AGREE_AND_ADD makes them friends both ways. */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
                                       V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        answer(application, true, responseType == V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD, callback);
    }

    public void refuseFriendApplication(V2TIMFriendApplication application,
                                       V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        answer(application, false, false, callback);
    }

    private static void answer(V2TIMFriendApplication application, boolean accept, boolean both,
                               V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String id = application == null ? null : application.userID;
        V2TIMFriendInfo added = null;
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (id == null || me.applications.remove(id) == null) {
                value(callback, new V2TIMFriendOperationResult(id, ERR_NO_FRIEND_APPLICATION, "Err_SNS_FriendResponse_Not_Found"));
                return;
            }
            if (accept) {
                user(id).friends.put(me.id, "");
                if (both) {
                    me.friends.put(id, "");
                    added = friendInfo(me, id);
                }
            }
        }
        value(callback, new V2TIMFriendOperationResult(id, 0, ""));
        V2TIMFriendInfo info = added;
        post(() -> {
            for (V2TIMFriendshipListener l : friendListeners) l.onFriendApplicationListDeleted(one(id));
            if (info != null) {
                for (V2TIMFriendshipListener l : friendListeners) l.onFriendListAdded(one(info));
            }
        });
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

    private static <T> List<T> one(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
