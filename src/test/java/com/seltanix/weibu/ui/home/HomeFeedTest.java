package com.seltanix.weibu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.tool.bottle.AccountViewModel;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.ui.dialog.OperationGuideDialog;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private static final String ME = "13800000331";

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    public static void otherUser(String phone, String nickname) throws Exception {
        SignIn.register(phone);
        AppServer.accounts.account(phone).nickname = nickname;
    }

    /** Signs phone in and opens the tool main screen it leads to (home tab first). */
    public static MainActivity signedInMain(String phone) throws Exception {
        SignIn.register(phone);
        return openMain(phone);
    }

    /** Signs the registered phone in and opens the tool main screen. */
    public static MainActivity openMain(String phone) {
        return Robolectric.buildActivity(MainActivity.class, SignIn.signIn(phone)).setup().get();
    }

    /** The home tab (its pager's tag f0 is shared with the AI tab's role pages, which sit in the activity's fragment manager). */
    public static HomeFragment homeTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** The home tab's recommend page once its cards, the free counts, the account state and the config have arrived. */
    public static RecommendFragment recommend(MainActivity main) {
        RecommendFragment[] found = new RecommendFragment[1];
        AppServer.idleUntil(() -> {
            for (Fragment f : homeTab(main).getChildFragmentManager().getFragments()) {
                if (f instanceof RecommendFragment && ((RecommendFragment) f).getRecommendAdapter().getItemCount() > 0) {
                    found[0] = (RecommendFragment) f;
                }
            }
            // The feed's taps need the free counts, the account's binding state and the config.
            AccountViewModel account = new ViewModelProvider(main).get(AccountViewModel.class);
            return found[0] != null && account.getFreeNumLiveData().getValue() != null
                    && account.getAccountData().getValue() != null && MyBaseAppKt.getAppViewModel().getAppConfig().getValue() != null;
        });
        return found[0];
    }

    /** Scrolls the feed to the card showing text in its view id and returns that card. */
    public static View card(RecommendFragment page, int id, String text) {
        return card((RecyclerView) page.getView().findViewById(R.id.recyclerView), id, text);
    }

    public static View card(RecyclerView list, int id, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(id);
                if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + text);
    }

    @Test
    public void theRecommendFeedShowsPlotsBottlesAiRolesTheMatchPostsAndOtherUsers() throws Exception {
        otherUser("13800000332", "青柠");
        AppServer.community.publish(AppServer.accounts.account("13800000332"), "周末一起去看海吗");
        AppServer.plots.addPlot(1, "大学操场", 30, new byte[0]);
        AppServer.ai.addRole("温柔", "林晚晴", 24, 2, "插画师");
        RecommendFragment page = recommend(signedInMain(ME));

        assertTrue(Screens.visibleTexts(card(page, R.id.tvAction, "去扔文字瓶")).contains("扔瓶子"));
        assertEquals(View.VISIBLE, card(page, R.id.tvTitle, "大学操场").findViewById(R.id.ivLock).getVisibility());
        assertTrue(Screens.visibleTexts(card(page, R.id.tvTitle, "林晚晴")).contains("进入 AI 聊天"));
        assertTrue(Screens.visibleTexts(card(page, R.id.tvTitle, "灵魂匹配")).contains("今日剩余免费匹配1次"));
        View post = card(page, R.id.tvRemake, "周末一起去看海吗");
        assertTrue(Screens.visibleTexts(post).contains("青柠"));
        View user = card(page, R.id.tvNickname, "青柠");
        assertEquals(View.VISIBLE, user.findViewById(R.id.ivLock).getVisibility());
    }

    @Test
    public void aFreeUnlockOpensTheChatWithThatUser() throws Exception {
        otherUser("13800000332", "青柠");
        MainActivity main = signedInMain(ME);
        RecommendFragment page = recommend(main);

        card(page, R.id.tvNickname, "青柠").findViewById(R.id.layoutWhisper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), Screens.findByText(main, "今日剩余免费次数：1次"));
        Screens.findByText(main, "使用").performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("isUnlock", false));
        assertTrue(AppServer.bottles.unlocked(AppServer.accounts.account(ME), AppServer.accounts.account("13800000332")));
    }

    @Test
    public void pastTheFreeUnlockACardCostsShellsAndAnEmptyPurseIsRefused() throws Exception {
        otherUser("13800000332", "青柠");
        otherUser("13800000333", "山茶");
        MainActivity main = signedInMain(ME);
        RecommendFragment page = recommend(main);
        card(page, R.id.tvNickname, "青柠").findViewById(R.id.layoutWhisper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.findByText(main, "使用").performClick();
        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).getNextStartedActivity() != null);
        // the app has the reloaded counts (no free unlock left) and the dialog is gone
        AccountViewModel account = new ViewModelProvider(main).get(AccountViewModel.class);
        AppServer.idleUntil(() -> account.getFreeNumLiveData().getValue().getUnlockNumber() == 0 && Screens.dialog() == null);

        card(page, R.id.tvNickname, "山茶").findViewById(R.id.layoutWhisper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Screens.findByText(main, "20 贝壳"));
        Screens.findByText(main, "购买").performClick();
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v2/user/buyLockCard") == 2);
        long until = System.currentTimeMillis() + 300;
        AppServer.idleUntil(() -> System.currentTimeMillis() > until);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppServer.bottles.unlocked(AppServer.accounts.account(ME), AppServer.accounts.account("13800000333")));
    }

    @Test
    public void theOperationGuideShowsOnTheFirstVisitOnly() throws Exception {
        MainActivity main = signedInMain(ME);
        recommend(main);
        Fragment home = homeTab(main);
        assertTrue(home.getChildFragmentManager().findFragmentByTag("OperationGuideDialog") instanceof OperationGuideDialog);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        recommend(again);
        assertNull(homeTab(again).getChildFragmentManager().findFragmentByTag("OperationGuideDialog"));
    }
}
