/*
 * Binds ConversationFragment's annotated views and click handler and releases them again. The
 * constructor looks up every required view in the inflated layout, assigns the typed ones to the
 * fragment's fields, and sends taps on four views to onClickView through debouncing listeners; any
 * view that is missing makes construction fail. unbind nulls the same fields and detaches the
 * listeners, and the cleared target makes a second call throw.
 */
package com.seltanix.weibu.sociable.home.fragment;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value marks the binding as already released.
     */
    public ConversationFragment target;

    /**
     * Each clickable view is kept here so that unbind can remove its listener later.
     */
    public View ivSearchView;
    public View btnOpenView;
    public View ivCloseView;
    public View rlMsgView;
    @UiThread
    public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
        this.target = target;

        View view;
        // Missing views or wrong types fail here with the quoted field name in the message, rather
        // than later with a null field in the fragment.
        target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
        target.tvZpTip = Utils.findRequiredViewAsType(source, R.id.tvZpTip, "field 'tvZpTip'", TextView.class);
        target.llTz = Utils.findRequiredViewAsType(source, R.id.llTz, "field 'llTz'", LinearLayout.class);
        target.ivNewMsg = Utils.findRequiredView(source, R.id.ivNewMsg, "field 'ivNewMsg'");
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClickView'");
        ivSearchView = view;
        // The debouncing listener drops rapid repeated taps before they reach onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpen, "method 'onClickView'");
        btnOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMsg, "method 'onClickView'");
        rlMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Can run only once: clearing target first is what makes a repeated call throw
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConversationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transactionList = null;
        target.refreshLayout = null;
        target.empty_view = null;
        target.tvTipMsg = null;
        target.tvZpTip = null;
        target.llTz = null;
        target.ivNewMsg = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        btnOpenView.setOnClickListener(null);
        btnOpenView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
    }
}
