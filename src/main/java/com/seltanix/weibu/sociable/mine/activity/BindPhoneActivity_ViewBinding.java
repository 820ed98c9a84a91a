/*
 * Connects BindPhoneActivity's etAccount and tvT fields to their views and routes submit clicks to
 * onClickView; unbind clears them. The submit button is not stored on the activity, only kept here
 * so its listener can be removed. unbind nulls target before clearing, so calling it a second time
 * throws.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
    public BindPhoneActivity target;
    public View btnSubmitView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;
        // Both lookups are required: a layout without these ids fails here with the given field
        // description.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", MyEditText.class);
        target.tvT = Utils.findRequiredViewAsType(source, R.id.tvT, "field 'tvT'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
        this.btnSubmitView = view;
        // Debouncing listener; onClickView still checks the view id itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Only a first call gets here; target is cleared before the fields so a repeat reaches the
        // exception below.
        if (target != null) {
            this.target = null;
            target.etAccount = null;
            target.tvT = null;
            this.btnSubmitView.setOnClickListener(null);
            this.btnSubmitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
