package com.seltanix.weibu.tool.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.R;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import appserver.Accounts.Account;
import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 13-17: binding, listing, renaming and deleting devices, linking one, standalone modes, usage history. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private static final String PHONE = "13600000001";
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
    }

    private static void click(Activity screen, String text) {
        Screens.findByText(screen, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingADevicesDigitalCodeBindsItAndClosesTheScanner() {
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble");
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();

        click(add, "输入数字码");
        ((EditText) Screens.dialog().findViewById(R.id.etValue)).setText("M100300");
        click(add, "确定");
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v1/device/adddevice") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.devices.devices(me).isEmpty());
        assertTrue(!add.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(add, "输入数字码");
        ((EditText) Screens.dialog().findViewById(R.id.etValue)).setText("M100200");
        click(add, "确定");
        AppServer.idleUntil(add::isFinishing);
        assertEquals("小海豚", AppServer.devices.devices(me).get(0).get("Title").getAsString());
    }
}
