/*
 * Binds ToolMyBillActivity's six view fields in the ButterKnife style. The constructor looks each
 * one up by id and writes it into the activity, and unbind writes null back into all six. No
 * listeners are attached here; the activity sets its own in initEvents and init.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ToolMyBillActivity_ViewBinding implements Unbinder {
    public ToolMyBillActivity activity;

    @UiThread
    public ToolMyBillActivity_ViewBinding(ToolMyBillActivity activity) {
        // Looks up views under the window's decor view, so the content view must already be set.
        this(activity,activity.getWindow().getDecorView());
    }

    @UiThread
    public ToolMyBillActivity_ViewBinding(ToolMyBillActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the id is missing or the view is not of the given class, so a
        // mismatched layout fails at bind time.
        activity.transactionList = Utils.findRequiredViewAsType(view, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        activity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        activity.tvTipMsg = Utils.findRequiredViewAsType(view, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
        activity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        activity.tvFeedback = Utils.findRequiredViewAsType(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolMyBillActivity target = this.activity;
        // A second unbind finds the reference already cleared and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.transactionList = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.tvTipMsg = null;
        target.rlTitle = null;
        target.tvFeedback = null;
    }
}
