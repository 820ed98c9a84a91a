package com.seltanix.weibu.tool.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.JSInterface;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.quwan.slide_control.DelimitActivity;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowVisualizer;

import java.util.Arrays;

/** The device's control screen: each mode tab turns what the user does into the commands the toy receives. */
@RunWith(RobolectricTestRunner.class)
public class ManipulateActivityTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        BeaconManager.getInstance().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        MuSeApplication.currentDevice = null;
        MuSeApplication.currentFragment = null;
        MuSeApplication.themeName = "";
    }

    private ActivityController<ManipulateActivity> screen;

    /** The toy tab's way in: the chosen broadcast device with only the given modes on, then the control screen. */
    private ManipulateActivity open(String... modes) {
        StringBuilder func = new StringBuilder("{");
        for (String key : new String[]{"classic", "trends", "intera", "game", "video", "video_voice", "music", "finger",
                "shake", "voice", "ai_voice", "kegel", "heating", "discharge", "strike", "switch_voice"}) {
            func.append('"').append(key).append("\":").append(Arrays.asList(modes).contains(key)).append(',');
        }
        func.setCharAt(func.length() - 1, '}');
        String json = "{\"BarCode\":\"5001\",\"Title\":\"toy\",\"Wireless\":\"broadcast\",\"Func\":" + new Gson().toJson(func.toString())
                + ",\"ClassicId\":[{\"Id\":1}]}";
        MuSeApplication.currentDevice = new Gson().fromJson(json, DeviceBean.class);
        PreferenceUtil.commitBoolean("noBleBluetooth", true);
        screen = Robolectric.buildActivity(ManipulateActivity.class).setup();
        idle();
        return screen.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] onAir() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        ShadowBluetoothLeAdvertiser radio = Shadow.extract(adapter.getBluetoothLeAdvertiser());
        return radio.getLastAdvertisingData().getManufacturerSpecificData().get(0xFF);
    }

    private static void awaitOnAir(String command) {
        AppServer.idleUntil(() -> Arrays.equals(BleUtils.getBleCommand(command), onAir()));
    }

    /** Taps the tab with this title (the tab layout listens on the title's parent). */
    private static void tab(Activity a, int title) {
        ((View) Screens.findByText(a, a.getString(title)).getParent()).performClick();
        idle();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
        idle();
    }

    @Test
    public void aClassicWaveTappedGoesOnAir() {
        ManipulateActivity a = open("classic");
        a.findViewById(R.id.wave_03_Tap).performClick();
        idle();
        assertArrayEquals(BleUtils.getBleCommand("03"), onAir());
    }

    @Test
    public void aFingerStrokeOnThePadDrivesTheToyAndTheSavedStrokeReplays() {
        ManipulateActivity a = open("classic", "finger");
        tab(a, R.string.delimit_tip);
        View pad = a.findViewById(R.id.mGLSurfaceView);
        touch(pad, MotionEvent.ACTION_DOWN, 1);                  // top band: gear 9
        assertArrayEquals(BleUtils.getBleCommand("20"), onAir());
        touch(pad, MotionEvent.ACTION_MOVE, pad.getHeight() - 1); // bottom band: gear 0
        assertArrayEquals(BleUtils.getBleCommand("11"), onAir());
        touch(pad, MotionEvent.ACTION_UP, pad.getHeight() - 1);

        a.findViewById(R.id.btnSubmit).performClick();
        ((EditText) Screens.dialog().findViewById(R.id.tvValue)).setText("晚风");
        Screens.dialog().findViewById(R.id.btnSubmit).performClick();
        idle();

        a.findViewById(R.id.ivRight).performClick();
        Intent next = shadowOf((Activity) a).getNextStartedActivity();
        assertEquals(DelimitActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DelimitActivity> saved = Robolectric.buildActivity(DelimitActivity.class, next).setup();
        idle();
        RecyclerView list = saved.get().findViewById(R.id.message_list);
        assertEquals(Arrays.asList("晚风"), Screens.visibleTexts(list).subList(0, 1));
        list.getChildAt(0).findViewById(R.id.control_delimit).performClick();
        awaitOnAir("20");
        awaitOnAir("11");
        saved.pause().stop().destroy();
    }
}
