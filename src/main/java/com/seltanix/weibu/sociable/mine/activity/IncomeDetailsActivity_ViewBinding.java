/*
 * Finds the list, the refresh layout, the empty view and the tip text in IncomeDetailsActivity's
 * layout and assigns them to its fields. Each lookup fails if the view is missing or of the wrong
 * type. unbind clears those fields, and no click listeners are attached here.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
  public IncomeDetailsActivity target;

  @UiThread
  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target, View source) {
    this.target = target;

    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
  }
}
