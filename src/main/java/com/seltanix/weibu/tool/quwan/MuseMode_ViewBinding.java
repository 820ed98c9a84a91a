/*
 * Connects the fragment's progress bar and pressure label to views in the inflated layout, and
 * clears those references again on unbind.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class MuseMode_ViewBinding implements Unbinder {
  public MuseMode target;

  @UiThread
  public MuseMode_ViewBinding(MuseMode target, View source) {
    this.target = target;

    // A missing view, or a view of another type, makes this lookup throw with the field name in
    // the message.
    target.pressureValue = Utils.findRequiredViewAsType(source, R.id.pressureValue, "field 'pressureValue'", ProgressBar.class);
    target.forceValue = Utils.findRequiredViewAsType(source, R.id.force_value, "field 'forceValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuseMode target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pressureValue = null;
    target.forceValue = null;
  }
}
