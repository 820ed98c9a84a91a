/*
 * Connects RechargeShellActivity's fields to its layout and routes the submit button's taps to
 * clickView, and unbind later detaches all of it. The constructor looks up each required view, and
 * a missing or mistyped one fails there.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;

public class RechargeShellActivity_ViewBinding implements Unbinder {
    public RechargeShellActivity target;

    public View btnSubmitView;

    @UiThread
    public RechargeShellActivity_ViewBinding(RechargeShellActivity target) {
        // The window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeShellActivity_ViewBinding(final RechargeShellActivity target, View source) {
        this.target = target;

        View view;
        target.tvTotalPearl = Utils.findRequiredViewAsType(source, R.id.tvTotalPearl, "field 'tvTotalPearl'", TextView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
        target.tvRechargeXy = Utils.findRequiredViewAsType(source, R.id.tvRechargeXy, "field 'tvRechargeXy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'clickView'");
        btnSubmitView = view;
        // DebouncingOnClickListener drops rapid repeat taps before clickView runs its own
        // isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeShellActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalPearl = null;
        target.myGridView = null;
        target.tvRechargeXy = null;

        // Removing the listener ensures the button no longer holds a reference to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
