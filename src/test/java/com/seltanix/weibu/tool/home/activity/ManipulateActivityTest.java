/*
 * Robolectric tests of ManipulateActivity, the control screen, driven one mode tab at a time. Each
 * test builds a product JSON with the chosen modes switched on and opens the screen for it. It
 * then acts on a tab with taps, touches, sensor events, microphone amplitude, visualizer data or
 * web-bridge calls. It checks the command through the shadow BLE advertiser's latest manufacturer
 * data, or through the last GATT write when a KegelToy is linked. open() keeps the
 * ActivityController in screen, and tearDown destroys it and clears the MuSeApplication statics
 * the screen uses. Two nested shadows, Microphone and SlowMedia, replace MediaRecorder and
 * MediaMetadataRetriever only in the tests that name them in @Config.
 */
package com.seltanix.weibu.tool.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.MediaPlayer;
import android.widget.TextView;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltanix.weibu.CacheUtil;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.service.PlotPlayService;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.bean.GearItem;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.RecorderUtils;
import com.seltanix.weibu.common.utils.JSInterface;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.kegel_exercise.KegelToy;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.seltanix.weibu.tool.hudong.AudioLibraryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.tool.quwan.MoreShockMode;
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
import com.seltanix.weibu.PhoneAudio;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        // Switched on before any screen is built in the test.
        AppServer.enableButterKnifeClicks();
        MuSeApplication.isCalling = false; // no partner call is running (an earlier test may have left one)
        Application app = RuntimeEnvironment.getApplication();
        // onAir reads the advertiser of this same adapter, so it has to be enabled before anything
        // is sent.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // The BeaconManager singleton outlives tests, so it gets the current application context
        // each time.
        BeaconManager.getInstance().setContext(app);
        // Granted up front so the voice and AI-voice tabs can record without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void tearDown() {
        idle(); // lets the screen's debounced taps take taps again
        // without a device the screen sends no stay-time report, whose answer would reach the next test
        MuSeApplication.currentDevice = null;
        MuSeApplication.connectedBleDevice = null;
        MuSeApplication.isCalling = false;
        // screen is set only by open(); pause, stop and destroy take it out of the resumed state
        // in lifecycle order.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // Static state that the screen itself may have set, cleared so the next test starts
        // without it.
        MuSeApplication.currentFragment = null;
        MuSeApplication.themeName = "";
    }

    /**
     * Only the latest opened screen is kept, so a second open() in one test would leave the first
     * undestroyed.
     */
    private ActivityController<ManipulateActivity> screen;

    /** The factory's product 5001 (an advertising toy) with only the given modes on; classic mode 1 is the single-wave pad. */
    private static JsonObject product(String... modes) {
        // One boolean per known mode key, true only for the keys passed in; names not in this list
        // are ignored.
        JsonObject func = new JsonObject();
        for (String key : new String[]{"classic", "trends", "intera", "game", "video", "video_voice", "music", "finger",
                "shake", "voice", "ai_voice", "kegel", "heating", "discharge", "strike", "switch_voice"}) {
            func.addProperty(key, Arrays.asList(modes).contains(key));
        }
        JsonObject product = AppServer.devices.product("5001", "小海豚", "MUSE-01", "broadcast");
        // Func is stored as a JSON string, not a nested object, which is what lets the AI-voice
        // test edit it as text.
        product.addProperty("Func", func.toString());
        // The default mode list; tests that need a different pad overwrite ClassicId after this
        // returns.
        product.add("ClassicId", JsonParser.parseString("[{\"Id\":1}]"));
        return product;
    }

    /** The control screen as the toy tab opens it for a chosen advertising device (no extras, the device in MuSeApplication). */
    private ManipulateActivity open(JsonObject device) {
        // The screen reads the device from MuSeApplication, not from intent extras, so it must be
        // set before building.
        MuSeApplication.currentDevice = new Gson().fromJson(device, DeviceBean.class);
        // true selects the advertising path; the GATT tests set it back to false after the toy is
        // connected.
        PreferenceUtil.commitBoolean("noBleBluetooth", true);
        screen = Robolectric.buildActivity(ManipulateActivity.class).setup();
        // Runs work the screen posted during setup before the test touches it.
        idle();
        return screen.get();
    }

    private ManipulateActivity open(String... modes) {
        return open(product(modes));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] onAir() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        ShadowBluetoothLeAdvertiser radio = Shadow.extract(adapter.getBluetoothLeAdvertiser());
        // Only the latest advertisement is kept, so each read shows the last command sent, not a
        // history.
        return radio.getLastAdvertisingData().getManufacturerSpecificData().get(0xFF);
    }

    private static void awaitOnAir(String command) {
        // Polls until the encoded command is on air; used where the command is sent after
        // asynchronous work.
        AppServer.idleUntil(() -> Arrays.equals(BleUtils.getBleCommand(command), onAir()));
    }

    /** Taps the tab with this title (the tab layout listens on the title's parent). */
    private static void tab(Activity a, int title) {
        ((View) Screens.findByText(a, a.getString(title)).getParent()).performClick();
        idle();
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are both now; x is the view's horizontal centre, and only y
        // varies between calls.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
        idle();
    }

    @Test
    public void theProductsClassicModesAndHeatingGoOnAirAndTheSellersBannerOpensItsPage() throws Exception {
        // Signed in so that binding the device and loading the seller's banner happen under this
        // account.
        SignIn.register("13800000031");
        SignIn.signIn("13800000031");
        JsonObject product = product("classic", "heating");
        // Seller 9 is the id the banner is published under on the next lines, which links the
        // banner to this product.
        product.addProperty("SellerId", 9);
        // a product of its own mode list: classic id above 100, its groups of buttons in the product detail
        product.add("ClassicId", JsonParser.parseString("[{\"Id\":101,\"Groups\":[{\"Id\":1,\"Name\":\"经典\",\"Special\":0,"
                + "\"Buttons\":[{\"Id\":1,\"Name\":\"波浪\",\"NewCommand\":\"31\",\"StopCommand\":\"00\"}]}]}]"));
        // After binding, the server lists the product under the account, and the screen is opened
        // with that listed entry.
        AppServer.devices.bind(AppServer.accounts.account("13800000031"), "5001");
        AppServer.sellers.publishAd(9, "https://shop.example/banner.png", "https://shop.example/toy/5001");
        ManipulateActivity a = open(AppServer.devices.devices(AppServer.accounts.account("13800000031")).get(0));

        // The group's buttons arrive asynchronously, so the test waits for the button label to
        // appear.
        AppServer.idleUntil(() -> Screens.findByText(a, "波浪") != null);
        ((View) Screens.findByText(a, "波浪").getParent()).findViewById(R.id.gifView).performClick();
        idle();
        // Tapping the button's animation view sends its NewCommand, 31, encoded by BleUtils.
        assertArrayEquals(BleUtils.getBleCommand("31"), onAir());

        // Heating is reached through ivRightGb; the discharge test takes the same step first.
        a.findViewById(R.id.ivRightGb).performClick();
        idle();
        a.findViewById(R.id.rlHeating).performClick();
        idle();
        assertArrayEquals(BleUtils.getBleCommand("25"), onAir());

        // The banner appears only once the seller's ad has loaded.
        AppServer.idleUntil(() -> a.findViewById(R.id.ivAd).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.ivAd).performClick();
        Intent page = shadowOf((Activity) a).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), page.getComponent().getClassName());
        // The ad's target link is passed to InstructionsActivity as its url extra.
        assertEquals("https://shop.example/toy/5001", page.getStringExtra("url"));
    }

    @Test
    public void aGearSessionEndedOnLeavingTheClassicTabCountsOnceWhenTheTabIsLeftAgain() throws Exception {
        SignIn.register("13800000033");
        SignIn.signIn("13800000033");
        JsonObject product = product("classic", "shake");
        product.addProperty("CateId", 3); // a classic massager, whose gear time is reported
        product.add("ClassicId", JsonParser.parseString("[{\"Id\":101,\"Groups\":[{\"Id\":1,\"Name\":\"经典\",\"Special\":0,"
                + "\"Buttons\":[{\"Id\":1,\"Name\":\"波浪\",\"NewCommand\":\"31\",\"StopCommand\":\"00\"}]}]}]"));
        ManipulateActivity a = open(product);
        AppServer.idleUntil(() -> Screens.findByText(a, "波浪") != null);
        ((View) Screens.findByText(a, "波浪").getParent()).findViewById(R.id.gifView).performClick();
        idle();
        // Lets real time pass so the session started by the tap has a nonzero length.
        Thread.sleep(20);
        tab(a, R.string.shake_tag);
        // Leaving the classic tab closes the gear session and records it in CacheUtil.
        long counted = CacheUtil.INSTANCE.getDeviceGearData().getDuration();
        assertTrue(counted > 0);

        // back on the classic tab and away again without a mode: nothing more was used
        tab(a, R.string.classic_pattern);
        Thread.sleep(20);
        tab(a, R.string.shake_tag);
        // Equal durations mean re-entering and leaving without a tap added nothing and the first
        // session was not counted twice.
        assertEquals(counted, CacheUtil.INSTANCE.getDeviceGearData().getDuration());
    }

    @Test
    public void theTenthGearOfTheRotatingPadIsRecordedAsGearTen() throws Exception {
        SignIn.register("13800000037");
        SignIn.signIn("13800000037");
        JsonObject product = product("classic", "shake");
        product.addProperty("CateId", 3); // a classic massager, whose gear time is reported
        product.add("ClassicId", JsonParser.parseString("[{\"Id\":4}]")); // the rotating pad of nine and three gears
        ManipulateActivity a = open(product);
        // The tenth gear button of the rotating pad.
        a.findViewById(R.id.wave_10_Tap).performClick();
        idle();
        // Leaving the tab is what records the session.
        tab(a, R.string.shake_tag);
        List<GearItem> gears = CacheUtil.INSTANCE.getDeviceGearData().getData();
        // The newest recorded item holds the gear, and it must be 10, not a wrapped or clamped
        // value.
        assertEquals(10, gears.get(gears.size() - 1).getGearLevel());
    }

    @Test
    public void eachGroupOfTheProductsModesShowsItsOwnButtonsAsTheListScrolls() throws Exception {
        SignIn.register("13800000032");
        SignIn.signIn("13800000032");
        JsonObject product = product("classic");
        StringBuilder groups = new StringBuilder();
        for (int g = 1; g <= 8; g++) {
            // groups of one to nine buttons, so the rows differ in height
            StringBuilder buttons = new StringBuilder();
            // Button count is 1 + ((g*3)%5)*2: g=1 gives 7, g=2 gives 3, g=3 gives 9, g=4 gives 5,
            // g=5 gives 1, g=6 gives 7, g=7 gives 3 and g=8 gives 9.
            for (int b = 1; b <= 1 + (g * 3) % 5 * 2; b++) {
                // The first button of group g is named 键g and later ones 键g-b, so a group's name
                // maps to its first button.
                buttons.append(b > 1 ? "," : "").append("{\"Id\":").append(b).append(",\"Name\":\"键").append(g)
                        .append(b > 1 ? "-" + b : "").append("\",\"NewCommand\":\"3").append(g).append("\",\"StopCommand\":\"00\"}");
            }
            // Groups are named 组g, with the same g as their buttons.
            groups.append(g > 1 ? "," : "").append("{\"Id\":").append(g).append(",\"Name\":\"组").append(g)
                    .append("\",\"Special\":0,\"Buttons\":[").append(buttons).append("]}");
        }
        product.add("ClassicId", JsonParser.parseString("[{\"Id\":101,\"Groups\":[" + groups + "]}]"));
        ManipulateActivity a = open(product);
        AppServer.idleUntil(() -> Screens.findByText(a, "键1") != null);

        RecyclerView list = a.findViewById(R.id.modeList);
        // to the last group and back to the first, then down through the groups a little at a time
        list.scrollBy(0, 10000);
        idle();
        list.scrollBy(0, -10000);
        idle();
        // Six steps of 300 px move down through the groups a few rows at a time.
        for (int step = 0; step < 6; step++) {
            list.scrollBy(0, 300);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String group = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
                // Swapping 组 for 键 in the row's group name gives its first button's name, which
                // must be inside the same row.
                assertTrue(group, Screens.findByText(row, group.replace("组", "键")) != null);
            }
        }
    }

    @Test
    public void aFirstRowWaveStoppedOverTheGattLinkWritesTheStopCode() {
        JsonObject product = product("classic");
        product.add("ClassicId", JsonParser.parseString("[{\"Id\":13}]")); // the pad of two rows of six
        ManipulateActivity a = open(product);
        // Connects a toy over GATT after the screen is open; the preference on the next line then
        // routes sends to it.
        KegelToy toy = KegelToy.connect();
        PreferenceUtil.commitBoolean("noBleBluetooth", false); // the toy is linked over GATT, not advertised to
        a.findViewById(R.id.first_wave_01_Tap).performClick();
        idle();
        // The first tap writes the start bytes; the second tap on the same button writes
        // different, stop bytes.
        assertArrayEquals(new byte[]{0x31, 0}, toy.gatt.getLatestWrittenBytes());
        a.findViewById(R.id.first_wave_01_Tap).performClick();
        idle();
        assertArrayEquals(new byte[]{0x30, 0}, toy.gatt.getLatestWrittenBytes());
    }

    @Test
    public void theDischargeSwitchWritesItsCodesOverTheGattLink() {
        ManipulateActivity a = open("classic", "discharge");
        KegelToy toy = KegelToy.connect();
        PreferenceUtil.commitBoolean("noBleBluetooth", false); // the toy is linked over GATT, not advertised to
        a.findViewById(R.id.ivRightGb).performClick();
        idle();
        a.findViewById(R.id.rlDischarge).performClick();
        idle();
        // The same switch toggles: the first tap writes one code and the second tap another.
        assertArrayEquals(new byte[]{0x27, 0}, toy.gatt.getLatestWrittenBytes());
        a.findViewById(R.id.rlDischarge).performClick();
        idle();
        assertArrayEquals(new byte[]{0x26, 0}, toy.gatt.getLatestWrittenBytes());
    }

    @Test
    public void duringACallTheSecondRowsNinthWaveReachesThePartnerAsItsOwnWave() throws Exception {
        SignIn.register("13800000035");
        // The caller signs in as a second account; the account registered above is the partner.
        SignIn.signedIn("13800000034");
        // The partner's server id, stored as a string under friend_id.
        PreferenceUtil.commitString("friend_id", String.valueOf(AppServer.accounts.account("13800000035").id));
        JsonObject product = product("classic");
        product.add("ClassicId", JsonParser.parseString("[{\"Id\":3}]")); // the pad of two rows of nine
        ManipulateActivity a = open(product);
        // Set after opening, so the call state is seen when the tap is handled.
        MuSeApplication.isCalling = true; // a partner call is running
        View ninth = a.findViewById(R.id.wave_09_Tap);
        ninth.performClick();
        idle();
        // FragmentManager.findFragment returns the MoreShockMode fragment that holds the tapped
        // view.
        MoreShockMode pad = FragmentManager.findFragment(ninth);
        // Reads the JSON the pad built for the partner and checks its data field.
        assertEquals("19", JsonParser.parseString(pad.requestJson).getAsJsonObject().get("data").getAsString());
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
        // Lifting the finger ends the stroke that is then saved.
        touch(pad, MotionEvent.ACTION_UP, pad.getHeight() - 1);

        // btnSubmit opens the naming dialog; the name typed there is what the saved list shows.
        a.findViewById(R.id.btnSubmit).performClick();
        ((EditText) Screens.dialog().findViewById(R.id.tvValue)).setText("晚风");
        Screens.tap(a, "确定");
        idle();

        // ivRight opens DelimitActivity, the list of saved strokes.
        a.findViewById(R.id.ivRight).performClick();
        Intent next = shadowOf((Activity) a).getNextStartedActivity();
        assertEquals(DelimitActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DelimitActivity> saved = Robolectric.buildActivity(DelimitActivity.class, next).setup();
        idle();
        RecyclerView list = saved.get().findViewById(R.id.message_list);
        // The newest saved stroke is listed first.
        assertEquals(Arrays.asList("晚风"), Screens.visibleTexts(list).subList(0, 1));
        list.getChildAt(0).findViewById(R.id.control_delimit).performClick();
        // The replay sends asynchronously, so the test waits for the top-band command and then the
        // bottom-band one, in stroke order.
        awaitOnAir("20");
        awaitOnAir("11");
        // Destroyed here because tearDown only closes screen.
        saved.pause().stop().destroy();
    }

    @Test
    public void shakingThePhoneSetsTheToysStrength() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before the screen opens, so it is there when the shake tab registers its listener.
        shadowOf(sensors).addSensor(accelerometer);
        ManipulateActivity a = open("classic", "shake");
        tab(a, R.string.shake_tag);

        // a shake of 45 m/s² is strength (45 - 20) / 5 + 1 = 6
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{3, 45, 9}).build());
        awaitOnAir("17");
        // leaving the tab stops the toy
        tab(a, R.string.classic_pattern);
        // Switching tabs sends 00 right away, without waiting.
        assertArrayEquals(BleUtils.getBleCommand("00"), onAir());
    }


    @Test
    @Config(shadows = PhoneAudio.class)
    public void theMusicPlayingNearbySetsTheToysStrength() {
        ManipulateActivity a = open("classic", "music");
        tab(a, R.string.musical_pattern);
        // The tip text is checked before any audio arrives.
        assertEquals(a.getString(R.string.music_listen_tip2), ((TextView) a.findViewById(R.id.music_listen_tip)).getText().toString());

        // a beat peaking at 91 is level 91 / 13 = 7
        PhoneAudio.capture.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                fft[1] = 91;
                return Visualizer.SUCCESS;
            }
        });
        // Delivers one capture to the screen's listener.
        PhoneAudio.capture.triggerDataCapture();
        idle();
        assertArrayEquals(BleUtils.getBleCommand("17"), onAir());
    }

    /** The phone's microphone: the loudness the recorder reports. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Static and shared by every recorder, so it also carries over between tests unless set
         * again; tests set it before advancing the clock.
         */
        static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        /** As on the phone, preparing opens the output file the take is written to. */
        @Override
        @Implementation
        protected void prepare() {
            // The parent prepare runs first; then an empty file is created at the output path, and
            // an IOException is rethrown unchecked.
            super.prepare();
            try {
                new java.io.FileOutputStream(getOutputPath()).close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aiVoiceModeFollowsTheLoudnessTheMicrophoneHears() {
        // a product whose mode list names ai_voice but has no plain voice entry
        JsonObject product = product("classic", "ai_voice");
        // Func is a string such as {"classic":true,...,"voice":false,"ai_voice":true,...}; the
        // quote before voice keeps ai_voice and switch_voice from matching, and only the voice
        // entry is removed.
        product.addProperty("Func", product.get("Func").getAsString().replace("\"voice\":false,", ""));
        ManipulateActivity a = open(product);
        tab(a, R.string.ai_sound_interaction);
        // music_wave starts listening to the microphone.
        a.findViewById(R.id.music_wave).performClick();
        // amplitude 10000 is 30·log10(100) = 60 dB, strength (60 - 30) / 4 - 3 = 4
        Microphone.amplitude = 10000;
        // Advancing the looper clock 400 ms lets the screen's periodic amplitude reads run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertArrayEquals(BleUtils.getBleCommand("15"), onAir());
        assertEquals(a.getString(R.string.sound_interaction_tip2), ((TextView) a.findViewById(R.id.tvTipMsg)).getText().toString());
    }

    @Test
    @Config(shadows = Microphone.class, qualifiers = "w411dp-h891dp-xhdpi")
    public void voiceModeFollowsTheMicrophoneAndAgainWhileTheSavedTakePlaysFromTheLibrary() {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part of bindService: the created service's binder goes to the screen's connection
        for (Class<? extends Service> service : Arrays.asList(PlayService.class, PlotPlayService.class)) {
            Intent bind = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.setupService(service).onBind(bind));
        }
        // Every media source reports a 60-second duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ManipulateActivity a = open("classic", "voice");
        tab(a, R.string.sound_interaction);
        a.findViewById(R.id.ivRecord).performClick();
        // The recorder is created asynchronously after the tap.
        AppServer.idleUntil(() -> RecorderUtils.recorder != null);
        // amplitude 10000 is 30·log10(100) = 60 dB, strength (60 - 30) / 4 - 3 = 4
        Microphone.amplitude = 10000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertArrayEquals(BleUtils.getBleCommand("15"), onAir());

        // the take is kept and the library opens with it; while it plays the microphone drives the toy again
        a.findViewById(R.id.ivRecord).performClick();
        Screens.tap(Screens.dialog().findViewById(R.id.ivSave));
        // The library is built from the intent that saving started.
        ActivityController<AudioLibraryActivity> library =
                Robolectric.buildActivity(AudioLibraryActivity.class, shadowOf((Activity) a).getNextStartedActivity()).setup();
        RecyclerView takes = library.get().findViewById(R.id.recyclerView);
        AppServer.idleUntil(() -> takes.getChildCount() == 1);
        takes.getChildAt(0).findViewById(R.id.ivPlay).performClick();
        // amplitude 31623 is 75 dB, strength (75 - 30) / 4 - 3 = 8
        Microphone.amplitude = 31623;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The take really plays while the microphone level changes.
        assertTrue(AppCache.getPlotPlayService().isPlaying());
        assertArrayEquals(BleUtils.getBleCommand("19"), onAir());
        library.pause().stop().destroy();
        // leaving the tab stops the toy (and the bound PlayService's playing)
        tab(a, R.string.classic_pattern);
        assertArrayEquals(BleUtils.getBleCommand("00"), onAir());
    }

    @Test
    @Config(shadows = SlowMedia.class)
    public void aPullDownWhileTheLibraryStillLoadsShowsEachTakeOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> service : Arrays.asList(PlayService.class, PlotPlayService.class)) {
            Intent bind = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.setupService(service).onBind(bind));
        }
        ManipulateActivity a = open("classic", "voice");
        tab(a, R.string.sound_interaction);
        // two takes saved earlier
        new File(Constant.CACHED_TOKEN).mkdirs();
        new File(Constant.CACHED_TOKEN, "take1.m4a").createNewFile();
        new File(Constant.CACHED_TOKEN, "take2.m4a").createNewFile();
        // Baseline toast count, so the waits below count only new toasts.
        int toasts = ShadowToast.shownToastCount();
        // Arms SlowMedia: the first read counts down reading and then blocks until letGo is
        // released.
        SlowMedia.reading = new CountDownLatch(1);
        SlowMedia.letGo = new CountDownLatch(1);
        a.findViewById(R.id.ivAudio).performClick();
        ActivityController<AudioLibraryActivity> library =
                Robolectric.buildActivity(AudioLibraryActivity.class, shadowOf((Activity) a).getNextStartedActivity()).setup();
        RecyclerView takes = library.get().findViewById(R.id.recyclerView);
        // the opening load still reads the first take when the user pulls down
        assertTrue(SlowMedia.reading.await(30, TimeUnit.SECONDS));
        ((SmartRefreshLayout) library.get().findViewById(R.id.refreshLayout)).autoRefresh();
        // Waits for one new toast, then releases the blocked read and waits for a second.
        AppServer.idleUntil(() -> ShadowToast.shownToastCount() == toasts + 1);
        SlowMedia.letGo.countDown();
        AppServer.idleUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        // The list holds exactly as many items as there are files, so the two loads did not add
        // any take twice.
        assertEquals(new File(Constant.CACHED_TOKEN).list().length, takes.getAdapter().getItemCount());
        library.pause().stop().destroy();
        // closed, the library lets go of the plot player service it bound
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(library.get().serviceConnection));
    }

    /** Reads the takes' lengths; the first read after reading is set waits until letGo. */
    @Implements(MediaMetadataRetriever.class)
    public static class SlowMedia extends ShadowMediaMetadataRetriever {
        /**
         * Both latches start at zero, so reads never block unless a test arms them; being static,
         * they are shared by every retriever.
         */
        static CountDownLatch reading = new CountDownLatch(0), letGo = new CountDownLatch(0);

        @Override
        @Implementation
        protected void setDataSource(String path) {
            // countDown brings reading to zero, so only the first read after arming waits.
            if (reading.getCount() > 0) {
                reading.countDown();
                try {
                    // The wait gives up after 30 seconds and the read then goes ahead anyway.
                    letGo.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            super.setDataSource(path);
        }
    }

    @Test
    public void aPickedVideoPlaysAboveTheClassicPadThatDrivesTheToy() {
        // A one-element array so the listener lambda can store the player.
        MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the most recently created player.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        Uri film = Uri.parse("content://media/external/video/media/7");
        // ShadowMediaPlayer needs media info registered for a data source before that source can
        // be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(film.toString()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ManipulateActivity a = open("classic", "video");
        tab(a, R.string.video_mode);

        // Clears earlier started intents so the next result request is the video picker.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        a.findViewById(R.id.ivRight).performClick();
        ShadowActivity.IntentForResult pick = shadowOf((Activity) a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        // Returns the picked film's URI as the picker's result.
        shadowOf((Activity) a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(film));
        idle();
        // The player was given the picked URI as its data source.
        assertEquals(DataSource.toDataSource(film.toString()), shadowOf(player[0]).getDataSource());

        // The classic pad used here sits inside the video view, cvp.
        View video = a.findViewById(R.id.cvp);
        video.findViewById(R.id.wave_05_Tap).performClick();
        idle();
        assertArrayEquals(BleUtils.getBleCommand("05"), onAir());
    }

    @Test
    public void theGamePageOpensAndItsCallsDriveTheToy() {
        PreferenceUtil.commitString("token", "t-42");
        ManipulateActivity a = open("classic", "game");
        tab(a, R.string.game_pattern);
        WebView page = a.findViewById(R.id.webView);
        // The stored token is appended to the game page's address as a query parameter.
        assertEquals("https://game.vendor.example/ios/index.html?token=t-42", shadowOf(page).getLastLoadedUrl());

        // the page asks for strength 3 through its native bridge
        ((JSInterface) shadowOf(page).getJavascriptInterface("androidNativeApi")).setSingleShock("3");
        idle();
        // The bridge call reaches the toy as the command encoded from 13.
        assertArrayEquals(BleUtils.getBleCommand("13"), onAir());
    }
}
