/*
 * Connects JoinMembershipActivity's @BindView fields and its btnSubmit click handler to the views
 * of its layout, and releases them again. The constructor looks up each id under the source view,
 * where ButterKnife's required-view lookups fail if an id is missing. It also wires btnSubmit to
 * clickView through a debouncing listener. unbind nulls the same fields and detaches that
 * listener.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.AutoPollRecyclerView;
import com.seltanix.weibu.common.view.MyGridView;

public class JoinMembershipActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    public JoinMembershipActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's own field has been nulled.
     */
    public View btnSubmitView;

    @UiThread
    public JoinMembershipActivity_ViewBinding(JoinMembershipActivity activity) {
        // The window's decor view becomes the root searched for every id.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public JoinMembershipActivity_ViewBinding(JoinMembershipActivity target, View source) {
        this.target = target;

        target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
        target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.ivVipBg, "field 'ivVipBg'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // Looked up as a plain View first, because the same view feeds both the field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // debounced, and forwards the rest to clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickView(clickView);
            }
        });
        target.tvRechargeXy = Utils.findRequiredViewAsType(source, R.id.tvRechargeXy, "field 'tvRechargeXy'", TextView.class);
        target.aprv = Utils.findRequiredViewAsType(source, R.id.aprv, "field 'aprv'", AutoPollRecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNc = Utils.findRequiredViewAsType(source, R.id.tvNc, "field 'tvNc'", TextView.class);
        target.tvs = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tvs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinMembershipActivity target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gifView = null;
        target.myGridView = null;
        target.ivVipBg = null;
        target.tvTime = null;
        target.btnSubmit = null;
        target.tvRechargeXy = null;
        target.aprv = null;
        target.recyclerView = null;
        target.tvNc = null;
        target.tvs = null;

        // Detaching the listener drops its reference back to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
