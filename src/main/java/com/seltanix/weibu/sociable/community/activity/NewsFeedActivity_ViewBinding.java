/*
 * Binds the four view fields of NewsFeedActivity to their layout views and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has the wrong type, naming the
 * field in its message.
 */
package com.seltanix.weibu.sociable.community.activity;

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

public class NewsFeedActivity_ViewBinding implements Unbinder {
  public NewsFeedActivity target;

  @UiThread
  public NewsFeedActivity_ViewBinding(NewsFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFeedActivity_ViewBinding(NewsFeedActivity target, View source) {
    this.target = target;

    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views once the binding is
    // released.
    target.transactionList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
  }
}
