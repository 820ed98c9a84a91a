/*
 * Robolectric tests drive the signed-in main screen against the in-process test server. Each test
 * seeds accounts, posts, plots, roles or promotions on AppServer, signs a phone in to open
 * MainActivity, and waits until the recommend page has cards and its account data. It then scrolls
 * to cards by their text and taps them. The static helpers build on one another: signedInMain or
 * openMain opens a screen through open, recommend waits on that screen, and card finds rows inside
 * the page's RecyclerView or any other list. Every screen opened through open is kept in SCREENS
 * and torn down after each test, while the server is started once per class and reset before each
 * test.
 */
package com.seltanix.weibu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import com.seltanix.weibu.tool.community.DynamicDetailActivity;
import com.seltanix.weibu.tool.community.MatchActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.ui.dialog.OperationGuideDialog;

import appserver.AppServer;
import appserver.Community.Post;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class HomeFeedTest {
    /**
     * Phone of the user every test signs in as; the other authors are registered under
     * neighbouring numbers.
     */
    private static final String ME = "13800000331";
    /**
     * Controllers of every activity opened through open, in opening order, so tearDown can finish
     * each one. The list is static because the static helpers register screens without a test
     * instance.
     */
    private static final List<ActivityController<MainActivity>> SCREENS = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; the per-test reset below is what separates one test's
        // data from the next.
        AppServer.start();
    }

    @Before
    public void setUp() {
        // Runs before each test, so the users, posts and call counts seeded by an earlier test are
        // not what this one starts from.
        AppServer.reset();
    }

    @After
    public void tearDown() {
        closeScreens();
    }

    /**
     * Registers another account and sets its nickname directly on the server's account record, so
     * cards by this author show that name.
     */
    public static void otherUser(String phone, String nickname) throws Exception {
        SignIn.register(phone);
        AppServer.accounts.account(phone).nickname = nickname;
    }

    /** Signs phone in and opens the tool main screen it leads to (home tab first). */
    public static MainActivity signedInMain(String phone) throws Exception {
        // Registering first lets openMain sign the phone in even right after a reset.
        SignIn.register(phone);
        return openMain(phone);
    }

    /** Signs the registered phone in and opens the tool main screen. */
    public static MainActivity openMain(String phone) {
        return open(SignIn.signIn(phone));
    }

    /** Opens the tool main screen; closeScreens() closes it after the test (one left open still takes frames in the next). */
    static MainActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // returned screen already shows its tabs. The controller is kept so closeScreens can take
        // it the rest of the way.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    public static void closeScreens() {
        // Pause, stop and destroy run in that order from the resumed state. Clearing the list
        // afterwards stops a later test from finishing the same controllers a second time.
        SCREENS.forEach(s -> s.pause().stop().destroy());
        SCREENS.clear();
    }

    /** The home tab (its pager's tag f0 is shared with the AI tab's role pages, which sit in the activity's fragment manager). */
    public static HomeFragment homeTab(MainActivity main) {
        // Matches by type over the activity's top-level fragments and returns the first
        // HomeFragment; if none is attached, the AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** The home tab's recommend page once its cards, the free counts, the account state and the config have arrived. */
    public static RecommendFragment recommend(MainActivity main) {
        // A one-element array lets the lambda below store the page, because a lambda may only
        // capture effectively final locals.
        RecommendFragment[] found = new RecommendFragment[1];
        // Each check rescans the home tab's child fragments, so a page attached after the first
        // check is still found.
        AppServer.idleUntil(() -> {
            for (Fragment f : homeTab(main).getChildFragmentManager().getFragments()) {
                // A RecommendFragment counts only once its adapter holds at least one card; a page
                // that is still empty is passed over.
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
        // Searches the page's own list; getView() is non-null here because recommend only returns
        // a page that already has cards.
        return card((RecyclerView) page.getView().findViewById(R.id.recyclerView), id, text);
    }

    public static View card(RecyclerView list, int id, String text) {
        // Walks adapter positions one at a time and scrolls each into view, because a RecyclerView
        // only has child views for rows on screen. A card below the fold has no view until it is
        // scrolled to.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // Idling the main looper for 50 ms lets the scroll and its layout pass run before the
            // children are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(id);
                // contentEquals compares characters, so a styled CharSequence still matches plain
                // text. The first laid-out child with matching text is returned, which can happen
                // at an earlier position p than the card's own when that card is already on
                // screen.
                if (t != null && text.contentEquals(t.getText())) return list.getChildAt(i);
            }
        }
        // Reached only after every position has been scrolled to and no child matched.
        throw new AssertionError("no card " + text);
    }

    @Test
    public void theRecommendFeedShowsPlotsBottlesAiRolesTheMatchAndPosts() throws Exception {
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
        // Another user's post stays locked for this account; the unlock tests below are what clear
        // this icon.
        assertEquals(View.VISIBLE, post.findViewById(R.id.ivLock).getVisibility());
    }

    @Test
    public void cardsOnRecommendAndExploreReadFromTheirTitleDownToTheirActionsUnderExploresHeaderAndModules() throws Exception {
        AppServer.settings.config().addProperty("bottleSwitch", true);
        AppServer.feed.addPromo("夏日活动", "http://127.0.0.1/h5/summer");
        AppServer.plots.addPlot(1, "大学操场", 30, new byte[0]);
        AppServer.ai.addRole("温柔", "林晚晴", 24, 2, "插画师");
        otherUser("13800000332", "青柠");
        AppServer.community.publish(AppServer.accounts.account("13800000332"), "周末一起去看海吗");
        MainActivity main = signedInMain(ME);
        RecommendFragment page = recommend(main);
        for (String title : new String[]{"夏日活动", "大学操场", "扔瓶子", "林晚晴", "灵魂匹配"}) {
            // Every seeded card, including the promotion, must lay out its title above its text,
            // description and actions, in the id order passed to readsDown.
            Screens.readsDown(card(page, R.id.tvTitle, title), R.id.tvTitle, R.id.tvRemake, R.id.tvDesc, R.id.tvAction, R.id.tvEnter);
        }
        Screens.readsDown(card(page, R.id.tvNickname, "青柠"), R.id.tvNickname, R.id.tvRemake, R.id.layoutWhisper, R.id.layoutComment, R.id.tvEnter);

        // Switching to the explore tab loads both its list and its module row, so both adapters
        // are awaited before any layout is checked.
        main.findViewById(R.id.bmExplore).performClick();
        RecyclerView list = main.findViewById(R.id.rvLike);
        RecyclerView modules = main.findViewById(R.id.rvModule1);
        AppServer.idleUntil(() -> list.getAdapter().getItemCount() > 0 && modules.getAdapter().getItemCount() > 0);
        // The list's grandparent is the root that holds the header, the module row and the list
        // together.
        View explore = (View) list.getParent().getParent();
        Screens.readsDown(explore, R.id.tvNickname, R.id.tvTitle, R.id.rvModule1, R.id.rvLike);
        Screens.readsDown(explore, R.id.tvTitle, R.id.rvModule1, R.id.rvLike);
        for (String title : new String[]{"夏日活动", "大学操场", "林晚晴", "灵魂匹配", "青柠"}) {
            // The same seeded items on the explore list read top to bottom from the name down to
            // likes, comment and whisper.
            Screens.readsDown(card(list, R.id.tvNickname, title), R.id.tvNickname, R.id.tvDesc,
                    R.id.tvAction, R.id.layoutLikes, R.id.layoutComment, R.id.layoutWhisper);
        }
    }

    @Test
    public void thePromotionPlotAndMatchCardsOpenWhatTheirWordsSay() throws Exception {
        AppServer.feed.addPromo("夏日活动", "http://127.0.0.1/h5/summer");
        AppServer.plots.addPlot(1, "大学操场", 30, new byte[0]);
        RecommendFragment page = recommend(signedInMain(ME));
        Application app = RuntimeEnvironment.getApplication();

        Screens.tap(card(page, R.id.tvTitle, "夏日活动"), "查看详情");
        // getNextStartedActivity removes the intent it returns, so each later check sees only
        // launches made after it.
        assertEquals("http://127.0.0.1/h5/summer", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        // a plot plays on a toy: without one connected the card says so
        Screens.tap(card(page, R.id.tvTitle, "大学操场"), "去体验");
        assertEquals(app.getString(R.string.connect_device_tip), ShadowToast.getTextOfLatestToast());
        Screens.tap(card(page, R.id.tvTitle, "灵魂匹配"), "去匹配");
        // The match screen is started only after other queued work has run, so the test waits with
        // peek, which leaves the intent queued, and reads the intent afterwards.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MatchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFreeUnlockOpensTheChatWithThatUser() throws Exception {
        otherUser("13800000332", "青柠");
        AppServer.community.publish(AppServer.accounts.account("13800000332"), "周末一起去看海吗");
        MainActivity main = signedInMain(ME);
        RecommendFragment page = recommend(main);

        Screens.tap(card(page, R.id.tvNickname, "青柠"), "私聊");
        // Running the tap's posted work puts the unlock dialog on screen before it is searched
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast serves as the failure message, so a missing dialog reports what the app
        // said instead.
        assertNotNull(ShadowToast.getTextOfLatestToast(), Screens.findByText(main, "今日剩余免费次数：1次"));
        Screens.tap(main, "使用");
        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened flagged as unlocked, and the server has recorded the unlock between
        // the two accounts.
        assertTrue(chat.getBooleanExtra("isUnlock", false));
        assertTrue(AppServer.bottles.unlocked(AppServer.accounts.account(ME), AppServer.accounts.account("13800000332")));
    }

    @Test
    public void pastTheFreeUnlockACardCostsShellsAnEmptyPurseIsRefusedAndAPaidOneOpensTheChat() throws Exception {
        twoPosters();
        MainActivity main = signedInMain(ME);
        RecommendFragment page = recommend(main);
        Screens.tap(card(page, R.id.tvNickname, "青柠"), "私聊");
        Screens.tap(main, "使用");
        Application app = RuntimeEnvironment.getApplication();
        // The first chat's intent is consumed by this wait, so the null check further down sees
        // only launches made after it.
        AppServer.idleUntil(() -> shadowOf(app).getNextStartedActivity() != null);
        // the app has the reloaded counts (no free unlock left) and the dialog is gone
        AccountViewModel account = new ViewModelProvider(main).get(AccountViewModel.class);
        // Tapping the next card before the count reaches zero and the dialog closes would bring up
        // the free-unlock dialog again.
        AppServer.idleUntil(() -> account.getFreeNumLiveData().getValue().getUnlockNumber() == 0 && Screens.dialog() == null);

        Screens.tap(card(page, R.id.tvNickname, "山茶"), "私聊");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Screens.findByText(main, "20 贝壳"));
        Screens.tap(main, "购买");
        // Waits until the purchase attempt has reached the server.
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v2/user/buyLockCard") == 2);
        // A further 300 ms of wall-clock idling gives a chat launched in error time to appear
        // before the test asserts that none was.
        long until = System.currentTimeMillis() + 300;
        AppServer.idleUntil(() -> System.currentTimeMillis() > until);

        // The refused purchase starts nothing and leaves the second author locked.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppServer.bottles.unlocked(AppServer.accounts.account(ME), AppServer.accounts.account("13800000333")));

        // with the price in the purse the same taps unlock the card and open the chat
        AppServer.wallet.purse(AppServer.accounts.account(ME)).shells = 20;
        AppServer.idleUntil(() -> Screens.dialog() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 私聊 ignores a tap within half a second of the last
        Screens.tap(card(page, R.id.tvNickname, "山茶"), "私聊");
        Screens.tap(main, "购买");
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ToolChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppServer.wallet.purse(AppServer.accounts.account(ME)).shells);
    }

    /** 青柠 and 山茶 each publish a post. */
    private static void twoPosters() throws Exception {
        otherUser("13800000332", "青柠");
        otherUser("13800000333", "山茶");
        AppServer.community.publish(AppServer.accounts.account("13800000332"), "周末一起去看海吗");
        AppServer.community.publish(AppServer.accounts.account("13800000333"), "有人一起爬山吗");
    }

    /** Counts the chat screens started since the last look. */
    private static int chatsStarted(Application app) {
        // Drains the queue of started activities and counts only chat launches; any other launch
        // is dropped along with them.
        int n = 0;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (ToolChatActivity.class.getName().equals(i.getComponent().getClassName())) n++;
        }
        return n;
    }

    @Test
    public void onceExploreWasOpenedAnUnlockOnEitherTabOpensOneChatAndClearsBothTabsLocks() throws Exception {
        twoPosters();
        MainActivity main = signedInMain(ME);
        RecommendFragment page = recommend(main);
        main.findViewById(R.id.bmExplore).performClick();
        RecyclerView list = main.findViewById(R.id.rvLike);
        AppServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        main.findViewById(R.id.bmHome).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Called with its result ignored, to drop earlier launches so the counts below cover only
        // the unlocks.
        chatsStarted(app);

        Screens.tap(card(page, R.id.tvNickname, "青柠"), "私聊");
        Screens.tap(main, "使用");
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Another second of idling lets any second chat launch land before the count, and it also
        // clears the half-second tap guard on 私聊.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, chatsStarted(app));

        AppServer.wallet.purse(AppServer.accounts.account(ME)).shells = 20;
        main.findViewById(R.id.bmExplore).performClick();
        AccountViewModel account = new ViewModelProvider(main).get(AccountViewModel.class);
        AppServer.idleUntil(() -> account.getFreeNumLiveData().getValue().getUnlockNumber() == 0 && Screens.dialog() == null);
        Screens.tap(card(list, R.id.tvNickname, "山茶"), "私聊");
        Screens.tap(main, "购买");
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, chatsStarted(app));
        for (String name : new String[]{"青柠", "山茶"}) {
            // Not VISIBLE accepts either GONE or INVISIBLE; both tabs are checked for both
            // authors.
            assertNotEquals(View.VISIBLE, card(page, R.id.tvNickname, name).findViewById(R.id.ivLock).getVisibility());
            assertNotEquals(View.VISIBLE, card(list, R.id.tvNickname, name).findViewById(R.id.ivLock).getVisibility());
        }
    }

    @Test
    public void tappingCommentOnAPostOpensThePostForAComment() throws Exception {
        otherUser("13800000332", "青柠");
        Post p = AppServer.community.publish(AppServer.accounts.account("13800000332"), "周末一起去看海吗");
        RecommendFragment page = recommend(signedInMain(ME));

        Screens.tap(card(page, R.id.tvRemake, "周末一起去看海吗"), "评论");
        // The intent is read straight after the tap without waiting, so the tap itself starts the
        // post's detail screen.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The post's server id travels as dynamicId, with isPl set to true.
        assertEquals(p.id, open.getIntExtra("dynamicId", 0));
        assertTrue(open.getBooleanExtra("isPl", false));
        // Building the detail screen from that same intent checks that the id leads to the post by
        // showing its title.
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        AppServer.idleUntil(() -> Screens.findByText(detail, p.title) != null);
    }

    @Test
    public void aPostWithThreePicturesShowsThemInItsCarouselAndItsCommentAndWhisperStillWork() throws Exception {
        otherUser("13800000332", "青柠");
        Post p = AppServer.community.publish(AppServer.accounts.account("13800000332"), "周末一起去看海吗");
        // The picture addresses are appended to the server's post after publishing, before
        // sign-in, so the feed's first load already includes them.
        for (int i = 1; i <= 3; i++) p.img.add("http://127.0.0.1/files/sea" + i + ".png");
        MainActivity main = signedInMain(ME);
        // A post with pictures is found through a different text view id than the plain post card
        // in the tests above.
        View post = card(recommend(main), R.id.tvDesc, "周末一起去看海吗");

        View picture = post.findViewById(R.id.ivImage);
        // isShown together with a non-zero size shows the carousel's picture was laid out, not
        // only inflated.
        assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
        Screens.tap(post, "评论");
        assertEquals(p.id, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("dynamicId", 0));
        Screens.tap(post, "私聊");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Screens.findByText(main, "今日剩余免费次数：1次"));
    }

    @Test
    public void theOperationGuideShowsOnTheFirstVisitOnly() throws Exception {
        MainActivity main = signedInMain(ME);
        recommend(main);
        Fragment home = homeTab(main);
        // The guide is added to the home tab's child fragment manager under its class name as the
        // tag.
        assertTrue(home.getChildFragmentManager().findFragmentByTag("OperationGuideDialog") instanceof OperationGuideDialog);

        // A second main screen opened with no sign-in intent in the same test gets no guide
        // fragment.
        MainActivity again = open(null);
        recommend(again);
        assertNull(homeTab(again).getChildFragmentManager().findFragmentByTag("OperationGuideDialog"));
    }
}
