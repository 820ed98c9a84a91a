/*
 * Walks the tool line's recharge flow against the in-process AppServer and then checks the balance
 * and bill screens. The server starts once per class and is reset before each test, and each test
 * signs in its own account, so orders and purses start empty. The two rechargeSecondPackage
 * overloads share every step from the recharge screen to the payment tap. Tests differ in where
 * the recharge tap comes from and in whether they then mark the order paid with wallet.payOrder.
 * Because the looper is paused, shows forces a layout pass on each poll before it looks for text.
 */
package com.seltanix.weibu.tool.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.bottle.ToolBottleActivity;
import com.seltanix.weibu.tool.home.activity.ToolMyBillActivity;

import appserver.Accounts.Account;
import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The tool line's wallet against the stand-in server: recharge, balance and bill. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ToolWalletTest {

    @BeforeClass
    public static void server() {
        AppServer.start();
    }

    @Before
    public void reset() {
        AppServer.reset();
    }


    /**
     * Polls until the text is found. Each poll measures the decor view at exactly 1080 px wide
     * with no bound on height and then lays it out, so newly bound views have sizes before
     * findByText runs.
     */
    private static void shows(Activity a, String text) {
        AppServer.idleUntil(() -> {
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The height is whatever the unbounded measure produced, so a long screen is laid out
            // in full rather than cut to a fixed height.
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            return Screens.findByText(a, text) != null;
        });
    }

    /** From my shells, picks the second package (30 yuan) and pays with Alipay through the FUPay gateway. */
    private static ActivityController<RechargeShellActivity> rechargeSecondPackage(Account me) {
        return rechargeSecondPackage(me, () -> Screens.tap(Robolectric.buildActivity(MyShellActivity.class).setup().get(), "去充值"));
    }

    /** The same from the recharge screen that tapRecharge opens. */
    private static ActivityController<RechargeShellActivity> rechargeSecondPackage(Account me, Runnable tapRecharge) {
        // The flag is keyed by this account's id and set true before the tap, so the recharge
        // screen starts with it already set for this user.
        PreferenceUtil.commitBoolean("isRechargeDialog" + me.id, true);
        tapRecharge.run();
        // The tap only records an intent, and the recharge activity is built by hand from that
        // intent so its extras carry over.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeShellActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RechargeShellActivity> recharge = Robolectric.buildActivity(RechargeShellActivity.class, next).setup();
        RechargeShellActivity screen = recharge.get();
        GridView grid = screen.findViewById(R.id.myGridView);
        // The package grid fills from the server. The poll waits for all four entries before
        // position 1, the second package, is clicked.
        AppServer.idleUntil(() -> grid.getAdapter().getCount() == 4);
        grid.performItemClick(null, 1, 1);
        ((CheckBox) screen.findViewById(R.id.tvRechargeXy)).setChecked(true);
        // The agreement box is ticked first, then the confirm, Alipay and pay-now buttons are
        // tapped in this order.
        Screens.tap(screen, "确定");
        Screens.tap(screen, "支付宝支付");
        Screens.tap(screen, "立即支付");
        // Paying places exactly one order on the server. The caller decides whether that order is
        // then marked paid.
        AppServer.idleUntil(() -> AppServer.wallet.orders(me).size() == 1);
        return recharge;
    }

    @Test
    public void theRechargeTitleBarReadsBackTitleAndShellDetailsAcrossOneRow() throws Exception {
        SignIn.signedIn("13900000104");
        Screens.tap(Robolectric.buildActivity(MyShellActivity.class).setup().get(), "去充值");
        RechargeShellActivity screen = Robolectric.buildActivity(RechargeShellActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Positions are read in window coordinates after one idle, so all three views share the
        // same origin.
        View back = screen.findViewById(R.id.ivBack), title = Screens.findByText(screen, "充值贝壳"),
                details = Screens.findByText(screen, "贝壳明细");
        int width = screen.getWindow().getDecorView().getWidth();
        int[] b = new int[2], t = new int[2], d = new int[2];
        back.getLocationInWindow(b);
        title.getLocationInWindow(t);
        details.getLocationInWindow(d);
        Screens.assertLevel(back, title);
        Screens.assertLevel(details, title);
        // Back sits at the left edge, the title is centred and details ends flush with the right
        // edge. For example, 411dp at xhdpi gives an 822 px width, so the title's midpoint must
        // fall at 411.
        assertEquals(0, b[0]);
        assertEquals(width / 2, t[0] + title.getWidth() / 2);
        assertEquals(width, d[0] + details.getWidth());
        // The title bar's save button must stay hidden on this screen.
        assertFalse(screen.findViewById(R.id.tbSava).isShown());
    }

    @Test
    public void rechargingPlacesAGatewayOrderThatTheStandInLeavesUnpaid() throws Exception {
        Account me = SignIn.signedIn("13900000101");
        rechargeSecondPackage(me);
        JsonObject order = AppServer.wallet.orders(me).get(0);
        // Item 2 matches the second grid position that was clicked, and the method is the Alipay
        // choice.
        assertEquals(2, order.get("item").getAsInt());
        assertEquals("alipay", order.get("method").getAsString());
        // The server never completes the payment, so the app must toast a failure. String.valueOf
        // turns a missing toast into "null", so the poll does not throw before the toast arrives.
        AppServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertFalse(order.get("paid").getAsBoolean());
        // With the order unpaid, the purse stays at zero shells.
        assertEquals(0, AppServer.wallet.purse(me).shells);
    }

    @Test
    public void myShellsShowThePaidBalanceAndTheBillListsTheRecharge() throws Exception {
        Account me = SignIn.signedIn("13900000102");
        ActivityController<RechargeShellActivity> recharge = rechargeSecondPackage(me);
        // payOrder marks the only order paid on the server, and only after this do the screens
        // show the asserted 330 balance.
        AppServer.wallet.payOrder(AppServer.wallet.orders(me).get(0).get("orderNo").getAsString());
        // back from the payment, the recharge screen reloads the balance
        recharge.pause().resume();
        // Pausing and resuming runs the screen's resume path again, where it reloads the balance.
        shows(recharge.get(), "330");
        MyShellActivity shells = Robolectric.buildActivity(MyShellActivity.class).setup().get();
        shows(shells, "330");
        // The bill opens from my shells, and its intent is built into ToolMyBillActivity by hand,
        // as the recharge screen was.
        Screens.tap(shells, "我的账单");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ToolMyBillActivity.class.getName(), next.getComponent().getClassName());
        ToolMyBillActivity bill = Robolectric.buildActivity(ToolMyBillActivity.class, next).setup().get();
        shows(bill, "+330贝壳");
    }

    @Test
    public void theToolHomesBottleScreenShowsTheShellsToppedUpFromIt() throws Exception {
        Account me = SignIn.signedIn("13900000103");
        ActivityController<ToolBottleActivity> bottle = Robolectric.buildActivity(ToolBottleActivity.class).setup();
        TextView balance = bottle.get().findViewById(R.id.tvValue);
        // The poll waits for the first balance load, so the later 330 is proved to be a change
        // from 0.
        AppServer.idleUntil(() -> "0".contentEquals(balance.getText()));
        // This time the recharge starts from the bottle screen's recharge button instead of the
        // my-shells button.
        rechargeSecondPackage(me, () -> bottle.get().findViewById(R.id.ibRecharge).performClick());
        AppServer.wallet.payOrder(AppServer.wallet.orders(me).get(0).get("orderNo").getAsString());
        // A full stop, restart and resume stands for returning from payment, after which the
        // bottle must show the new balance.
        bottle.pause().stop().restart().resume();
        shows(bottle.get(), "330");
    }
}
