// Stand-in for the Tencent IM SDK (imsdk-plus) conversation manager: the logged-in user's C2C
// conversations ("c2c_" + peer id) from the in-memory service.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import static com.tencent.imsdk.v2.V2TIMStore.*;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        add(convListeners, listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        convListeners.remove(listener);
    }

    /** One page: pinned first, then the most recent; nextSeq is the offset of the next page. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result;
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = sortedConversations(me);
            // Here nextSeq is a plain offset clamped to the list. With 25 conversations, nextSeq
            // 20 and count 10 give items 20 to 24, finished true and a next seq of 0. The IM SDK's
            // nextSeq is a cursor to be handed back unchanged, which also works with this stub.
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
            boolean finished = to >= all.size();
            result = new V2TIMConversationResult(finished ? 0 : to, finished, new ArrayList<>(all.subList(from, to)));
        }
        value(callback, result);
    }

    /** The existing conversations among the given ids. */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> out = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : conversationIDList) {
                String peer = peerOf(id);
                Conv c = peer == null ? null : me.conversations.get(peer);
                if (c != null) out.add(snapshot(me, peer, c));
            }
        }
        value(callback, out);
    }

    /** A conversation without messages yet still gives its name and face from the peer's profile. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation out;
        synchronized (V2TIMStore.class) {
            User me = me();
            String peer = peerOf(conversationID);
            if (me == null || peer == null) {
                failValue(callback, me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_CONVERSATION, "invalid conversation");
                return;
            }
            out = snapshot(me, peer, me.conversations.get(peer));
        }
        value(callback, out);
    }

    /** Deletes the conversation and its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            User me = me();
            String peer = peerOf(conversationID);
            if (me == null || peer == null) {
                fail(callback, me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_CONVERSATION, "invalid conversation");
                return;
            }
            long oldTotal = totalUnread(me);
            if (me.conversations.remove(peer) != null) conversationDeleted(me, peer, oldTotal);
        }
        ok(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            User me = me();
            String peer = peerOf(conversationID);
            Conv c = me == null || peer == null ? null : me.conversations.get(peer);
            if (c == null) {
                fail(callback, me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_CONVERSATION, "invalid conversation");
                return;
            }
            c.pinned = isPinned;
            conversationChanged(me, peer, false, totalUnread(me));
        }
        ok(callback);
    }

    /** A null or empty draft clears it. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            User me = me();
            String peer = peerOf(conversationID);
            Conv c = me == null || peer == null ? null : me.conversations.get(peer);
            if (c == null) {
                fail(callback, me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_CONVERSATION, "invalid conversation");
                return;
            }
            boolean empty = draftText == null || draftText.isEmpty();
            c.draft = empty ? null : draftText;
            c.draftTime = empty ? 0 : System.currentTimeMillis() / 1000;
            conversationChanged(me, peer, false, totalUnread(me));
        }
        ok(callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total;
        synchronized (V2TIMStore.class) {
            User me = me();
            if (me == null) {
                failValue(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            total = totalUnread(me);
        }
        value(callback, total);
    }
}
