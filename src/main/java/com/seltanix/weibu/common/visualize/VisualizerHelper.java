/*
 * Attaches an Android Visualizer to an audio session and turns each raw FFT capture into an array
 * of magnitudes. setAudioSessionId builds, configures and starts the visualizer. Its listener
 * passes the array to the callback set by setVisualizeCallback and broadcasts the largest byte
 * magnitude. setVisualCount fixes how many entries are filled, and release stops and frees the
 * visualizer.
 */
package com.seltanix.weibu.common.visualize;

import android.content.Intent;
import android.media.audiofx.Visualizer;

import com.seltanix.weibu.MuSeApplication;

public class VisualizerHelper {

	private Visualizer mVisualizer;
	private VisualizeCallback mCallback;
	/**
	 * Number of entries the listener fills; while it is 0 or 1, only fft[0] gets a value.
	 */
	private int mCount = 0;

	public void release() {
		if (mVisualizer != null) {
			mVisualizer.setEnabled(false);
			mVisualizer.release();
			mVisualizer = null;
		}
	}

	public void setAudioSessionId(int sessionId) {
		if (mVisualizer != null) {
			// Frees the previous visualizer so that only one capture runs when the session
			// changes.
			release();
		}

		mVisualizer = new Visualizer(sessionId);
		// Kept disabled while it is configured, because the capture size can only be changed when
		// the visualizer is not enabled.
		mVisualizer.setEnabled(false);

		mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
		mVisualizer.setDataCaptureListener(
				new Visualizer.OnDataCaptureListener() {
					public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
											  int samplingRate) {
					}

					public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
										 int samplingRate) {
						int max = 0;
						for (int i = 0; i < bytes.length; i++) {
							if (Math.abs(bytes[i]) > max) {
								max = Math.abs(bytes[i]);
							}
						}
						float[] fft = new float[bytes.length / 2 + 1];

						fft[0] = Math.abs((byte) (bytes[1]));
						// Each later entry is the length of one byte pair; with mCount 4, the
						// pairs (2,3), (4,5) and (6,7) fill fft[1..3] and the rest stay 0.
						for (int j = 1, i = 2; i < (mCount * 2); j++) {
							fft[j] = (float) Math.hypot(bytes[i], bytes[i + 1]);
							fft[j] = Math.abs(fft[j]);
							i += 2;
						}
						if (mCallback != null) {
							mCallback.onFftDataCapture(fft);
						}
						Intent intent = new Intent("MusicValue");
						intent.putExtra("value", max);
						MuSeApplication.instance.sendBroadcast(intent);
					}
				}, Visualizer.getMaxCaptureRate() / 2, false, true);
		mVisualizer.setEnabled(true);
	}

	public void setVisualizeCallback(VisualizeCallback callback) {
		this.mCallback = callback;
	}

	public void setVisualCount(int count) {
		mCount = count;
	}
}
