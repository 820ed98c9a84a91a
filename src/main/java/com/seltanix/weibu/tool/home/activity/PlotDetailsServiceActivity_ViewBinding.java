/*
 * Binds a PlotDetailsServiceActivity to its layout. The constructor finds nine views by ID and
 * assigns them to the activity's fields. Three of them, ivPlay, ivVoice and layoutDevice, are
 * wired to the activity's clickView through debounced listeners. Those three are also held here,
 * so unbind can detach their listeners after nulling the activity's fields. unbind works once and
 * throws on a repeat call.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.seltanix.weibu.R;

public class PlotDetailsServiceActivity_ViewBinding implements Unbinder {
  public PlotDetailsServiceActivity target;

  public View viewIvPlay;

  public View viewIvVoice;

  public View viewLayoutDevice;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the content view
   * is set.
   */
  @UiThread
  public PlotDetailsServiceActivity_ViewBinding(PlotDetailsServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlotDetailsServiceActivity_ViewBinding(final PlotDetailsServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if R.id.ivPlay is missing; castView then throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'clickView'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // Debounced: a click that arrives before the posted re-enable task runs is dropped, so a quick
    // double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The field is named labelsView but is looked up by R.id.labels, so renaming one needs no
    // change to the other.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivVoice' and method 'clickView'");
    target.ivVoice = Utils.castView(view, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.layoutGrid = Utils.findRequiredViewAsType(source, R.id.layoutGrid, "field 'layoutGrid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutDevice, "field 'layoutDevice' and method 'clickView'");
    target.layoutDevice = Utils.castView(view, R.id.layoutDevice, "field 'layoutDevice'", LinearLayout.class);
    viewLayoutDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // tvOnOff, ivDevice and viewPager are stored without listeners.
    target.tvOnOff = Utils.findRequiredViewAsType(source, R.id.tvOnOff, "field 'tvOnOff'", TextView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.ivDevice, "field 'ivDevice'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the field work makes a second unbind throw at the null check.
    PlotDetailsServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.tvTitleShow = null;
    target.labelsView = null;
    target.ivVoice = null;
    target.layoutGrid = null;
    target.layoutDevice = null;
    target.tvOnOff = null;
    target.ivDevice = null;
    target.viewPager = null;

    // Detaching the listeners drops their captured activity reference, so no click reaches
    // clickView after unbind.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewLayoutDevice.setOnClickListener(null);
    viewLayoutDevice = null;
  }
}
