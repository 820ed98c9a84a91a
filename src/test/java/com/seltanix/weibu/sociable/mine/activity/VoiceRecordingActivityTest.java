/*
 * Records a voice signature on VoiceRecordingActivity, with Robolectric's audio-record shadow
 * reading a ToneSource, then checks what saving does. setUp grants the audio permissions, binds a
 * real PlayService to the screen and signs in by writing a registered account's user id and token
 * to preferences. record taps record, lets the recorder read the whole tone, advances the main
 * looper past the last second tick and taps stop. tearDown releases the shared recorder singleton
 * and clears the audio source, so no take carries into the next test. Tests cover a take uploaded
 * from the profile page, a take too short to save, and a re-record returned to the editor.
 */
package com.seltanix.weibu.sociable.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.voice.AudioRecordManager;
import com.seltanix.weibu.sociable.voice.AudioRecordStatus;
import com.seltanix.weibu.sociable.voice.ToneSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import appserver.AppServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/** The voice signature: record it on VoiceRecordingActivity and save it to the profile. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordingActivityTest {
    /**
     * Account signed in for every test.
     */
    private static final String PHONE = "13800000068";

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        PlayService player = Robolectric.buildService(PlayService.class).create().get();
        // Binding to PlayService now returns this service's binder, so the screen talks to a
        // created instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), player.onBind(null));
        // signed in as the login screen leaves it
        SignIn.register(PHONE);
        // These two preferences are what the screen's requests use to identify the user.
        PreferenceUtil.commitString("userid", String.valueOf(AppServer.accounts.account(PHONE).id));
        PreferenceUtil.commitString("token", AppServer.accounts.account(PHONE).token);
    }

    @After
    public void tearDown() {
        // AudioRecordManager is one instance for the whole process; releasing it here ends any
        // take a test left open.
        AudioRecordManager.getInstance().dispatchStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE);
        ShadowAudioRecord.clearSource();
    }

    /** type 2 comes from the profile page (UserInfoActivity), anything else from the profile editor. */
    private static VoiceRecordingActivity open(int type) {
        // The type extra picks the flow: 2 uploads to the profile, 0 returns a result to the
        // caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRecordingActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(VoiceRecordingActivity.class, intent).setup().get();
    }

    /** Taps record, speaks for the given seconds and taps stop. */
    private static void record(VoiceRecordingActivity screen, int seconds) throws Exception {
        // The source supplies exactly seconds × 32000 bytes (16000 samples of 2 bytes per second)
        // and then nothing more.
        ToneSource voice = new ToneSource(seconds);
        ShadowAudioRecord.setSource(voice);
        tap(screen, R.id.ivVoice);
        assertEquals("点击停止", text(screen, R.id.tvTipMsg));
        // The recorder reads on its own thread in real time, while the screen's timer runs on the
        // paused main looper; that is why the looper is advanced separately afterwards.
        voice.awaitRead();
        // each tick lands a frame (some ms) after the second, so half a second more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500));
        // The timer shows the seconds recorded, e.g. "4s" after a 4-second tone.
        assertEquals(seconds + "s", text(screen, R.id.tvTime));
        tap(screen, R.id.ivVoice);
        assertEquals("点击播放", text(screen, R.id.tvTipMsg));
        // The save button appears only once the take is stopped.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvSave).getVisibility());
        // the second's tick still pending lands in the stop branch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs what the click posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecordedVoiceSignatureIsUploadedAndSetOnTheProfile() throws Exception {
        VoiceRecordingActivity screen = open(2);
        // A 4-second tone gives 128000 bytes of PCM.
        record(screen, 4);

        tap(screen, R.id.tvSave);
        // The screen finishes once the upload and profile update are done.
        AppServer.idleUntil(screen::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String voice = AppServer.accounts.account(PHONE).voice;
        // The profile's voice field is the URL of the uploaded file, which is fetched back from
        // the server.
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(voice).build()).execute()) {
            byte[] wav = file.body().bytes();
            assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
            // A 44-byte WAV header plus 4 × 32000 bytes of audio: 128044 bytes.
            assertEquals(44 + 4 * 32000, wav.length);
        }
    }

    @Test
    public void aTakeOfLessThanThreeSecondsIsNotSaved() throws Exception {
        VoiceRecordingActivity screen = open(2);
        // Two seconds is below the three-second minimum the save checks.
        record(screen, 2);

        tap(screen, R.id.tvSave);

        assertEquals("录制时间太短，必须大于3秒", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Nothing was uploaded, so the profile's voice stays empty.
        assertEquals("", AppServer.accounts.account(PHONE).voice);
    }

    @Test
    public void reRecordingDropsTheTakeAndTheEditorGetsTheNewOne() throws Exception {
        VoiceRecordingActivity screen = open(0);
        record(screen, 3);
        // The path of the first take, taken before the re-record deletes it.
        File first = new File(AudioRecordManager.getInstance().getRecordPath());

        // Re-recording deletes the first file, resets the timer to 60s and hides save until a new
        // take is stopped.
        tap(screen, R.id.tvCxlz);
        assertFalse(first.exists());
        assertEquals("60s", text(screen, R.id.tvTime));
        assertEquals(View.GONE, screen.findViewById(R.id.tvSave).getVisibility());
        record(screen, 3);
        tap(screen, R.id.tvSave);

        // In the editor flow the file path goes back as the activity result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File voice = new File(shadowOf(screen).getResultIntent().getStringExtra("voicePath"));
        assertTrue(voice.getName().endsWith(".wav"));
        // 44 + 3 × 32000 = 96044 bytes, the second take only, so nothing from the first take was
        // kept.
        assertEquals(44 + 3 * 32000, voice.length());
    }
}
