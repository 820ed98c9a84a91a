/*
 * Binds a PlotServiceActivity to its layout. It finds the refresh layout, empty-state view, list
 * and tvRightTip by ID and stores them in the activity's fields. Only tvRightTip gets a debounced
 * listener, which forwards to clickView and is removed again by unbind. unbind may run only once.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PlotServiceActivity_ViewBinding implements Unbinder {
  public PlotServiceActivity target;

  public View viewTvRightTip;

  /**
   * Looks up views under the decor view, so the content view must already be set.
   */
  @UiThread
  public PlotServiceActivity_ViewBinding(PlotServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlotServiceActivity_ViewBinding(final PlotServiceActivity target, View source) {
    this.target = target;

    View view;
    // RefreshLayout is an interface, so castView only checks that the found view implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws IllegalStateException if tvRightTip is missing; the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvRightTip, "field 'tvRightTip' and method 'clickView'");
    target.tvRightTip = Utils.castView(view, R.id.tvRightTip, "field 'tvRightTip'", TextView.class);
    viewTvRightTip = view;
    // Debounced, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw.
    PlotServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.tvRightTip = null;

    // Removing the listener stops clicks from reaching the unbound activity.
    viewTvRightTip.setOnClickListener(null);
    viewTvRightTip = null;
  }
}
