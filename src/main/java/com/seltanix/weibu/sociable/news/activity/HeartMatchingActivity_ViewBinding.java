/*
 * Fills HeartMatchingActivity's four @BindView fields from its view tree and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view. Each lookup
 * throws if the id is absent or the view has another type, so a layout change that drops one of
 * these ids fails at bind time rather than later.
 */
package com.seltanix.weibu.sociable.news.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HeartMatchingActivity_ViewBinding implements Unbinder {
    public HeartMatchingActivity target;

    @UiThread
    public HeartMatchingActivity_ViewBinding(HeartMatchingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeartMatchingActivity_ViewBinding(HeartMatchingActivity target, View source) {
        this.target = target;

        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartMatchingActivity target = this.target;
        // unbind works once: target is nulled here, so a second call throws, and clearing the
        // fields afterwards stops the activity from holding its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myGridView = null;
        target.emptyView = null;
        target.tvTipMsg = null;
        target.refreshLayout = null;
    }
}
