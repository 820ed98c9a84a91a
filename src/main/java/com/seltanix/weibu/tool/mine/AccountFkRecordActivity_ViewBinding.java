/*
 * Binds four views of an AccountFkRecordActivity to the activity's fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any root it is given. Each instance can be unbound
 * only once.
 */
package com.seltanix.weibu.tool.mine;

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

public class AccountFkRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  public AccountFkRecordActivity activity;

  @UiThread
  public AccountFkRecordActivity_ViewBinding(AccountFkRecordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AccountFkRecordActivity_ViewBinding(AccountFkRecordActivity activity, View view) {
    this.activity = activity;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout change shows up at bind time.
    activity.transactionList = Utils.findRequiredViewAsType(view, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    activity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    activity.tvTipMsg = Utils.findRequiredViewAsType(view, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFkRecordActivity activity = this.activity;
    if (activity == null) {
      // A second unbind ends here, because the first call already set the activity reference to
      // null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.transactionList = null;
    activity.refreshLayout = null;
    activity.emptyView = null;
    activity.tvTipMsg = null;
  }
}
