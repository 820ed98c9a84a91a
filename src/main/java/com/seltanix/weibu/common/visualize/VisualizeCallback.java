/*
 * Declares the single hook that receives each capture's float array of FFT values.
 */
package com.seltanix.weibu.common.visualize;

public interface VisualizeCallback {

	void onFftDataCapture(float[] fft) ;
}
