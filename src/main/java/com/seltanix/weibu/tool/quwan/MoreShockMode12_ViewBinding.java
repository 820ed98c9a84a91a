/*
 * Binds and unbinds MoreShockMode12's 24 view fields for ButterKnife: twelve GifView tiles and the
 * twelve RelativeLayouts that take their taps. The constructor, which ButterKnife.bind runs from
 * the fragment's findView, looks up each view by its id in the inflated layout, casts it to the
 * field's type and assigns it to the fragment. unbind later clears the same fields so the fragment
 * no longer holds the views.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

public class MoreShockMode12_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  public MoreShockMode12 target;

  @UiThread
  public MoreShockMode12_ViewBinding(MoreShockMode12 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view is not of the given class.
    // The quoted text names the field in that failure message, and the tap containers pass an
    // empty string.
    target.firstWave01 = Utils.findRequiredViewAsType(source, R.id.first_wave_01, "field 'firstWave01'", GifView.class);
    target.firstWave02 = Utils.findRequiredViewAsType(source, R.id.first_wave_02, "field 'firstWave02'", GifView.class);
    target.firstWave03 = Utils.findRequiredViewAsType(source, R.id.first_wave_03, "field 'firstWave03'", GifView.class);
    target.firstWave04 = Utils.findRequiredViewAsType(source, R.id.first_wave_04, "field 'firstWave04'", GifView.class);
    target.firstWave05 = Utils.findRequiredViewAsType(source, R.id.first_wave_05, "field 'firstWave05'", GifView.class);
    target.firstWave06 = Utils.findRequiredViewAsType(source, R.id.first_wave_06, "field 'firstWave06'", GifView.class);
    target.firstWave01Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_01_Tap, "", RelativeLayout.class);
    target.firstWave02Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_02_Tap, "", RelativeLayout.class);
    target.firstWave03Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_03_Tap, "", RelativeLayout.class);
    target.firstWave04Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_04_Tap, "", RelativeLayout.class);
    target.firstWave05Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_05_Tap, "", RelativeLayout.class);
    target.firstWave06Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_06_Tap, "", RelativeLayout.class);
    target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
    target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
    target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
    target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
    target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
    target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);
    target.wave01Tap = Utils.findRequiredViewAsType(source, R.id.wave_01_Tap, "", RelativeLayout.class);
    target.wave02Tap = Utils.findRequiredViewAsType(source, R.id.wave_02_Tap, "", RelativeLayout.class);
    target.wave03Tap = Utils.findRequiredViewAsType(source, R.id.wave_03_Tap, "", RelativeLayout.class);
    target.wave04Tap = Utils.findRequiredViewAsType(source, R.id.wave_04_Tap, "", RelativeLayout.class);
    target.wave05Tap = Utils.findRequiredViewAsType(source, R.id.wave_05_Tap, "", RelativeLayout.class);
    target.wave06Tap = Utils.findRequiredViewAsType(source, R.id.wave_06_Tap, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreShockMode12 target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are, so the binding is marked cleared before any
    // field is reset.
    this.target = null;

    // Resetting each field to null releases the fragment's references to the views, so any use of
    // a view field after unbind gets null.
    target.firstWave01 = null;
    target.firstWave02 = null;
    target.firstWave03 = null;
    target.firstWave04 = null;
    target.firstWave05 = null;
    target.firstWave06 = null;
    target.firstWave01Tap = null;
    target.firstWave02Tap = null;
    target.firstWave03Tap = null;
    target.firstWave04Tap = null;
    target.firstWave05Tap = null;
    target.firstWave06Tap = null;
    target.wave01 = null;
    target.wave02 = null;
    target.wave03 = null;
    target.wave04 = null;
    target.wave05 = null;
    target.wave06 = null;
    target.wave01Tap = null;
    target.wave02Tap = null;
    target.wave03Tap = null;
    target.wave04Tap = null;
    target.wave05Tap = null;
    target.wave06Tap = null;
  }
}
