/*
 * Drives VibratorEggClassicActivity under Robolectric with a KegelToy attached, and checks what
 * reaches the toy's GATT link and the saved-pattern preference. Both tests clear
 * MuSeApplication.isCalling and set MuSeApplication.currentFragment to a SingleShockMode before
 * they build the activity, because this static state is already set when setup runs. tearDown
 * clears the statics again after each method. The first test follows taps from the mode pad to the
 * bytes written to the toy. The second seeds one pattern in the "mu_se" preferences, renames it
 * through the long-press menu and rereads the stored JSON.
 */
package com.seltanix.weibu.tool.quwan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.kegel_exercise.KegelToy;
import com.seltanix.weibu.tool.quwan.slide_control.DelimitActivity;

import java.time.Duration;

import appserver.AppServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The egg's classic controller: the device's own mode pad and the saved finger patterns, over the GATT link. */
@RunWith(RobolectricTestRunner.class)
public class VibratorEggClassicActivityTest {

    @BeforeClass
    public static void startServer() {
        // The server is started once for the class and is not reset between these methods.
        AppServer.start();
    }

    @After
    public void tearDown() {
        // These statics on MuSeApplication outlive the activity a test built, so they are cleared
        // after every method.
        MuSeApplication.connectedBleDevice = null;
        MuSeApplication.currentFragment = null;
    }

    @Test
    public void theSinglePadDrivesTheEggAndThePatternsTabStopsItAndOffersNewPatterns() {
        MuSeApplication.isCalling = false; // no partner call is running (an earlier test may have left one)
        // KegelToy.connect supplies the gatt whose getLatestWrittenBytes the asserts below read.
        KegelToy toy = KegelToy.connect();
        // The flag is committed before the activity is built, so setup already sees it as false.
        PreferenceUtil.commitBoolean("noBleBluetooth", false);
        // the device's mode page, as the control screen chose it for this device
        MuSeApplication.currentFragment = new SingleShockMode();
        ActivityController<VibratorEggClassicActivity> egg = Robolectric.buildActivity(VibratorEggClassicActivity.class).setup();

        egg.get().findViewById(R.id.wave_02_Tap).performClick();
        // Idling the main looper lets any posted write run before the last written bytes are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{2, 0}, toy.gatt.getLatestWrittenBytes());

        // Switching to the patterns tab must leave {0, 0} as the latest write, replacing the {2,
        // 0} the mode tap sent.
        egg.get().findViewById(R.id.more_shock_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0, 0}, toy.gatt.getLatestWrittenBytes());

        egg.get().findViewById(R.id.add_delimit).performClick();
        // getNextStartedActivity consumes the recorded intent, so it is read once, straight after
        // the add tap.
        Intent next = shadowOf(egg.get()).getNextStartedActivity();
        assertEquals(DelimitActivity.class.getName(), next.getComponent().getClassName());
        // The controller is walked through pause, stop and destroy so the activity ends before the
        // next test builds another.
        egg.pause().stop().destroy();
    }

    @Test
    public void aSavedPatternRenamedToTheNameItHasKeepsItsSteps() {
        MuSeApplication.isCalling = false; // no partner call is running (an earlier test may have left one)
        Application app = RuntimeEnvironment.getApplication();
        // The stored value is a JSON array with one object, keyed by a time string, that maps a
        // pattern name to a list of three step values.
        app.getSharedPreferences("mu_se", Context.MODE_PRIVATE).edit()
                .putString("AllFrequency", "[{\"2024-05-01 20:00:00\":{\"晚风\":[1,5,8]}}]").commit();
        MuSeApplication.currentFragment = new SingleShockMode();
        ActivityController<VibratorEggClassicActivity> egg = Robolectric.buildActivity(VibratorEggClassicActivity.class).setup();
        egg.get().findViewById(R.id.more_shock_mode).performClick();
        // Two seconds of looper time let the refresh run, and idleUntil then polls until exactly
        // one row is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's pull-to-refresh loads it
        ListView list = egg.get().findViewById(R.id.message_list);
        AppServer.idleUntil(() -> list.getChildCount() == 1);

        // The listener is called directly with position 0 and id 0, standing for a long press on
        // the only row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0); // a long press on the row
        // the menu's first choice: 重命名
        Screens.find(Screens.dialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        // The name typed in is the one the pattern already has, so the steps must survive a rename
        // to the same name.
        Screens.find(Screens.dialog().getWindow().getDecorView(), EditText.class).setText("晚风");
        Screens.tap(egg.get(), egg.get().getString(R.string.queding));

        // The preference is reread after the confirm tap, and the list under the unchanged key and
        // name must still hold 3 entries.
        JsonObject saved = JsonParser.parseString(app.getSharedPreferences("mu_se", Context.MODE_PRIVATE)
                .getString("AllFrequency", "[]")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(3, saved.getAsJsonObject("2024-05-01 20:00:00").getAsJsonArray("晚风").size());
        egg.pause().stop().destroy();
    }
}
