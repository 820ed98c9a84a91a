/*
 * Binds the segmented page selector and heating button of VibratorEggClassicActivity, and clears
 * both once on unbind.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VibratorEggClassicActivity_ViewBinding implements Unbinder {
  public VibratorEggClassicActivity target;

  @UiThread
  public VibratorEggClassicActivity_ViewBinding(VibratorEggClassicActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VibratorEggClassicActivity_ViewBinding(VibratorEggClassicActivity target, View source) {
    this.target = target;

    target.pageSelected = Utils.findRequiredViewAsType(source, R.id.pageSelected, "field 'pageSelected'", SegmentedGroup.class);
    target.heatingBtn = Utils.findRequiredViewAsType(source, R.id.heating_btn, "field 'heatingBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VibratorEggClassicActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageSelected = null;
    target.heatingBtn = null;
  }
}
