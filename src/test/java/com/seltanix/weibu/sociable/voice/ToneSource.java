package com.seltanix.weibu.sociable.voice;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.ByteArrayOutputStream;

/** Test microphone: a 440 Hz tone (16-bit mono, 16 kHz) of a set length, then silence-free waiting. */
public final class ToneSource implements ShadowAudioRecord.AudioRecordSource {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private volatile int remaining;
    private long sample;

    public ToneSource(double seconds) {
        more(seconds);
    }

    /** Lets the microphone deliver that many more seconds of the tone. */
    public void more(double seconds) {
        remaining += (int) (seconds * 16000) * 2;
    }

    @Override
    public synchronized int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
        int n = Math.min(size, remaining) & ~1;
        if (n == 0) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return 0;
        }
        for (int i = 0; i < n; i += 2) {
            short v = (short) (16000 * Math.sin(2 * Math.PI * 440 * sample++ / 16000));
            data[offset + i] = (byte) v;
            data[offset + i + 1] = (byte) (v >> 8);
        }
        sent.write(data, offset, n);
        remaining -= n;
        return n;
    }

    /** Waits until the recorder has read everything the tone had left. */
    public void awaitRead() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (remaining > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the recorder stopped reading the microphone");
            }
            Thread.sleep(2);
        }
    }

    /** Every byte the microphone delivered. */
    public synchronized byte[] sent() {
        return sent.toByteArray();
    }
}
