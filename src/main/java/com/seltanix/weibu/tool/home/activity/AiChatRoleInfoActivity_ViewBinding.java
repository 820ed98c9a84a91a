/*
 * Wires AiChatRoleInfoActivity's five view fields to views found by id, in ButterKnife's binding
 * shape. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup throws if the id is missing or the view
 * has the wrong type. unbind clears the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;

public class AiChatRoleInfoActivity_ViewBinding implements Unbinder {
    public AiChatRoleInfoActivity target;

    @UiThread
    public AiChatRoleInfoActivity_ViewBinding(AiChatRoleInfoActivity target) {
        // The views are found only if the layout is already in the window, so this must run after
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AiChatRoleInfoActivity_ViewBinding(AiChatRoleInfoActivity target, View source) {
        this.target = target;

        target.aiBg = Utils.findRequiredViewAsType(source, R.id.aiBg, "field 'aiBg'", FitHeightImageView.class);
        target.tvBj = Utils.findRequiredViewAsType(source, R.id.tvBj, "field 'tvBj'", TextView.class);
        target.tvJq = Utils.findRequiredViewAsType(source, R.id.tvJq, "field 'tvJq'", TextView.class);
        target.tvXg = Utils.findRequiredViewAsType(source, R.id.tvXg, "field 'tvXg'", TextView.class);
        target.tvKcb = Utils.findRequiredViewAsType(source, R.id.tvKcb, "field 'tvKcb'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiChatRoleInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes the guard above trip on any repeated unbind.
        this.target = null;

        target.aiBg = null;
        target.tvBj = null;
        target.tvJq = null;
        target.tvXg = null;
        target.tvKcb = null;
    }
}
