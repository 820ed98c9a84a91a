/*
 * Checks V2TIMManagerViewModel as a listener on the IM SDK. Each test starts from a reset server,
 * creates a new view model, and initialises and logs in as 1001. It then feeds incoming messages,
 * friend requests and calls, idles the main looper so the callbacks run, and reads the view
 * model's LiveData. Conversations carry unread counts that add up to a total, and friendship
 * events move a user between applications, friends and the blacklist.
 */
package com.seltanix.weibu.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The IM view model turns the IM service's events into the lists the conversation and contact screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class V2TIMManagerViewModelTest {

    private V2TIMManagerViewModel viewModel;

    @Before
    public void signIn() {
        // Resetting before the view model is built means no conversations or friends from another
        // test are present when it starts.
        V2TIMManager.getInstance().simulateServerReset();
        // Created before initSDK and login, so the view model is in place for the whole session
        // that follows.
        viewModel = new V2TIMManagerViewModel();
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login("1001", "sig", null);
        // Login completes through the main looper, so idling here makes later events reach a
        // logged-in user.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        // The IM manager is a shared singleton, so it is reset after each test as well.
        V2TIMManager.getInstance().simulateServerReset();
    }

    @Test
    public void receivedMessagesBecomeConversationUpdatesWithUnreadCounts() {
        V2TIMManager.getInstance().simulateIncomingText("2002", "hi");
        shadowOf(Looper.getMainLooper()).idle();
        // The first message from 2002 creates conversation c2c_2002 with one unread message, and
        // it is reported as new, not as changed.
        V2TIMConversation created = viewModel.getNewConversationLiveData().getValue().get(0);
        assertEquals("c2c_2002", created.getConversationID());
        assertEquals(1, created.getUnreadCount());
        assertEquals(1L, (long) viewModel.getTotalUnreadCountLiveData().getValue());

        V2TIMManager.getInstance().simulateIncomingText("2002", "are you there?");
        shadowOf(Looper.getMainLooper()).idle();
        // A second message changes the existing conversation: its unread count rises to 2 and its
        // last message becomes the new text, so the total is 1 + 1 = 2.
        V2TIMConversation changed = viewModel.getChangedConversationLiveData().getValue().get(0);
        assertEquals(2, changed.getUnreadCount());
        assertEquals("are you there?", changed.getLastMessage().getTextElem().getText());
        assertEquals(2L, (long) viewModel.getTotalUnreadCountLiveData().getValue());

        // Deleting the conversation takes its two unread messages off the total, which falls from
        // 2 to 0.
        viewModel.delConversation("c2c_2002");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c2c_2002", viewModel.getDelConversationLiveData().getValue());
        assertEquals(0L, (long) viewModel.getTotalUnreadCountLiveData().getValue());
    }

    @Test
    public void blacklistingAFriendRemovesThemFromFriends() {
        // 2002 asks, 1001 answers with a request of its own: they are friends
        V2TIMManager.getInstance().simulateIncomingFriendApplication("2002", "hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewModel.getFriendApplicationsLiveData().getValue().size());
        // Sending 2002 a request of its own, with no callback, makes the two friends and empties
        // the list of applications.
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication("2002"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2002", viewModel.getFriendsLiveData().getValue().get(0).getUserID());
        assertTrue(viewModel.getFriendApplicationsLiveData().getValue().isEmpty());

        // Blacklisting moves 2002 out of friends into the blacklist, and the users just added
        // appear in the add-blacklist data too.
        viewModel.addBlacklist(Collections.singletonList("2002"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getFriendsLiveData().getValue().isEmpty());
        List<V2TIMFriendInfo> blacklist = viewModel.getBlacklistLiveData().getValue();
        assertEquals("2002", blacklist.get(0).getUserID());
        assertEquals("2002", viewModel.getAddBlacklistLiveData().getValue().get(0).getUserID());
    }
}
