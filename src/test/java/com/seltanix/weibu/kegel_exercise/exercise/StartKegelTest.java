/*
 * Tests StartKegel, the training session screen. A pressure broadcast drives the displayed force
 * and the bytes written to the toy's gatt. Each squeeze and relax phase changes both the tip text
 * and the valve bytes, and a finished group is counted and saved in the "mu_se" list store.
 * ShadowChoreographer is paused so that animation frames only advance when frame() or idleFor
 * moves the looper's clock. The tests also sleep in real time, so waits that follow either clock
 * move on.
 */
package com.seltanix.weibu.kegel_exercise.exercise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.common.utils.ListDataSave;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.kegel_exercise.KegelToy;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartKegelTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    @After
    public void tearDown() {
        // The connected device is a static field, so it is cleared to keep the next test from
        // starting with a toy.
        MuSeApplication.connectedBleDevice = null;
    }

    private static String text(StartKegel screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs what is due and one frame (a paused Choreographer holds the queue until its frame). */
    private static void frame(StartKegel screen) {
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void aPrimaryGroupOfFifteenContractionsDrivesTheToyAndIsSaved() throws Exception {
        // animation frames follow the test's clock
        ShadowChoreographer.setPaused(true);
        // The toy is connected before the activity is built, so the session starts writing to it
        // from the first phase.
        KegelToy toy = KegelToy.connect();
        ActivityController<StartKegel> controller = Robolectric.buildActivity(StartKegel.class).setup();
        StartKegel screen = controller.get();
        // primary course: 15 x (3 s squeeze + 5 s relax), the session starts with a 3 s countdown
        assertEquals("02:00", text(screen, R.id.trainTime));
        assertEquals(screen.getString(R.string.stop_train), text(screen, R.id.startTrain));
        assertEquals("3", text(screen, R.id.trainTip));

        // the probe reports its pressure
        screen.sendBroadcast(new Intent("PressureBroadcast").setPackage(screen.getPackageName()).putExtra("PressureValue", 200));
        frame(screen);
        // The raw value 200 is shown halved as 100 on the force label, while the progress bar
        // takes the raw 200.
        assertEquals("100", text(screen, R.id.force_value));
        assertEquals(200, ((ProgressBar) screen.findViewById(R.id.pressureValue)).getProgress());

        String squeeze = screen.getString(R.string.take_up);
        // Each round sleeps 100 ms of real time and advances one frame, for at most 80 rounds,
        // about 8 s. This covers the 3 s countdown whichever clock it follows.
        for (int i = 0; i < 80 && !squeeze.equals(text(screen, R.id.trainTip)); i++) {
            Thread.sleep(100);
            frame(screen);
        }
        assertEquals(squeeze, text(screen, R.id.trainTip));
        // The extra sleep and frame let the first squeeze write reach the gatt. 200 / 20 = 10
        // gives the first byte.
        Thread.sleep(250);
        frame(screen);
        // while squeezing hard the air valve opens: {raw / 20, 1}
        assertArrayEquals(new byte[]{10, 1}, toy.gatt.getLatestWrittenBytes());
        // 3100 ms takes the session just past the 3 s squeeze, so it has switched to relax and
        // written {0, 0}.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(screen.getString(R.string.relax), text(screen, R.id.trainTip));
        assertArrayEquals(new byte[]{0, 0}, toy.gatt.getLatestWrittenBytes());

        // The loop moves up to 200 s in 1 s steps, well beyond the 120 s one group takes, and
        // stops as soon as the counter reads 15.
        for (int i = 0; i < 200 && !"15".equals(text(screen, R.id.residualTimes)); i++) {
            shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("15", text(screen, R.id.residualTimes));
        Thread.sleep(250);
        frame(screen);

        // Finishing the fifteenth contraction counts one group and shows the completion dialog.
        assertEquals("1", text(screen, R.id.completionGroups));
        assertTrue(Screens.visibleTexts(Screens.dialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.completion_group_tip)));
        // Each group is stored as one map whose keys are time_level_field. With a steady 200,
        // Tightness and Tension both save 100, while Durability is left unchecked.
        List<Map<String, String>> groups = new ListDataSave(screen, "mu_se").getDataList("1_Train");
        assertEquals(1, groups.size());
        for (Map.Entry<String, String> e : groups.get(0).entrySet()) {
            assertTrue(e.getKey(), e.getKey().matches("\\d\\d:\\d\\d:\\d\\d_1_(Tightness|Durability|Tension)"));
            if (!e.getKey().endsWith("Durability")) {
                assertEquals(e.getKey(), "100", e.getValue());
            }
        }
        assertEquals(3, groups.get(0).size());
        controller.pause().stop().destroy();
        // leaving switches the relay off
        assertArrayEquals(new byte[]{0, 0}, toy.gatt.getLatestWrittenBytes());
    }

    @Test
    public void aPauseAndResumeWhileRelaxingKeepsTheValveShut() throws Exception {
        ShadowChoreographer.setPaused(true);
        KegelToy toy = KegelToy.connect();
        ActivityController<StartKegel> controller = Robolectric.buildActivity(StartKegel.class).setup();
        StartKegel screen = controller.get();
        screen.sendBroadcast(new Intent("PressureBroadcast").setPackage(screen.getPackageName()).putExtra("PressureValue", 200));
        String squeeze = screen.getString(R.string.take_up);
        for (int i = 0; i < 80 && !squeeze.equals(text(screen, R.id.trainTip)); i++) {
            Thread.sleep(100);
            frame(screen);
        }
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(screen.getString(R.string.relax), text(screen, R.id.trainTip));

        // Two taps pause and then resume the session while it is in the relax phase.
        Screens.tap(screen.findViewById(R.id.startTrain));
        Screens.tap(screen.findViewById(R.id.startTrain));
        Thread.sleep(250);
        frame(screen);
        // still relaxing: the toy is not pressurised
        assertEquals(screen.getString(R.string.relax), text(screen, R.id.trainTip));
        assertArrayEquals(new byte[]{0, 0}, toy.gatt.getLatestWrittenBytes());
        controller.pause().stop().destroy();
    }

    @Test
    public void onANewDayAFinishedLevelStartsFromNoGroupsWhileAnUnfinishedOneCarriesOver() {
        // A last training date in the past makes this launch a new day. Level 1 has 4 groups and
        // level 2 has 2, and with no whichLevel committed the session opens on level 1.
        PreferenceUtil.commitString("LastTrainTime", "2000-01-01");
        PreferenceUtil.commitInt("1Groups", 4);
        PreferenceUtil.commitInt("2Groups", 2);
        ListDataSave store = new ListDataSave(RuntimeEnvironment.getApplication(), "mu_se");
        store.setDataList("1_Train", Collections.singletonList(Collections.singletonMap("07:00:00_1_Tension", "80")));

        ActivityController<StartKegel> controller = Robolectric.buildActivity(StartKegel.class).setup();
        // Level 1 with 4 groups is treated as finished, so its groups, its counter and its saved
        // 1_Train records all start over.
        assertEquals("0", text(controller.get(), R.id.completionGroups));
        assertTrue(store.getDataList("1_Train").isEmpty());
        // Level 2's unfinished count of 2 is carried over unchanged, and the last training date
        // moves to today.
        assertEquals(2, PreferenceUtil.getInt("2Groups", 0));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), PreferenceUtil.getString("LastTrainTime", ""));
        controller.pause().stop().destroy();
    }
}
