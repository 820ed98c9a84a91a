/*
 * Binds the list, refresh layout and feedback tip of a CommonProblemActivity to the activity's
 * fields by resource id, and sets them to null on unbind. The one-argument constructor searches
 * the activity's window decor view.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  public CommonProblemActivity activity;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity activity, View view) {
    this.activity = activity;

    // Throws an exception with the quoted field name if the id is missing from the layout or the
    // view has a different type.
    activity.transactionList = Utils.findRequiredViewAsType(view, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    activity.tvFeedback = Utils.findRequiredViewAsType(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity activity = this.activity;
    // Unbinding twice throws, because the first call sets the activity reference to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.transactionList = null;
    activity.refreshLayout = null;
    activity.tvFeedback = null;
  }
}
