/*
 * Binds FeedbackRecordActivity's four annotated fields by id from a root view, with no click
 * wiring. unbind nulls those fields once and throws on any later call, since the target reference
 * is cleared on the first call.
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

public class FeedbackRecordActivity_ViewBinding implements Unbinder {
  public FeedbackRecordActivity target;

  @UiThread
  public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target) {
    // With no root given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and names the field
    // in the error.
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRecordActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
  }
}
