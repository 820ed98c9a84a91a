/*
 * Connects BottleMsgActivity to its layout: the constructors look up the list, refresh layout,
 * empty view, both tip texts and llTz by resource id and store them in the activity's fields, and
 * unbind() clears them. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. A missing id or a view of the wrong type makes
 * findRequiredViewAsType fail.
 */
package com.seltanix.weibu.sociable.home.activity;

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

public class BottleMsgActivity_ViewBinding implements Unbinder {
  public BottleMsgActivity target;

  @UiThread
  public BottleMsgActivity_ViewBinding(BottleMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottleMsgActivity_ViewBinding(BottleMsgActivity target, View source) {
    this.target = target;

    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    target.tvZpTip = Utils.findRequiredViewAsType(source, R.id.tvZpTip, "field 'tvZpTip'", TextView.class);
    target.llTz = Utils.findRequiredViewAsType(source, R.id.llTz, "field 'llTz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottleMsgActivity target = this.target;
    // A second unbind() throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.tvTipMsg = null;
    target.tvZpTip = null;
    target.llTz = null;
  }
}
