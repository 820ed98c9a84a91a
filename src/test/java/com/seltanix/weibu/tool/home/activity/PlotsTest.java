package com.seltanix.weibu.tool.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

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

/** Jobs 27-30: plots (play, buy with shells), voice control, the quick shell top-up. */
@RunWith(RobolectricTestRunner.class)
public class PlotsTest {
    private static final String PHONE = "13600000002";
    private Application app;
    private Account me;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppServer.reset();
        app = RuntimeEnvironment.getApplication();
        SignIn.register(PHONE);
        SignIn.signIn(PHONE);
        me = AppServer.accounts.account(PHONE);
        // a toy driven by advertising, as the toy tab leaves it for a broadcast device
        PreferenceUtil.commitBoolean("noBleBluetooth", true);
        // Robolectric hands a bound service's binder over only when told which one it is
        Intent play = new Intent(app, PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(play, play.getComponent(),
                Robolectric.buildService(PlayService.class).create().get().onBind(play));
    }

    /** The plot list as the toy tab opens it, with the chosen device as "data", once it holds title (asked for on create and on resume). */
    private ActivityController<PlotServiceActivity> plotList(String title) {
        DeviceBean device = new DeviceBean();
        device.setBarCode("M100200");
        ActivityController<PlotServiceActivity> screen = Robolectric.buildActivity(PlotServiceActivity.class,
                new Intent(app, PlotServiceActivity.class).putExtra("data", device)).setup();
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v2/plot/list") == 2 && screen.get().plotList.size() > 0
                && Screens.findByText(screen.get(), title) != null);
        return screen;
    }

    private static void tapRow(PlotServiceActivity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(R.id.layoutItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPricedPlotIsRefusedWithoutShellsAndBoughtOnceTheAccountHoldsThem() {
        AppServer.plots.addPlot(1, "午夜电台", 30, "");
        ActivityController<PlotServiceActivity> screen = plotList("午夜电台");

        tapRow(screen.get(), 0);
        assertEquals(DialogRechargeShellActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppServer.plots.bought(me, "plot", 1));

        AppServer.wallet.purse(me).shells = 50;
        screen.pause().resume();
        // the screen asked for its list on create, on its first and on this resume
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getBalance().getValue().getAmount() == 50
                && AppServer.calls("/muse_api/v2/plot/list") == 3 && screen.get().plotList.size() == 1);
        tapRow(screen.get(), 0);
        Screens.findByText(screen.get(), "购买").performClick();
        AppServer.idleUntil(() -> Screens.findByText(screen.get(), screen.get().getString(R.string.purchased)) != null);
        assertTrue(AppServer.plots.bought(me, "plot", 1));
        assertEquals(20, AppServer.wallet.purse(me).shells);
    }
}
