/*
 * Fills NewsMuseActivity's four @BindView fields from its view tree and clears them in unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * takes any root. Each lookup throws if the id is missing or the view is of another type, so a
 * layout that lacks one of these views fails as soon as binding runs.
 */
package com.seltanix.weibu.sociable.news.activity;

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

public class NewsMuseActivity_ViewBinding implements Unbinder {
    public NewsMuseActivity target;

    @UiThread
    public NewsMuseActivity_ViewBinding(NewsMuseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsMuseActivity_ViewBinding(NewsMuseActivity target, View source) {
        this.target = target;

        target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsMuseActivity target = this.target;
        // A second unbind throws because the first set target to null; the four fields are nulled
        // afterwards so the activity no longer references its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transactionList = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.tvTipMsg = null;
    }
}
