/*
 * Binds the four view fields of MyBillActivity to views found in a view tree and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup finds a view by id and casts it to the field's type.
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

public class MyBillActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second unbind can be detected.
   */
  private MyBillActivity target;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target, View source) {
    this.target = target;

    // The string names the field in any error raised when the id is missing or the view has the
    // wrong type.
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
  }
}
