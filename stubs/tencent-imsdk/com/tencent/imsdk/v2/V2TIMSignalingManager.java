// Stand-in for the Tencent IM SDK (imsdk-plus) signalling manager: call invitations kept in memory.
// The other side is never online here, so an invitation the logged-in user sends times out unless a
// test answers it (V2TIMManager.simulateInviteeReply).
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMStore.*;

public class V2TIMSignalingManager {
    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        add(signalingListeners, listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        signalingListeners.remove(listener);
    }

    /** timeout is in seconds; 0 waits without end. Returns the inviteID. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String inviteID;
        synchronized (V2TIMStore.class) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (invitee == null || invitee.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "invitee is empty");
                return null;
            }
            inviteID = "invite-" + (++seq);
            List<String> invitees = Collections.singletonList(invitee);
            Invitation inv = new Invitation(loginUser, invitees);
            invitations.put(inviteID, inv);
            if (timeout > 0) {
                inv.timeout = () -> {
                    synchronized (V2TIMStore.class) {
                        if (invitations.remove(inviteID) == null) return;
                    }
                    for (V2TIMSignalingListener l : signalingListeners) l.onInvitationTimeout(inviteID, invitees);
                };
                postDelayed(inv.timeout, timeout * 1000L);
            }
        }
        ok(callback);
        return inviteID;
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        close(inviteID, true, callback);
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        close(inviteID, false, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        close(inviteID, false, callback);
    }

    /** Ends a pending invitation: the inviter may cancel it, an invitee may answer it. */
    private static void close(String inviteID, boolean byInviter, V2TIMCallback callback) {
        Invitation inv;
        synchronized (V2TIMStore.class) {
            inv = invitations.get(inviteID);
            boolean allowed = inv != null && loginUser != null
                    && (byInviter ? loginUser.equals(inv.inviter) : inv.invitees.contains(loginUser));
            if (!allowed) {
                fail(callback, ERR_INVALID_INVITE_ID, "invalid inviteID");
                return;
            }
            invitations.remove(inviteID);
        }
        if (inv.timeout != null) removeCallbacks(inv.timeout);
        ok(callback);
    }
}
