/*
 * Connects SingleShockMode_6_Alone's six GifView and six RelativeLayout fields to views inside a
 * given layout root, and clears them again. The constructor resolves each field by resource id and
 * expected type, and unbind nulls the same twelve fields. Each binding can be unbound once; a
 * second unbind throws.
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

public class SingleShockMode_6_Alone_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
   */
  public SingleShockMode_6_Alone target;

  @UiThread
  public SingleShockMode_6_Alone_ViewBinding(SingleShockMode_6_Alone target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name only appears in that error message.
    target.wave10 = Utils.findRequiredViewAsType(source, R.id.wave_10, "field 'wave10'", GifView.class);
    target.wave11 = Utils.findRequiredViewAsType(source, R.id.wave_11, "field 'wave11'", GifView.class);
    target.wave12 = Utils.findRequiredViewAsType(source, R.id.wave_12, "field 'wave12'", GifView.class);
    target.wave101 = Utils.findRequiredViewAsType(source, R.id.wave_101, "field 'wave101'", GifView.class);
    target.wave111 = Utils.findRequiredViewAsType(source, R.id.wave_111, "field 'wave111'", GifView.class);
    target.wave121 = Utils.findRequiredViewAsType(source, R.id.wave_121, "field 'wave121'", GifView.class);
    target.wave10Tap = Utils.findRequiredViewAsType(source, R.id.wave_10_Tap, "field 'wave10Tap'", RelativeLayout.class);
    target.wave11Tap = Utils.findRequiredViewAsType(source, R.id.wave_11_Tap, "field 'wave11Tap'", RelativeLayout.class);
    target.wave12Tap = Utils.findRequiredViewAsType(source, R.id.wave_12_Tap, "field 'wave12Tap'", RelativeLayout.class);
    target.wave101Tap = Utils.findRequiredViewAsType(source, R.id.wave_101_Tap, "field 'wave101Tap'", RelativeLayout.class);
    target.wave111Tap = Utils.findRequiredViewAsType(source, R.id.wave_111_Tap, "field 'wave111Tap'", RelativeLayout.class);
    target.wave121Tap = Utils.findRequiredViewAsType(source, R.id.wave_121_Tap, "field 'wave121Tap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field before clearing makes a repeated call fail with
    // IllegalStateException instead of clearing twice.
    SingleShockMode_6_Alone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references drops the fragment's hold on views from a layout that is being
    // torn down.
    target.wave10 = null;
    target.wave11 = null;
    target.wave12 = null;
    target.wave101 = null;
    target.wave111 = null;
    target.wave121 = null;
    target.wave10Tap = null;
    target.wave11Tap = null;
    target.wave12Tap = null;
    target.wave101Tap = null;
    target.wave111Tap = null;
    target.wave121Tap = null;
  }
}
