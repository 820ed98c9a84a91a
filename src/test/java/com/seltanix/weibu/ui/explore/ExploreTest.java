package com.seltanix.weibu.ui.explore;

import static com.seltanix.weibu.ui.home.HomeFeedTest.card;
import static com.seltanix.weibu.ui.home.HomeFeedTest.signedInMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.web.WebActivity;

import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    @Test
    public void theExploreTabShowsItsModulesAndOpensAPromotionsPage() throws Exception {
        AppServer.settings.config().addProperty("bottleSwitch", true);
        AppServer.feed.addPromo("夏日活动", "http://127.0.0.1/h5/summer");
        MainActivity main = signedInMain("13800000341");
        main.findViewById(R.id.bmExplore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rvLike);
        RecyclerView modules = main.findViewById(R.id.rvModule1);
        AppServer.idleUntil(() -> list.getAdapter().getItemCount() > 0 && modules.getAdapter().getItemCount() > 0);
        // The bottle module (the config's bottle switch is on and the user's switch is not closed).
        assertEquals(1, modules.getAdapter().getItemCount());

        // the bottle card says what is left of today's free throws
        card(list, R.id.tvDesc, "今日还可免费扔3次");
        card(list, R.id.tvNickname, "夏日活动").findViewById(R.id.tvAction).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/summer", web.getStringExtra("url"));
    }
}
