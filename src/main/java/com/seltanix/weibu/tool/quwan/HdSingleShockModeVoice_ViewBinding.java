/*
 * Connects an HdSingleShockModeVoice instance to its inflated layout. The constructor looks up
 * each of nine GifView and nine RelativeLayout views by ID and stores them in the fragment's
 * fields, and unbind clears those fields again. The constructor must run on the UI thread before
 * the fragment touches its views, and unbind may be called only once for each binding.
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

public class HdSingleShockModeVoice_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public HdSingleShockModeVoice target;

  @UiThread
  public HdSingleShockModeVoice_ViewBinding(HdSingleShockModeVoice target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not in source or the view is not of the given
    // class, and names the field in its message. A layout that lacks any of these eighteen views
    // therefore fails here rather than later in a click handler.
    target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
    target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
    target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
    target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
    target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
    target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);
    target.wave07 = Utils.findRequiredViewAsType(source, R.id.wave_07, "field 'wave07'", GifView.class);
    target.wave08 = Utils.findRequiredViewAsType(source, R.id.wave_08, "field 'wave08'", GifView.class);
    target.wave09 = Utils.findRequiredViewAsType(source, R.id.wave_09, "field 'wave09'", GifView.class);
    // Each lookup is independent of the others, so binding the Tap containers after the animations
    // has no effect on the result.
    target.wave01Tap = Utils.findRequiredViewAsType(source, R.id.wave_01_Tap, "field 'wave01Tap'", RelativeLayout.class);
    target.wave02Tap = Utils.findRequiredViewAsType(source, R.id.wave_02_Tap, "field 'wave02Tap'", RelativeLayout.class);
    target.wave03Tap = Utils.findRequiredViewAsType(source, R.id.wave_03_Tap, "field 'wave03Tap'", RelativeLayout.class);
    target.wave04Tap = Utils.findRequiredViewAsType(source, R.id.wave_04_Tap, "field 'wave04Tap'", RelativeLayout.class);
    target.wave05Tap = Utils.findRequiredViewAsType(source, R.id.wave_05_Tap, "field 'wave05Tap'", RelativeLayout.class);
    target.wave06Tap = Utils.findRequiredViewAsType(source, R.id.wave_06_Tap, "field 'wave06Tap'", RelativeLayout.class);
    target.wave07Tap = Utils.findRequiredViewAsType(source, R.id.wave_07_Tap, "field 'wave07Tap'", RelativeLayout.class);
    target.wave08Tap = Utils.findRequiredViewAsType(source, R.id.wave_08_Tap, "field 'wave08Tap'", RelativeLayout.class);
    target.wave09Tap = Utils.findRequiredViewAsType(source, R.id.wave_09_Tap, "field 'wave09Tap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HdSingleShockModeVoice target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the fragment even while the
    // nulling below runs.
    this.target = null;

    target.wave01 = null;
    target.wave02 = null;
    target.wave03 = null;
    target.wave04 = null;
    target.wave05 = null;
    target.wave06 = null;
    target.wave07 = null;
    target.wave08 = null;
    target.wave09 = null;
    target.wave01Tap = null;
    target.wave02Tap = null;
    target.wave03Tap = null;
    target.wave04Tap = null;
    target.wave05Tap = null;
    target.wave06Tap = null;
    target.wave07Tap = null;
    target.wave08Tap = null;
    target.wave09Tap = null;
  }
}
