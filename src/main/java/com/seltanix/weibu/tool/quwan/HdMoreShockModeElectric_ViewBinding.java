/*
 * Connects HdMoreShockModeElectric's 36 view fields to the views under a given root and later
 * releases them, acting as ButterKnife's Unbinder for that fragment. The constructor looks up each
 * id under source, checks its class and assigns it straight into the fragment's fields, which is
 * why those fields cannot be private. unbind drops the reference to the fragment and nulls every
 * field, and may succeed only once per instance.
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

public class HdMoreShockModeElectric_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public HdMoreShockModeElectric target;

  /**
   * Must run on the UI thread; source is the inflated root, and every id must resolve somewhere
   * under it.
   */
  @UiThread
  public HdMoreShockModeElectric_ViewBinding(HdMoreShockModeElectric target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name goes into that error message to show which binding failed.
    target.firstWave01 = Utils.findRequiredViewAsType(source, R.id.first_wave_01, "field 'firstWave01'", GifView.class);
    target.firstWave02 = Utils.findRequiredViewAsType(source, R.id.first_wave_02, "field 'firstWave02'", GifView.class);
    target.firstWave03 = Utils.findRequiredViewAsType(source, R.id.first_wave_03, "field 'firstWave03'", GifView.class);
    target.firstWave04 = Utils.findRequiredViewAsType(source, R.id.first_wave_04, "field 'firstWave04'", GifView.class);
    target.firstWave05 = Utils.findRequiredViewAsType(source, R.id.first_wave_05, "field 'firstWave05'", GifView.class);
    target.firstWave06 = Utils.findRequiredViewAsType(source, R.id.first_wave_06, "field 'firstWave06'", GifView.class);
    target.firstWave07 = Utils.findRequiredViewAsType(source, R.id.first_wave_07, "field 'firstWave07'", GifView.class);
    target.firstWave08 = Utils.findRequiredViewAsType(source, R.id.first_wave_08, "field 'firstWave08'", GifView.class);
    target.firstWave09 = Utils.findRequiredViewAsType(source, R.id.first_wave_09, "field 'firstWave09'", GifView.class);
    // The Tap views are bound as RelativeLayout, so the elements with these ids in the layout must
    // be that class or a subclass.
    target.firstWave01Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_01_Tap, "field 'firstWave01Tap'", RelativeLayout.class);
    target.firstWave02Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_02_Tap, "field 'firstWave02Tap'", RelativeLayout.class);
    target.firstWave03Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_03_Tap, "field 'firstWave03Tap'", RelativeLayout.class);
    target.firstWave04Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_04_Tap, "field 'firstWave04Tap'", RelativeLayout.class);
    target.firstWave05Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_05_Tap, "field 'firstWave05Tap'", RelativeLayout.class);
    target.firstWave06Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_06_Tap, "field 'firstWave06Tap'", RelativeLayout.class);
    target.firstWave07Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_07_Tap, "field 'firstWave07Tap'", RelativeLayout.class);
    target.firstWave08Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_08_Tap, "field 'firstWave08Tap'", RelativeLayout.class);
    target.firstWave09Tap = Utils.findRequiredViewAsType(source, R.id.first_wave_09_Tap, "field 'firstWave09Tap'", RelativeLayout.class);
    // Second-set views follow the same lookup; since each one is required, a layout that lacks any
    // of the 36 ids cannot be bound at all.
    target.wave01 = Utils.findRequiredViewAsType(source, R.id.wave_01, "field 'wave01'", GifView.class);
    target.wave02 = Utils.findRequiredViewAsType(source, R.id.wave_02, "field 'wave02'", GifView.class);
    target.wave03 = Utils.findRequiredViewAsType(source, R.id.wave_03, "field 'wave03'", GifView.class);
    target.wave04 = Utils.findRequiredViewAsType(source, R.id.wave_04, "field 'wave04'", GifView.class);
    target.wave05 = Utils.findRequiredViewAsType(source, R.id.wave_05, "field 'wave05'", GifView.class);
    target.wave06 = Utils.findRequiredViewAsType(source, R.id.wave_06, "field 'wave06'", GifView.class);
    target.wave07 = Utils.findRequiredViewAsType(source, R.id.wave_07, "field 'wave07'", GifView.class);
    target.wave08 = Utils.findRequiredViewAsType(source, R.id.wave_08, "field 'wave08'", GifView.class);
    target.wave09 = Utils.findRequiredViewAsType(source, R.id.wave_09, "field 'wave09'", GifView.class);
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

  /**
   * Annotated CallSuper, so any subclass that overrides this method must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // fragment.
    HdMoreShockModeElectric target = this.target;
    // A second unbind finds the field already null and throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null; any later click handler or pause helper
    // that touches them would throw NullPointerException.
    target.firstWave01 = null;
    target.firstWave02 = null;
    target.firstWave03 = null;
    target.firstWave04 = null;
    target.firstWave05 = null;
    target.firstWave06 = null;
    target.firstWave07 = null;
    target.firstWave08 = null;
    target.firstWave09 = null;
    target.firstWave01Tap = null;
    target.firstWave02Tap = null;
    target.firstWave03Tap = null;
    target.firstWave04Tap = null;
    target.firstWave05Tap = null;
    target.firstWave06Tap = null;
    target.firstWave07Tap = null;
    target.firstWave08Tap = null;
    target.firstWave09Tap = null;
    target.wave01 = null;
    target.wave02 = null;
    target.wave03 = null;
    target.wave04 = null;
    target.wave05 = null;
    target.wave06 = null;
    target.wave07 = null;
    target.wave08 = null;
    target.wave09 = null;
    // The Tap layouts are cleared too, along with the fragment's references to them and to the
    // listeners attached in initEvents.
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
