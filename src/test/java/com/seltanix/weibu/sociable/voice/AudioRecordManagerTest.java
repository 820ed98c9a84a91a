/*
 * Checks AudioRecordManager, the recorder singleton, by dispatching status changes while
 * Robolectric's audio-record shadow reads a ToneSource. setUp gives it a 16 kHz WAV config writing
 * under the app's files dir, and tearDown releases it and clears the source. One test pauses and
 * resumes a take, then checks the single WAV file's header fields and that its data are exactly
 * the bytes the tone delivered. The other test cancels a take and checks that the file and the
 * path are gone.
 */
package com.seltanix.weibu.sociable.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** The recorder behind the voice signature: what the microphone gives ends up in one WAV file. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordManagerTest {
    /**
     * The same instance in every test, so setUp reconfigures it each time and tearDown releases
     * it.
     */
    private final AudioRecordManager manager = AudioRecordManager.getInstance();

    @Before
    public void setUp() {
        RecordConfig config = new RecordConfig();
        config.setEncodingConfig(2);
        config.setFormat(RecordConfig.RecordFormat.WAV);
        config.setSampleRate(16000);
        // Each test's takes are written under the app's files dir.
        config.setRecordDir(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Record/test/").getPath());
        manager.setConfig(config);
    }

    @After
    public void tearDown() {
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE);
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aPausedAndResumedTakeIsOneWavFileOfEverythingHeard() throws Exception {
        // One second at 16 kHz of 2-byte samples: 32000 bytes.
        ToneSource tone = new ToneSource(1);
        ShadowAudioRecord.setSource(tone);
        List<Integer> soundSizes = new ArrayList<>();
        List<File> results = new ArrayList<>();
        // Collect what the manager reports, so the asserts can check it afterwards.
        manager.setSoundSizeListener(soundSizes::add);
        manager.setResultListener(results::add);

        // Prepare comes before start; the cancel test reads the record path right after it.
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_START);
        tone.awaitRead();
        // Pausing only after the first second was read keeps the split between the two parts
        // exact.
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_PAUSE);
        // Half a second more (16000 bytes) is read only after the take is resumed: 1.5 s, or 48000
        // bytes, in all.
        tone.more(0.5);
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_START);
        tone.awaitRead();
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_STOP);
        // The result listener is reached through the main looper, so it is idled before results is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AudioRecordStatus.AUDIO_RECORD_STOP, manager.getStatus());
        File file = new File(manager.getRecordPath());
        // Exactly one result for the whole take: pause and resume don't split it into files.
        assertEquals(Arrays.asList(file), results);
        assertTrue(file.getName().endsWith(".wav"));
        byte[] wav = Files.readAllBytes(file.toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int pcm = 48000; // 1.5 s of 16-bit mono at 16 kHz
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF chunk size is the file length minus 8: 36 header bytes after it plus the data,
        // 48036.
        assertEquals(36 + pcm, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, StandardCharsets.US_ASCII));
        // Standard WAV offsets: channels at 22, sample rate at 24, bits per sample at 34 and data
        // size at 40.
        assertEquals(1, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        assertEquals(16, header.getShort(34));
        assertEquals(pcm, header.getInt(40));
        // The data match the delivered bytes exactly, so nothing was lost or repeated across the
        // pause.
        assertArrayEquals(tone.sent(), Arrays.copyOfRange(wav, 44, wav.length));
        // a tone at half of full scale is about 81 dB
        assertEquals(81, soundSizes.get(0), 1);
    }

    @Test
    public void cancellingDropsTheTake() throws Exception {
        ToneSource tone = new ToneSource(0.5);
        ShadowAudioRecord.setSource(tone);
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE);
        // Read before cancelling, because cancelling clears the path.
        File file = new File(manager.getRecordPath());
        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_START);
        tone.awaitRead();

        manager.dispatchStatus(AudioRecordStatus.AUDIO_RECORD_CANCEL);

        assertEquals(AudioRecordStatus.AUDIO_RECORD_CANCEL, manager.getStatus());
        assertFalse(file.exists());
        assertNull(manager.getRecordPath());
    }
}
