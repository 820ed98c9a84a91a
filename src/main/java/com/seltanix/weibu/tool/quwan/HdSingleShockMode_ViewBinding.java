/*
 * Binds the nine wave_0N GifView fields and the nine wave_0N_Tap RelativeLayout fields of an
 * HdSingleShockMode instance to views found in a given layout, and nulls them all again on unbind.
 * Binding has to happen on the UI thread before any field is read, and a binding can be unbound
 * only once.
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

public class HdSingleShockMode_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public HdSingleShockMode target;

  @UiThread
  public HdSingleShockMode_ViewBinding(HdSingleShockMode target, View source) {
    this.target = target;

    // Each lookup throws if its ID is absent from source or the view has another class, naming the
    // field, so a layout that lacks any of the eighteen views fails at bind time instead of when a
    // field is first used.
    target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
    target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
    target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
    target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
    target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
    target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);
    target.wave07 = Utils.findRequiredViewAsType(source, R.id.wave_07, "field 'wave07'", GifView.class);
    target.wave08 = Utils.findRequiredViewAsType(source, R.id.wave_08, "field 'wave08'", GifView.class);
    target.wave09 = Utils.findRequiredViewAsType(source, R.id.wave_09, "field 'wave09'", GifView.class);
    // The container lookups follow the same rule as the animation lookups above.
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
    HdSingleShockMode target = this.target;
    // Calling unbind twice throws here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields so that the binding drops the fragment first.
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
