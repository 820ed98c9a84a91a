/*
 * ButterKnife binding for ZfbWithdrawActivity, created when ButterKnife.bind runs in findView. The
 * constructor looks up each annotated view by id in the source view, stores it in the activity's
 * field, and routes taps on the three clickable views to clickView. unbind reverses this and may
 * run only once.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public class ZfbWithdrawActivity_ViewBinding implements Unbinder {
    public ZfbWithdrawActivity target;

    public View submitView, getCodeView, ruleView;

    @UiThread
    public ZfbWithdrawActivity_ViewBinding(ZfbWithdrawActivity target) {
        // Uses the window's decor view, so ids are searched across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfbWithdrawActivity_ViewBinding(final ZfbWithdrawActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when an id is missing or of the wrong type; the quoted
        // text names the field in that error.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", MyEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
        // The raw views are kept so that unbind can remove their listeners after the target fields
        // are cleared.
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // processed on the main thread, so a quick double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'clickView'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });

        target.tvLjTx = Utils.findRequiredViewAsType(source, R.id.tvLjTx, "field 'tvLjTx'", TextView.class);
        target.tvTxJe = Utils.findRequiredViewAsType(source, R.id.tvTxJe, "field 'tvTxJe'", TextView.class);
        target.tvKse = Utils.findRequiredViewAsType(source, R.id.tvKse, "field 'tvKse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvGsGz, "field 'tvGsGz' and method 'clickView'");
        target.tvGsGz = Utils.castView(view, R.id.tvGsGz, "field 'tvGsGz'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZfbWithdrawActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTip = null;
        target.etAccount = null;
        target.etCode = null;
        target.btnSubmit = null;
        target.tvGetCode = null;

        target.tvLjTx = null;
        target.tvTxJe = null;
        target.tvKse = null;
        target.tvGsGz = null;

        // Listeners are detached so that the views no longer hold a reference back to the
        // activity.
        submitView.setOnClickListener(null);
        submitView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
