/*
 * Builds FunctionActivity under Robolectric with a device parsed into
 * MuSeApplication.currentDevice and checks what its buttons do. For an egg device linked through
 * KegelToy, each click on the heating or discharge button is checked two ways: by the bytes last
 * written to the toy's GATT link and by the icon the button then shows. A device of another kind
 * must hide both buttons. Each test takes the panel through pause, stop and destroy, and tearDown
 * then clears the static device fields.
 */
package com.seltanix.weibu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.kegel_exercise.KegelToy;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

import appserver.AppServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The legacy function panel of a GATT-linked egg: its heating and discharge switches and mode tabs. */
@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @After
    public void tearDown() {
        // These fields are static, so without this reset the next test would start with this
        // test's device, link and fragment.
        MuSeApplication.currentDevice = null;
        MuSeApplication.connectedBleDevice = null;
        MuSeApplication.currentFragment = null;
    }

    @Test
    public void theHeatingSwitchWritesToTheEggAndShowsItsState() {
        KegelToy toy = KegelToy.connect();
        PreferenceUtil.commitBoolean("noBleBluetooth", false);
        MuSeApplication.currentDevice = new Gson().fromJson("{\"BarCode\":\"6001\",\"Wireless\":\"vibrator_egg\"}", DeviceBean.class);
        ActivityController<FunctionActivity> panel = Robolectric.buildActivity(FunctionActivity.class).setup();
        ImageButton heating = panel.get().findViewById(R.id.heating_btn);

        heating.performClick();
        // The click's effects are checked only after the main looper has run whatever the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{1, 1}, toy.gatt.getLatestWrittenBytes());
        // One click writes 1, 1 and swaps the icon to heating_h; the pad tap below then writes 4,
        // 0 over the same link.
        assertEquals(R.mipmap.heating_h, shadowOf(heating.getDrawable()).getCreatedFromResId());

        // the classic tab's pad drives the same link
        panel.get().findViewById(R.id.wave_04_Tap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{4, 0}, toy.gatt.getLatestWrittenBytes());
        panel.pause().stop().destroy();
    }

    @Test
    public void theDischargeSwitchWritesToTheEggAndShowsItsState() {
        KegelToy toy = KegelToy.connect();
        PreferenceUtil.commitBoolean("noBleBluetooth", false);
        MuSeApplication.currentDevice = new Gson().fromJson("{\"BarCode\":\"6001\",\"Wireless\":\"vibrator_egg\"}", DeviceBean.class);
        ActivityController<FunctionActivity> panel = Robolectric.buildActivity(FunctionActivity.class).setup();
        ImageButton discharge = panel.get().findViewById(R.id.discharge_btn);

        // The button toggles. The first click writes 0x27, 0 and shows discharge_h, and the second
        // writes 0x26, 0 and returns to discharge_n.
        discharge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x27, 0}, toy.gatt.getLatestWrittenBytes());
        assertEquals(R.mipmap.discharge_h, shadowOf(discharge.getDrawable()).getCreatedFromResId());

        discharge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x26, 0}, toy.gatt.getLatestWrittenBytes());
        assertEquals(R.mipmap.discharge_n, shadowOf(discharge.getDrawable()).getCreatedFromResId());
        panel.pause().stop().destroy();
    }

    @Test
    public void aDeviceOfAnotherKindHidesTheHeatingAndDischargeButtons() {
        // Barcode 6002 with the broadcast wireless kind differs from the 6001 egg of the other
        // tests, and no toy is connected in this case.
        MuSeApplication.currentDevice = new Gson().fromJson(AppServer.devices.product("6002", "小海豚", "MUSE-01", "broadcast"), DeviceBean.class);
        ActivityController<FunctionActivity> panel = Robolectric.buildActivity(FunctionActivity.class).setup();

        assertEquals(View.GONE, panel.get().findViewById(R.id.heating_btn).getVisibility());
        assertEquals(View.GONE, panel.get().findViewById(R.id.discharge_btn).getVisibility());
        panel.pause().stop().destroy();
    }
}
