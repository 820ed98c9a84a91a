package com.seltanix.weibu;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/** The phone's audio output as the visualizer captures it: Robolectric's shadow, plus the size range it leaves out. */
@Implements(Visualizer.class)
public class PhoneAudio extends ShadowVisualizer {
    /** The visualizer the app set its capture listener on. */
    public static PhoneAudio capture;

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }

    @Override
    @Implementation
    protected int setDataCaptureListener(Visualizer.OnDataCaptureListener listener, int rate, boolean waveform, boolean fft) {
        capture = this;
        return super.setDataCaptureListener(listener, rate, waveform, fft);
    }
}
