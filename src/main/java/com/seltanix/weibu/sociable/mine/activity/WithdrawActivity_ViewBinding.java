/*
 * Connects WithdrawActivity's view fields to the views in its layout and routes clicks on four
 * views to clickView. The one-argument constructor uses the window's decor view as the root for
 * the lookups. The two-argument constructor finds each id, failing with an exception that names
 * the field or method if the view is missing or has the wrong type. It keeps every clickable view
 * so that unbind can detach their listeners. unbind clears the activity's fields and may run only
 * once.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public class WithdrawActivity_ViewBinding implements Unbinder {
  public WithdrawActivity target;

  /**
   * These four clickable views are held only so unbind can remove their listeners.
   */
  public View btnSubmitView;

  public View tvGsGzView;

  public View tvWithdrawRecordView;

  public View tvAddWithdrawInfoView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalPearl = Utils.findRequiredViewAsType(source, R.id.tvTotalPearl, "field 'tvTotalPearl'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    // The view is fetched once as a plain View and then cast, because it serves both as the
    // btnSubmit field and as a click source.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
    // The debouncing listener drops a click that arrives too soon after another, which limits
    // duplicate submits and navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.rvWithdrawInfoList = Utils.findRequiredViewAsType(source, R.id.rvWithdrawInfoList, "field 'rvWithdrawInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvGsGz, "field 'tvGsGz' and method 'clickView'");
    target.tvGsGz = Utils.castView(view, R.id.tvGsGz, "field 'tvGsGz'", TextView.class);
    tvGsGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // tvWithdrawRecord and tvAddWithdrawInfo have no field in the activity, only this click
    // binding.
    view = Utils.findRequiredView(source, R.id.tvWithdrawRecord, "method 'clickView'");
    tvWithdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddWithdrawInfo, "method 'clickView'");
    tvAddWithdrawInfoView = view;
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
    WithdrawActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPearl = null;
    target.myGridView = null;
    target.btnSubmit = null;
    target.rvWithdrawInfoList = null;
    target.tvGsGz = null;

    // Removing the listeners stops the views from calling clickView on an activity that has been
    // unbound.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvGsGzView.setOnClickListener(null);
    tvGsGzView = null;
    tvWithdrawRecordView.setOnClickListener(null);
    tvWithdrawRecordView = null;
    tvAddWithdrawInfoView.setOnClickListener(null);
    tvAddWithdrawInfoView = null;
  }
}
