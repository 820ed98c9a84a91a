// Part of the Tencent IM SDK stand-in: the IM service kept in memory (users, friends, blacklists,
// C2C conversations and messages of every user), with the listeners of the logged-in user.
// Callbacks and events are posted to the main thread, as the real SDK delivers them.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the IM server. Users, friendships, blacklists and both sides' C2C conversations
 * live in static maps inside this one process. A peer's copy is stored at once, but events fire
 * only for the user logged in here. The real SDK reaches the peer's own devices through the server
 * instead.
 */
final class V2TIMStore {
    static final int ERR_INVALID_CONVERSATION = 6004;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_INVALID_INVITE_ID = 8010;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_IN_PEER_BLACKLIST = 20007;
    static final int ERR_FRIEND_EXIST = 30001;
    static final int ERR_IN_SELF_BLACKLIST = 30515;
    static final int ERR_IN_PEER_BLACKLIST_ADD = 30525;
    static final int ERR_FRIEND_ADD_PENDING = 30539;
    static final int ERR_NO_FRIEND_APPLICATION = 30614;
    static final int ERR_NOT_FRIEND = 31704;

    static final class User {
        final String id;
        String nickName = "";
        String faceUrl = "";
        int gender;
        boolean everLoggedIn;
        /** friend id -> remark */
        final Map<String, String> friends = new LinkedHashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        /** sender id -> friend request waiting for this user's answer */
        final Map<String, V2TIMFriendApplication> applications = new LinkedHashMap<>();
        /** peer id -> conversation */
        final Map<String, Conv> conversations = new LinkedHashMap<>();

        User(String id) {
            this.id = id;
        }
    }

    static final class Conv {
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        String draft;
        long draftTime;
        boolean pinned;
        long orderKey;

        Conv(String peer) {
            this.peer = peer;
        }
    }

    static final class Invitation {
        final String inviter;
        final List<String> invitees;
        Runnable timeout;

        Invitation(String inviter, List<String> invitees) {
            this.inviter = inviter;
            this.invitees = invitees;
        }
    }

    /**
     * Users are made on demand by user() with no account check, so a message to any non-empty id
     * is delivered in this stub. The real service works only with registered accounts.
     */
    static final Map<String, User> users = new HashMap<>();
    static final Map<String, Invitation> invitations = new HashMap<>();
    static boolean inited;
    static String loginUser;
    static long seq;

    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMFriendshipListener> friendListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMSignalingListener> signalingListeners = new CopyOnWriteArrayList<>();

    private V2TIMStore() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    static void removeCallbacks(Runnable r) {
        new Handler(Looper.getMainLooper()).removeCallbacks(r);
    }

    static <L> void add(List<L> list, L listener) {
        if (listener != null && !list.contains(listener)) list.add(listener);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void value(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static <T> void failValue(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static User user(String id) {
        User u = users.get(id);
        if (u == null) {
            u = new User(id);
            users.put(id, u);
        }
        return u;
    }

    /** The logged-in user, or null. */
    static User me() {
        return loginUser == null ? null : user(loginUser);
    }

    static boolean isMe(User u) {
        return loginUser != null && loginUser.equals(u.id);
    }

    static String conversationID(String peer) {
        return "c2c_" + peer;
    }

    /** The peer of a "c2c_" conversation id, or null for any other id. */
    static String peerOf(String conversationID) {
        if (conversationID == null || !conversationID.startsWith("c2c_") || conversationID.length() == 4) {
            return null;
        }
        return conversationID.substring(4);
    }

    static V2TIMUserFullInfo profile(String id) {
        User u = users.get(id);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = id;
        info.nickName = u == null ? "" : u.nickName;
        info.faceUrl = u == null ? "" : u.faceUrl;
        info.gender = u == null ? V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN : u.gender;
        return info;
    }

    static V2TIMFriendInfo friendInfo(User owner, String id) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = id;
        info.friendRemark = owner.friends.get(id);
        info.userProfile = profile(id);
        return info;
    }

    static V2TIMConversation snapshot(User owner, String peer, Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = conversationID(peer);
        s.userID = peer;
        String remark = owner.friends.get(peer);
        V2TIMUserFullInfo p = profile(peer);
        s.showName = remark != null && !remark.isEmpty() ? remark
                : !p.nickName.isEmpty() ? p.nickName : peer;
        s.faceUrl = p.faceUrl;
        if (c != null) {
            s.unreadCount = c.unread;
            s.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
            s.draftText = c.draft;
            s.draftTimestamp = c.draftTime;
            s.pinned = c.pinned;
            s.orderKey = c.orderKey;
        }
        return s;
    }

    /** Pinned conversations first, then the most recently active. */
    static List<V2TIMConversation> sortedConversations(User u) {
        List<Conv> list = new ArrayList<>(u.conversations.values());
        Collections.sort(list, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1)
                : Long.compare(b.orderKey, a.orderKey));
        List<V2TIMConversation> out = new ArrayList<>();
        for (Conv c : list) out.add(snapshot(u, c.peer, c));
        return out;
    }

    static long totalUnread(User u) {
        long total = 0;
        for (Conv c : u.conversations.values()) total += c.unread;
        return total;
    }

    /** Tells the logged-in user's conversation listeners that the conversation with peer changed. */
    static void conversationChanged(User owner, String peer, boolean created, long oldTotal) {
        Conv c = owner.conversations.get(peer);
        if (!isMe(owner) || c == null) return;
        List<V2TIMConversation> list = Collections.singletonList(snapshot(owner, peer, c));
        long total = totalUnread(owner);
        post(() -> {
            for (V2TIMConversationListener l : convListeners) {
                if (created) l.onNewConversation(list);
                else l.onConversationChanged(list);
                if (total != oldTotal) l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    static void conversationDeleted(User owner, String peer, long oldTotal) {
        if (!isMe(owner)) return;
        List<String> ids = Collections.singletonList(conversationID(peer));
        long total = totalUnread(owner);
        post(() -> {
            for (V2TIMConversationListener l : convListeners) {
                l.onConversationDeleted(ids);
                if (total != oldTotal) l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    /** Appends msg to owner's conversation with peer; returns whether the conversation is new. */
    static boolean append(User owner, String peer, V2TIMMessage msg, boolean countUnread) {
        Conv c = owner.conversations.get(peer);
        boolean created = c == null;
        if (created) {
            c = new Conv(peer);
            owner.conversations.put(peer, c);
        }
        c.messages.add(msg);
        c.orderKey = msg.seq;
        if (countUnread) c.unread++;
        return created;
    }

    /**
     * Sends msg (the sender's own object) from one user to another: both keep a copy, the
     * receiver's copy counts as unread, and whichever side is logged in hears of it.
     * Returns 0 or an error code.
     */
    static synchronized int deliver(String from, String to, V2TIMMessage msg, boolean onlineUserOnly) {
        User sender = user(from);
        User receiver = user(to);
        if (msg.msgID == null) msg.msgID = "msg-" + (seq + 1);
        msg.seq = ++seq;
        // Taken from the device clock here, where the real SDK stamps a message with the server's
        // time.
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = from;
        msg.nickName = sender.nickName;
        msg.faceUrl = sender.faceUrl;
        msg.userID = to;
        msg.self = true;
        msg.read = true;
        if (receiver.blacklist.contains(from)) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            return ERR_IN_PEER_BLACKLIST;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMMessage copy = msg.copyFor(from, false);
        if (!onlineUserOnly) {
            long senderTotal = totalUnread(sender);
            long receiverTotal = totalUnread(receiver);
            boolean senderNew = append(sender, to, msg, false);
            boolean receiverNew = append(receiver, from, copy, !copy.excludedFromUnreadCount);
            conversationChanged(sender, to, senderNew, senderTotal);
            if (isMe(receiver)) post(() -> {
                for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(copy);
            });
            conversationChanged(receiver, from, receiverNew, receiverTotal);
        } else if (isMe(receiver)) {
            post(() -> {
                for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(copy);
            });
        }
        return 0;
    }

    /** Stored messages of the logged-in user's chat with peer, before (older) or after lastMsg. */
    static synchronized List<V2TIMMessage> history(String peer, int count, V2TIMMessage lastMsg, boolean older) {
        List<V2TIMMessage> out = new ArrayList<>();
        User me = me();
        Conv c = me == null ? null : me.conversations.get(peer);
        if (c == null || count <= 0) return out;
        List<V2TIMMessage> all = c.messages;
        if (older) {
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                if (lastMsg == null || all.get(i).seq < lastMsg.seq) out.add(all.get(i));
            }
        } else {
            for (int i = 0; i < all.size() && out.size() < count; i++) {
                if (lastMsg == null || all.get(i).seq > lastMsg.seq) out.add(all.get(i));
            }
        }
        return out;
    }
}
