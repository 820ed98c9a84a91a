// Stand-in for the Tencent IM SDK (imsdk-plus) entry point. Login succeeds locally once initSDK ran
// (the user sig comes from the app's server and is not checked); users, friends, conversations and
// messages live in memory (V2TIMStore). The simulate* methods are hooks for tests: the app never
// calls them.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMStore.*;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        add(sdkListeners, listener);
        return initSDK(context, sdkAppID, config);
    }

    /** The service is local, so the connection always comes up. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // The context, app ID and config are ignored, and the connection callbacks fire again on
        // every call. The real SDK uses the app ID to connect to its servers.
        synchronized (V2TIMStore.class) {
            inited = true;
        }
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnecting();
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        });
        return true;
    }

    public void unInitSDK() {
        synchronized (V2TIMStore.class) {
            inited = false;
            loginUser = null;
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        add(sdkListeners, listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            if (!inited) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
                return;
            }
            if (userID == null || userID.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            loginUser = userID;
            user(userID).everLoggedIn = true;
        }
        post(() -> {
            for (V2TIMConversationListener l : convListeners) l.onSyncServerStart();
            for (V2TIMConversationListener l : convListeners) l.onSyncServerFinish();
        });
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            loginUser = null;
        }
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        // Login completes at once here, so LOGINING is never reported, unlike the real SDK while a
        // login is still in progress.
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            failValue(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        // No login is needed here, while the real SDK fails this call with a not-logged-in error.
        synchronized (V2TIMStore.class) {
            for (String id : userIDList) out.add(profile(id));
        }
        value(callback, out);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMUserFullInfo updated;
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info.nickName != null) me.nickName = info.nickName;
            if (info.faceUrl != null) me.faceUrl = info.faceUrl;
            if (info.gender >= 0) me.gender = info.gender;
            updated = profile(me.id);
        }
        ok(callback);
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onSelfInfoUpdated(updated);
        });
    }

    /** Only the logged-in user is online; users who logged in before are offline. */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> out = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            for (String id : userIDList) {
                V2TIMUserStatus s = new V2TIMUserStatus();
                s.userID = id;
                User u = users.get(id);
                s.statusType = id.equals(loginUser) ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE
                        : u != null && u.everLoggedIn ? V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE
                        : V2TIMUserStatus.V2TIM_USER_STATUS_UNLOGINED;
                out.add(s);
            }
        }
        value(callback, out);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createTextMessage(text);
        return MESSAGE_MANAGER.sendMessage(msg, userID, null, 0, false, null, sendCallback(callback));
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = MESSAGE_MANAGER.createCustomMessage(customData);
        return MESSAGE_MANAGER.sendMessage(msg, userID, null, 0, false, null, sendCallback(callback));
    }

    private static V2TIMSendCallback<V2TIMMessage> sendCallback(V2TIMValueCallback<V2TIMMessage> callback) {
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }

    // ---- test hooks (the app never calls these) ----

    /** Sets the profile another user shows in the logged-in user's lists. */
    public void simulateUserProfile(String userID, String nickName, String faceUrl) {
        synchronized (V2TIMStore.class) {
            User u = user(userID);
            u.nickName = nickName == null ? "" : nickName;
            u.faceUrl = faceUrl == null ? "" : faceUrl;
        }
    }

    /** Delivers msg (made with the message manager's create* methods) from fromUserID to the logged-in user. */
    public int simulateIncomingMessage(String fromUserID, V2TIMMessage msg) {
        synchronized (V2TIMStore.class) {
            if (loginUser == null) return ERR_SDK_NOT_LOGGED_IN;
            return deliver(fromUserID, loginUser, msg, false);
        }
    }

    /** Convenience for a text message from fromUserID to the logged-in user. */
    public int simulateIncomingText(String fromUserID, String text) {
        return simulateIncomingMessage(fromUserID, MESSAGE_MANAGER.createTextMessage(text));
    }

    /** Convenience for a custom (JSON) message from fromUserID to the logged-in user. */
    public int simulateIncomingCustom(String fromUserID, String json) {
        return simulateIncomingMessage(fromUserID,
                MESSAGE_MANAGER.createCustomMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** A friend request from fromUserID to the logged-in user. */
    public boolean simulateIncomingFriendApplication(String fromUserID, String wording) {
        V2TIMFriendApplication request = new V2TIMFriendApplication();
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) return false;
            User from = user(fromUserID);
            request.userID = fromUserID;
            request.nickname = from.nickName;
            request.faceUrl = from.faceUrl;
            request.addWording = wording;
            request.addTime = System.currentTimeMillis() / 1000;
            me.applications.put(fromUserID, request);
        }
        List<V2TIMFriendApplication> list = Collections.singletonList(request);
        post(() -> {
            for (V2TIMFriendshipListener l : friendListeners) l.onFriendApplicationListAdded(list);
        });
        return true;
    }

    /** An invitation from inviter to the logged-in user; returns its inviteID. */
    public String simulateIncomingInvitation(String inviter, String data) {
        String inviteID;
        List<String> invitees;
        synchronized (V2TIMStore.class) {
            if (loginUser == null) return null;
            inviteID = "invite-" + (++seq);
            invitees = Collections.singletonList(loginUser);
            invitations.put(inviteID, new Invitation(inviter, invitees));
        }
        post(() -> {
            for (V2TIMSignalingListener l : signalingListeners) {
                l.onReceiveNewInvitation(inviteID, inviter, null, invitees, data);
            }
        });
        return inviteID;
    }

    /** The invitee of an invitation the logged-in user sent accepts or rejects it. */
    public boolean simulateInviteeReply(String inviteID, boolean accept, String data) {
        Invitation inv;
        synchronized (V2TIMStore.class) {
            inv = invitations.remove(inviteID);
        }
        if (inv == null) return false;
        if (inv.timeout != null) removeCallbacks(inv.timeout);
        String invitee = inv.invitees.get(0);
        post(() -> {
            for (V2TIMSignalingListener l : signalingListeners) {
                if (accept) l.onInviteeAccepted(inviteID, invitee, data);
                else l.onInviteeRejected(inviteID, invitee, data);
            }
        });
        return true;
    }

    /** Forgets every user, message, invitation and listener: a fresh service and a fresh SDK. */
    public void simulateServerReset() {
        synchronized (V2TIMStore.class) {
            users.clear();
            invitations.clear();
            loginUser = null;
            inited = false;
        }
        sdkListeners.clear();
        msgListeners.clear();
        convListeners.clear();
        friendListeners.clear();
        signalingListeners.clear();
    }
}
