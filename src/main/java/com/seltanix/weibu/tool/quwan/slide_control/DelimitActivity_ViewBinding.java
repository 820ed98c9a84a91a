/*
 * Looks up four required child views of a DelimitActivity's layout and stores them in its fields,
 * then clears those fields on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches whatever root view it is given.
 */
package com.seltanix.weibu.tool.quwan.slide_control;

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

public class DelimitActivity_ViewBinding implements Unbinder {
  public DelimitActivity target;

  @UiThread
  public DelimitActivity_ViewBinding(DelimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelimitActivity_ViewBinding(DelimitActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source view or the found
    // view is not of the requested type.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelimitActivity target = this.target;
    // A second unbind finds target already nulled by the first call and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
  }
}
