package com.seltanix.weibu.tool.quwan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.kegel_exercise.KegelToy;
import com.seltanix.weibu.tool.quwan.slide_control.DelimitActivity;

import appserver.AppServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The egg's classic controller: the device's own mode pad and the saved finger patterns, over the GATT link. */
@RunWith(RobolectricTestRunner.class)
public class VibratorEggClassicActivityTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @After
    public void tearDown() {
        MuSeApplication.connectedBleDevice = null;
        MuSeApplication.currentFragment = null;
    }

    @Test
    public void theSinglePadDrivesTheEggAndThePatternsTabStopsItAndOffersNewPatterns() {
        MuSeApplication.isCalling = false; // no partner call is running (an earlier test may have left one)
        KegelToy toy = KegelToy.connect();
        PreferenceUtil.commitBoolean("noBleBluetooth", false);
        // the device's mode page, as the control screen chose it for this device
        MuSeApplication.currentFragment = new SingleShockMode();
        ActivityController<VibratorEggClassicActivity> egg = Robolectric.buildActivity(VibratorEggClassicActivity.class).setup();

        egg.get().findViewById(R.id.wave_02_Tap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{2, 0}, toy.gatt.getLatestWrittenBytes());

        egg.get().findViewById(R.id.more_shock_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0, 0}, toy.gatt.getLatestWrittenBytes());

        egg.get().findViewById(R.id.add_delimit).performClick();
        Intent next = shadowOf(egg.get()).getNextStartedActivity();
        assertEquals(DelimitActivity.class.getName(), next.getComponent().getClassName());
        egg.pause().stop().destroy();
    }
}
