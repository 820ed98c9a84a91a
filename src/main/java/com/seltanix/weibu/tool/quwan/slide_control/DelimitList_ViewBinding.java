/*
 * Fills DelimitList's four view fields from the inflated layout, looking each one up by id with
 * the required type. unbind clears those fields and throws if it is called a second time.
 */
package com.seltanix.weibu.tool.quwan.slide_control;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DelimitList_ViewBinding implements Unbinder {
  public DelimitList target;

  @UiThread
  public DelimitList_ViewBinding(DelimitList target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, naming the field in the message.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.addDelimit = Utils.findRequiredViewAsType(source, R.id.add_delimit, "field 'addDelimit'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelimitList target = this.target;
    // After the first unbind, target is null, so any later call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.addDelimit = null;
  }
}
