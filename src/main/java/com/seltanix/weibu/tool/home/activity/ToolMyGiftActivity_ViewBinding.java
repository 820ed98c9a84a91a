/*
 * Connects ToolMyGiftActivity's four @BindView fields to views found by id, and nulls them again
 * on unbind. Each lookup uses findRequiredViewAsType, which throws if the view is missing or has a
 * different type.
 */
package com.seltanix.weibu.tool.home.activity;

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

public class ToolMyGiftActivity_ViewBinding implements Unbinder {
  public ToolMyGiftActivity target;

  @UiThread
  public ToolMyGiftActivity_ViewBinding(ToolMyGiftActivity target) {
    // For an activity, the lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolMyGiftActivity_ViewBinding(ToolMyGiftActivity target, View source) {
    this.target = target;

    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolMyGiftActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
  }
}
