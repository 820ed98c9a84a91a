/*
 * Tests the chat price screen for a woman with pearl income. With 1200 pearls she can change the
 * message price once and submit it; with 300 pearls the screen refuses with a toast and opens no
 * dialog. Each account is created through MineAccount.signedIn and credited with pearls on the
 * server before ChargesActivity is built, so the screen loads that state. The shows helper
 * measures and lays out the decor view at 1080 px wide on every poll before searching, so views
 * filled by a server reply get laid out as well.
 */
package com.seltanix.weibu.sociable.mine;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.sociable.mine.activity.ChargesActivity;

import appserver.Accounts.Account;
import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Chat prices: a woman who earned enough pearls sets what her chats cost. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargesActivityTest {

    @BeforeClass
    public static void server() {
        AppServer.start();
    }

    @Before
    public void reset() {
        AppServer.reset();
    }

    /**
     * Signs in a woman (sex 2) and credits the pearls as income, the total the price gate's toast
     * refers to.
     */
    private static Account woman(String phone, int pearls) throws Exception {
        Account me = MineAccount.signedIn(phone, "山茶", 2);
        AppServer.wallet.earnPearls(me, pearls, "礼物收入");
        return me;
    }

    private static void shows(Activity a, String text) {
        AppServer.idleUntil(() -> {
            View root = a.getWindow().getDecorView();
            // Width is exact at 1080 and height unspecified, so the root measures as tall as its
            // content, and layout then uses that measured height.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            return Screens.findByText(a, text) != null;
        });
    }

    @Test
    public void aNewChatPriceIsSavedAndUsesUpTheDaysChange() throws Exception {
        // 1200 pearls is above the 1000 named in the refusal toast of the other test.
        woman("13900000201", 1200);
        ChargesActivity screen = Robolectric.buildActivity(ChargesActivity.class).setup().get();
        shows(screen, "0贝壳/条");
        // Tapping the chat message row opens a price picker, and 确定 takes its preselected value,
        // which the screen then shows as 2 shells per message.
        Screens.tap(screen, "聊天消息");
        Screens.tap(screen, "确定");
        shows(screen, "2贝壳/条");
        Screens.tap(screen, "提交");
        // After submit the screen shows the day's change as used. A fresh screen showing 2 proves
        // the price was saved on the server.
        shows(screen, "今日已修改");
        shows(Robolectric.buildActivity(ChargesActivity.class).setup().get(), "2贝壳/条");
    }

    @Test
    public void belowAThousandPearlsOfIncomeThePriceCannotChange() throws Exception {
        woman("13900000202", 300);
        ChargesActivity screen = Robolectric.buildActivity(ChargesActivity.class).setup().get();
        shows(screen, "0贝壳/条");
        Screens.tap(screen, "聊天消息");
        // With the PAUSED looper the toast's posted work waits until this idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您累计收入还未达到1000珍珠，暂时无法修改费用！", ShadowToast.getTextOfLatestToast());
        // No dialog: the gate stops before the price picker opens.
        assertEquals(null, Screens.dialog());
    }
}
