/*
 * Robolectric tests that sign an account in against a local AppServer and open the tool main
 * screen from the intent the sign-in returns. They check the bottom tabs, the page-enter reports
 * and the update check that runs as the screen starts. The server is started once per class and
 * reset before every test. Each test puts any release or notice on the server before calling
 * signedInMain. Replies arrive asynchronously, so the tests poll with AppServer.idleUntil instead
 * of idling the looper once.
 */
package com.seltanix.weibu.tool.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import androidx.fragment.app.Fragment;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.UpgradeActivity;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;
import com.seltanix.weibu.tool.mine.MineFragment;
import com.seltanix.weibu.tool.msg.MessageFragment;
import com.seltanix.weibu.ui.explore.ExploreFragment;
import com.seltanix.weibu.ui.home.HomeFragment;
import com.seltanix.weibu.widget.BottomMenuBar;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; setUp only resets it between tests.
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    /** Signs a new account in; the login screen opens the tool main screen, which is started here. */
    private static MainActivity signedInMain() throws Exception {
        // The account must exist before signIn can return the intent the login screen would start.
        SignIn.register("13800000011");
        Intent next = SignIn.signIn("13800000011");
        // Fails here if login stops routing to MainActivity, before any tab check runs.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the tab bar and pager exist when this returns.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void afterSignInTheToolMainShowsFiveTabsAndEachTapShowsItsPage() throws Exception {
        MainActivity main = signedInMain();
        // bars and labels are parallel arrays indexed by tab position, the same order the pager
        // uses.
        int[] bars = {R.id.bmHome, R.id.bmDevice, R.id.bmExplore, R.id.bmMsg, R.id.bmMine};
        String[] labels = {"首页", "玩具", "探索", "消息", "我的"};
        for (int i = 0; i < bars.length; i++) {
            assertEquals(labels[i], ((BottomMenuBar) main.findViewById(bars[i])).getTvMenu().getText().toString());
        }
        // Two classes are both named HomeFragment: position 0 expects the ui.home one and position
        // 1, the toy tab, the tool.home.fragment one.
        Class<?>[] pages = {HomeFragment.class, com.seltanix.weibu.tool.home.fragment.HomeFragment.class, ExploreFragment.class, MessageFragment.class, MineFragment.class};
        // Walks from the last tab to the first, so every tap after the first switches away from
        // the tab just checked.
        for (int i = bars.length - 1; i >= 0; i--) {
            main.findViewById(bars[i]).performClick();
            // Lets the pager commit its fragment transaction before the lookup by tag.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentStateAdapter tags each page "f" + its position.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            // A page that exists but is not the resumed one fails, as does a page of the wrong
            // class.
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown) && shown.isResumed());
            assertTrue(main.findViewById(bars[i]).isSelected());
        }
        // Each page shown is reported to the server as a page_enter of its tab.
        List<String> tabs = Arrays.asList("tab_home", "tab_toy", "tab_explore", "tab_message", "tab_mine");
        // Polls until every tab name is among the reported pages; being a set check, it ignores
        // order, duplicates and extra pages.
        AppServer.idleUntil(() -> AppServer.settings.reportedEvents().stream().map(e -> e.get("page").getAsString())
                .collect(Collectors.toSet()).containsAll(tabs));
    }

    @Test
    public void aNewerReleaseOpensTheUpdateScreen() throws Exception {
        // Published before signing in, so the release is on the server when the main screen asks
        // for updates.
        AppServer.settings.publishRelease("暮色", "99.0.0", "修复问题", false);
        Application app = RuntimeEnvironment.getApplication();
        signedInMain();
        // Peeking leaves the intent in the queue; the next line takes it out.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        // The release reaches the update screen as a serialized UpdateAppBean extra, so its
        // version must survive that round trip.
        assertEquals("99.0.0", ((UpdateAppBean) next.getSerializableExtra("updateAppBean")).getApp_version());
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, next).setup().get();
        // The update screen shows the version with a "V" prefix.
        assertTrue(Screens.visibleTexts(upgrade.getWindow().getDecorView()).contains("V99.0.0"));
    }

    @Test
    public void aDownloadTheServerAnswersWithAnErrorIsNeitherSavedNorInstalledAndTheScreenClosesAgain() throws Exception {
        AppServer.settings.publishRelease("暮色", "99.0.0", "修复问题", false);
        Application app = RuntimeEnvironment.getApplication();
        signedInMain();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Where a finished download of the release would be stored; the file name comes from the
        // release's app name.
        File apk = new File(BitmapUtils.getFilesPath(upgrade) + "/WeiBu/Cache/暮色.apk");

        // the server holds no package at the release's app_url: it answers 404
        upgrade.findViewById(R.id.confirm_btn).performClick();
        // finishView1 turning enabled is the sign the download attempt has ended.
        AppServer.idleUntil(() -> upgrade.findViewById(R.id.finishView1).isEnabled());

        // The failure is reported only as a toast, with the download-failed text.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
        // Drains every remaining started intent; none may be a package-install request.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals("application/vnd.android.package-archive", started.getType());
        }
        assertFalse(upgrade.downloading);
        upgrade.findViewById(R.id.finishView2).performClick();
        // After a failed download, the close control finishes the update screen.
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void noNewerReleaseLeavesTheMainScreenAlone() throws Exception {
        // A release older than the running app, so no update screen is expected.
        AppServer.settings.publishRelease("暮色", "0.0.1", "旧版本", false);
        AppServer.settings.addNotice(1, "公告", "今晚维护");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = signedInMain();
        // The notice dialog shows the main screen's requests were answered; a moment more lets a
        // late update reply arrive too.
        AppServer.idleUntil(() -> notice() != null);
        // 500 ms of wall-clock time, counted while the looper keeps idling, give a late update
        // reply time to arrive.
        long until = System.currentTimeMillis() + 500;
        AppServer.idleUntil(() -> System.currentTimeMillis() > until);

        // Nothing started means the update screen was never opened.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(notice().isShowing());
        // The pager is still on the home tab, so no reply moved it.
        assertEquals(MainActivity.TAB_HOME, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** The shown dialog with the notice text (the home tab's loading and guide dialogs come and go too). */
    private static android.app.Dialog notice() {
        // getShownDialogs also lists dismissed dialogs; isShowing keeps only the ones still up.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.visibleTexts(d.getWindow().getDecorView()).contains("今晚维护")) return d;
        }
        // Null lets the idleUntil callers keep polling.
        return null;
    }
}
