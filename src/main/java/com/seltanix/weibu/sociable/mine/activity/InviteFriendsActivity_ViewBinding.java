/*
 * Wires the activity's annotated views and click handler to the inflated layout and tears that
 * wiring down again. The constructor looks up three views into the activity's fields and gives the
 * three icons debounced listeners that all call clickView. unbind clears those fields and
 * listeners and may run only once per binding.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  public InviteFriendsActivity target;

  /**
   * Click-target views are kept so unbind can detach their listeners.
   */
  public View ivShareView;

  public View ivHdgzView;

  public View ivLjyqView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type, so a layout
    // change fails here rather than leaving a null field for later.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'clickView'");
    ivShareView = view;
    // Debouncing drops rapid repeat clicks, so one tap runs clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHdgz, "method 'clickView'");
    ivHdgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLjyq, "method 'clickView'");
    ivLjyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGridView = null;
    target.emptyView = null;
    target.tvTipMsg = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivHdgzView.setOnClickListener(null);
    ivHdgzView = null;
    ivLjyqView.setOnClickListener(null);
    ivLjyqView = null;
  }
}
