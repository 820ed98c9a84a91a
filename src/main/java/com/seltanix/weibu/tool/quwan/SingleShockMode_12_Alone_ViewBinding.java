/*
 * Fills the fragment's twelve GifView fields and twelve tap RelativeLayout fields from the
 * inflated view by id, and clears them again in unbind. ButterKnife.bind in the fragment's
 * findView finds this class by its name, so the class name and the public constructor must keep
 * their form. If an id is missing or has a different view type, construction throws; the GifView
 * lookups name their field in that error, while the tap lookups do not.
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

public class SingleShockMode_12_Alone_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it knows which fragment to clear; it is null afterwards.
   */
  public SingleShockMode_12_Alone target;

  @UiThread
  public SingleShockMode_12_Alone_ViewBinding(SingleShockMode_12_Alone target, View source) {
    this.target = target;

    target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
    target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
    target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
    target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
    target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
    target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);
    target.wave07 = Utils.findRequiredViewAsType(source, R.id.wave_07, "field 'wave07'", GifView.class);
    target.wave08 = Utils.findRequiredViewAsType(source, R.id.wave_08, "field 'wave08'", GifView.class);
    target.wave09 = Utils.findRequiredViewAsType(source, R.id.wave_09, "field 'wave09'", GifView.class);
    target.wave10 = Utils.findRequiredViewAsType(source, R.id.wave_10, "field 'wave10'", GifView.class);
    target.wave11 = Utils.findRequiredViewAsType(source, R.id.wave_11, "field 'wave11'", GifView.class);
    target.wave12 = Utils.findRequiredViewAsType(source, R.id.wave_12, "field 'wave12'", GifView.class);
    // The empty description means an error for a missing tap view names no field.
    target.wave01Tap = Utils.findRequiredViewAsType(source, R.id.wave_01_Tap, "", RelativeLayout.class);
    target.wave02Tap = Utils.findRequiredViewAsType(source, R.id.wave_02_Tap, "", RelativeLayout.class);
    target.wave03Tap = Utils.findRequiredViewAsType(source, R.id.wave_03_Tap, "", RelativeLayout.class);
    target.wave04Tap = Utils.findRequiredViewAsType(source, R.id.wave_04_Tap, "", RelativeLayout.class);
    target.wave05Tap = Utils.findRequiredViewAsType(source, R.id.wave_05_Tap, "", RelativeLayout.class);
    target.wave06Tap = Utils.findRequiredViewAsType(source, R.id.wave_06_Tap, "", RelativeLayout.class);
    target.wave07Tap = Utils.findRequiredViewAsType(source, R.id.wave_07_Tap, "", RelativeLayout.class);
    target.wave08Tap = Utils.findRequiredViewAsType(source, R.id.wave_08_Tap, "", RelativeLayout.class);
    target.wave09Tap = Utils.findRequiredViewAsType(source, R.id.wave_09_Tap, "", RelativeLayout.class);
    target.wave10Tap = Utils.findRequiredViewAsType(source, R.id.wave_10_Tap, "", RelativeLayout.class);
    target.wave11Tap = Utils.findRequiredViewAsType(source, R.id.wave_11_Tap, "", RelativeLayout.class);
    target.wave12Tap = Utils.findRequiredViewAsType(source, R.id.wave_12_Tap, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of running again
    // quietly. Nulling the fields stops the fragment from holding views it no longer shows, and
    // subclasses that override this must call it.
    SingleShockMode_12_Alone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.wave10 = null;
    target.wave11 = null;
    target.wave12 = null;
    target.wave01Tap = null;
    target.wave02Tap = null;
    target.wave03Tap = null;
    target.wave04Tap = null;
    target.wave05Tap = null;
    target.wave06Tap = null;
    target.wave07Tap = null;
    target.wave08Tap = null;
    target.wave09Tap = null;
    target.wave10Tap = null;
    target.wave11Tap = null;
    target.wave12Tap = null;
  }
}
