/*
 * Robolectric tests for the Discover page's two entry points: the classic egg screen and the music
 * screen. Each test hosts a fresh Discover fragment with open(), clicks an entry and takes the
 * started intent with next(). It then builds the target activity from that intent and checks what
 * reaches the toy. That is the bytes written to the toy's gatt for heating, or the manufacturer
 * data advertised over BLE for the music level. The connected device and the current fragment are
 * static fields on MuSeApplication, so they are set inside the test and cleared afterwards.
 */
package com.seltanix.weibu.kegel_exercise.discover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.kegel_exercise.KegelToy;
import com.seltanix.weibu.tool.quwan.MusicalPageActivity;
import com.seltanix.weibu.tool.quwan.SingleShockMode;
import com.seltanix.weibu.tool.quwan.VibratorEggClassicActivity;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import com.seltanix.weibu.PhoneAudio;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @BeforeClass
    public static void startServer() {
        // One AppServer serves the whole class; setUp only resets its data, so each test starts
        // from an empty server without restarting it.
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    @After
    public void tearDown() {
        // These static fields outlive a single test. Clearing them keeps a connected device or a
        // chosen mode screen from leaking into the next test.
        MuSeApplication.connectedBleDevice = null;
        MuSeApplication.currentFragment = null;
    }

    /**
     * commitNow runs the transaction before returning, so getView() is already inflated when the
     * caller clicks on it.
     */
    private static Discover open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Discover discover = new Discover();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        return discover;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start, and
     * it returns null when nothing was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theClassicEggNeedsADeviceAndItsHeatingSwitchWritesToTheToy() {
        Discover discover = open();
        // With no device connected yet, the click only shows the connect tip, and next() confirms
        // that no screen was opened.
        discover.getView().findViewById(R.id.classic_pattern).performClick();
        assertEquals(discover.getString(R.string.connect_device_tip), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        KegelToy toy = KegelToy.connect();
        // The second click differs from the first only by the connected toy and noBleBluetooth
        // committed as false, and this time it opens the classic screen.
        PreferenceUtil.commitBoolean("noBleBluetooth", false);
        discover.getView().findViewById(R.id.classic_pattern).performClick();
        Intent intent = next();
        assertEquals(VibratorEggClassicActivity.class.getName(), intent.getComponent().getClassName());

        // the single-vibration tab is the device's own mode screen, chosen where the device was opened
        MuSeApplication.currentFragment = new SingleShockMode();
        // The activity is built from the intent the click produced, so it receives the same extras
        // the real navigation would pass.
        ActivityController<VibratorEggClassicActivity> egg = Robolectric.buildActivity(VibratorEggClassicActivity.class, intent).setup();
        assertEquals(MuSeApplication.currentFragment, egg.get().currentFragment);

        egg.get().findViewById(R.id.heating_btn).performClick();
        // The write goes through the main looper, so idling it is needed before reading the latest
        // bytes from the gatt.
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap turns heating on: first byte 1 and the heating_h image. The second tap
        // sends {0, 1} and restores heating_n, so the button toggles on every tap.
        assertArrayEquals(new byte[]{1, 1}, toy.gatt.getLatestWrittenBytes());
        assertEquals(R.mipmap.heating_h, shadowOf(((android.widget.ImageButton) egg.get().findViewById(R.id.heating_btn)).getDrawable()).getCreatedFromResId());

        egg.get().findViewById(R.id.heating_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0, 1}, toy.gatt.getLatestWrittenBytes());
        assertEquals(R.mipmap.heating_n, shadowOf(((android.widget.ImageButton) egg.get().findViewById(R.id.heating_btn)).getDrawable()).getCreatedFromResId());
    }


    @Test
    @Config(shadows = PhoneAudio.class)
    public void musicModeTurnsTheMusicLevelIntoALightCommand() {
        Application app = RuntimeEnvironment.getApplication();
        // The adapter must be enabled and BeaconManager given a context before the music screen
        // can advertise. The audio permissions are granted up front so that listening starts on
        // open without a prompt.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        BeaconManager.getInstance().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        KegelToy.connect();
        Discover discover = open();
        discover.getView().findViewById(R.id.musical_pattern).performClick();
        Intent intent = next();
        assertEquals(MusicalPageActivity.class.getName(), intent.getComponent().getClassName());

        MusicalPageActivity music = Robolectric.buildActivity(MusicalPageActivity.class, intent).setup().get();
        // with the microphone allowed, listening starts at once
        assertEquals(music.getString(R.string.music_listen_tip2), ((TextView) music.findViewById(R.id.music_listen_tip)).getText().toString());

        // a loud beat: peak 91 / 13 = level 7, advertised to the toy
        PhoneAudio.capture.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // Only bin 1 is set and every other byte stays zero, so 91 is the peak the level
                // is taken from.
                fft[1] = 91;
                return Visualizer.SUCCESS;
            }
        });
        // triggerDataCapture hands the FFT to the listener the screen registered, and idling runs
        // the advertising work that the listener posts.
        PhoneAudio.capture.triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idle();
        // The advertiser's shadow keeps the last advertising data, and the command sits under
        // manufacturer id 0xFF.
        ShadowBluetoothLeAdvertiser radio = Shadow.extract(app.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeAdvertiser());
        assertArrayEquals(BleUtils.getBleCommand("17"), radio.getLastAdvertisingData().getManufacturerSpecificData().get(0xFF));

        // a tap stops listening and sets the lights to zero
        music.findViewById(R.id.music_listen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip text returning to tip1 shows that listening stopped, and the advertised command
        // is reset in the same tap.
        assertEquals(music.getString(R.string.music_listen_tip1), ((TextView) music.findViewById(R.id.music_listen_tip)).getText().toString());
        assertArrayEquals(BleUtils.getBleCommand("00"), radio.getLastAdvertisingData().getManufacturerSpecificData().get(0xFF));
    }
}
