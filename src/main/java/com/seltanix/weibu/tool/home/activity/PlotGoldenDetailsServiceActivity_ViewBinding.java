/*
 * Binds a PlotGoldenDetailsServiceActivity to its layout. The constructor looks up nine views by
 * ID and writes them into the activity's fields. Debounced listeners on ivPlay, ivVoice and
 * layoutDevice forward clicks to the activity's clickView. Those three views are kept in this
 * object as well, so unbind can clear their listeners after it nulls the activity's fields.
 * Calling unbind a second time throws IllegalStateException.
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

public class PlotGoldenDetailsServiceActivity_ViewBinding implements Unbinder {
  public PlotGoldenDetailsServiceActivity target;

  public View viewIvPlay;

  public View viewIvVoice;

  public View viewLayoutDevice;

  @UiThread
  public PlotGoldenDetailsServiceActivity_ViewBinding(PlotGoldenDetailsServiceActivity target) {
    // Binds from the decor view, so every ID must already be in the content view the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlotGoldenDetailsServiceActivity_ViewBinding(
      final PlotGoldenDetailsServiceActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID throws IllegalStateException at bind time, naming both the field and the
    // clickView method.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'clickView'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // Debounced listener: after one click, clicks on any debounced view are ignored until a
    // main-thread re-enable task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The lookup uses R.id.labels even though the field is labelsView.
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
    // The remaining three views are stored as fields only; castView throws if any has the wrong
    // type.
    target.tvOnOff = Utils.findRequiredViewAsType(source, R.id.tvOnOff, "field 'tvOnOff'", TextView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.ivDevice, "field 'ivDevice'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target goes to a local and the field is cleared first, so a repeat call fails at the null
    // check instead of nulling fields twice.
    PlotGoldenDetailsServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads the fields gets a NullPointerException.
    target.ivPlay = null;
    target.tvTitleShow = null;
    target.labelsView = null;
    target.ivVoice = null;
    target.layoutGrid = null;
    target.layoutDevice = null;
    target.tvOnOff = null;
    target.ivDevice = null;
    target.viewPager = null;

    // Removing listeners stops clicks from invoking clickView on the released activity through the
    // captured target.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewLayoutDevice.setOnClickListener(null);
    viewLayoutDevice = null;
  }
}
