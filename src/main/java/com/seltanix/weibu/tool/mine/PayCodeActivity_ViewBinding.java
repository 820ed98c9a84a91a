/*
 * Connects a PayCodeActivity to its layout for ButterKnife. The constructor finds the image, price
 * and time views in the given root and stores them in the activity's fields. It also puts a click
 * handler on the submit button that passes each click to the activity's clickView. unbind undoes
 * all of this, and each binding can be unbound only once.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.ScaleImageView;

public class PayCodeActivity_ViewBinding implements Unbinder {
    public PayCodeActivity activity;
    public View btnPaySubmitView;

    @UiThread
    public PayCodeActivity_ViewBinding(PayCodeActivity activity) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set or the required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PayCodeActivity_ViewBinding(final PayCodeActivity target, View view) {
        this.activity = target;
        target.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ScaleImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The button is kept in a field only so that unbind can remove its listener later.
        View submitView = Utils.findRequiredView(view, R.id.btnPaySubmit, "method 'clickView'");
        this.btnPaySubmitView = submitView;
        // Debouncing drops repeated clicks that arrive together, so clickView runs once for a
        // double tap.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCodeActivity target = this.activity;
        // A second unbind finds activity already null and throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.imageView = null;
            target.tvPrice = null;
            target.tvTime = null;
            this.btnPaySubmitView.setOnClickListener(null);
            this.btnPaySubmitView = null;
        }
    }
}
