package com.seltanix.weibu.sociable.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.WelcomeActivity;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.home.fragment.ConversationFragment;
import com.seltanix.weibu.sociable.home.fragment.HomeFragment2;
import com.seltanix.weibu.sociable.home.fragment.MineFragment;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import java.time.Duration;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SociableMainActivityTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    /** A signed-in user in sociable mode starts the app; the launcher routes to the sociable main screen. */
    private static SociableMainActivity sociableMain() throws Exception {
        SignIn.register("13800000021");
        SignIn.signIn("13800000021");
        PreferenceUtil.commitBoolean("isToolModel", false);
        // The consent dialog was accepted on the first launch.
        PreferenceUtil.commitBoolean("isFirstPhoneLogin", true);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The launcher routes after its 3 s splash timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SociableMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SociableMainActivity.class, next).setup().get();
    }

    @Test
    public void inSociableModeTheSociableMainOpensWithItsTabs() throws Exception {
        SociableMainActivity main = sociableMain();
        // The sociable mine page holds a bar under the same id, so the screen's own bar is taken.
        BottomNavigationView nav = main.bnvBottomNav;
        ViewPager pager = main.viewPager;
        assertEquals(3, nav.getMenu().size());
        int[] items = {R.id.navigation_mine, R.id.navigation_news, R.id.navigation_home};
        Class<?>[] pages = {MineFragment.class, ConversationFragment.class, HomeFragment2.class};
        for (int i = 0; i < items.length; i++) {
            nav.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(pages[i].isInstance(main.fragments.get(pager.getCurrentItem())));
            assertEquals(items[i], nav.getSelectedItemId());
        }
    }

    @Test
    public void theToolModeButtonPersistsTheModeAndOpensTheToolMain() throws Exception {
        SociableMainActivity main = sociableMain();
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.ivToggle).performClick();

        assertTrue(PreferenceUtil.getBoolean("isToolModel", false));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("gotoType", -1));
        assertTrue(main.isFinishing());
    }
}
