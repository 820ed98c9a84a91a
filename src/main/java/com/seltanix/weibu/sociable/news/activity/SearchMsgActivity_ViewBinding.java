/*
 * Binds SearchMsgActivity's three @BindView fields and routes clicks on tvCancel and searchBtn to
 * its onClickView. Both listeners are DebouncingOnClickListener instances, which ButterKnife uses
 * to ignore rapid repeat clicks, so a fast double tap on cancel calls onClickView once. unbind
 * clears the fields and detaches both listeners, and may run only once.
 */
package com.seltanix.weibu.sociable.news.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class SearchMsgActivity_ViewBinding implements Unbinder {
    public SearchMsgActivity target;

    /**
     * Kept so unbind can remove the listeners attached in the constructor.
     */
    public View cancelView;
    public View searchBtnView;

    @UiThread
    public SearchMsgActivity_ViewBinding(SearchMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMsgActivity_ViewBinding(SearchMsgActivity target, View source) {
        this.target = target;

        View view;
        target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
        // findRequiredView throws if tvCancel is absent, naming the onClickView method that needs
        // it in the error.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClickView'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onClickView'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMsgActivity target = this.target;
        // A second unbind throws, since the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transactionList = null;
        target.emptyView = null;
        target.tvTipMsg = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the unbound activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
