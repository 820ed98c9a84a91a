/*
 * Connects the four ImageButton fields of FunctionActivity to views under a given root, and wires
 * device_link to clickDeviceLink through a debouncing click listener. The one-argument constructor
 * uses the activity's decor view as that root. unbind reverses every assignment, removes the
 * listener, and may be called only once.
 */
package com.seltanix.weibu;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FunctionActivity_ViewBinding implements Unbinder {
    public FunctionActivity target;

    public View deviceLinkView;

    @UiThread
    public FunctionActivity_ViewBinding(FunctionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here with an error naming the described
        // field.
        target.heatingBtn = Utils.findRequiredViewAsType(source, R.id.heating_btn, "field 'heatingBtn'", ImageButton.class);

        // device_link is kept in deviceLinkView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.device_link, "field 'deviceLink' and method 'clickDeviceLink'");
        target.deviceLink = Utils.castView(view, R.id.device_link, "field 'deviceLink'", ImageButton.class);
        deviceLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDeviceLink(p0);
            }
        });

        target.messageBtn = Utils.findRequiredViewAsType(source, R.id.message_btn, "field 'messageBtn'", ImageButton.class);

        target.dischargeBtn = Utils.findRequiredViewAsType(source, R.id.discharge_btn, "field 'dischargeBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heatingBtn = null;
        target.deviceLink = null;
        target.messageBtn = null;
        target.dischargeBtn = null;

        deviceLinkView.setOnClickListener(null);
        deviceLinkView = null;
    }
}
