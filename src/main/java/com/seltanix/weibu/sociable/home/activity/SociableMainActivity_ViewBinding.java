/*
 * Looks up five required views under a root view and assigns them to SociableMainActivity fields;
 * unbind clears those fields and throws if called a second time. No click listeners are bound
 * here, so unbind only has fields to null.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;

public class SociableMainActivity_ViewBinding implements Unbinder {
    public SociableMainActivity target;

    @UiThread
    public SociableMainActivity_ViewBinding(SociableMainActivity target) {
        // The window's decor view serves as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SociableMainActivity_ViewBinding(SociableMainActivity target, View source) {
        this.target = target;

        // The bottom navigation id differs from the field name; a missing view or a view of
        // another type throws with the quoted field description.
        target.bnvBottomNav = Utils.findRequiredViewAsType(source, R.id.bnv_bottom_nav_soc, "field 'bnvBottomNav'", BottomNavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.rlZwGy = Utils.findRequiredViewAsType(source, R.id.rlZwGy, "field 'rlZwGy'", RelativeLayout.class);
        target.rlZwGyBg = Utils.findRequiredViewAsType(source, R.id.rlZwGyBg, "field 'rlZwGyBg'", RelativeLayout.class);
        target.tvQd = Utils.findRequiredViewAsType(source, R.id.tvQd, "field 'tvQd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SociableMainActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bnvBottomNav = null;
        target.viewPager = null;
        target.rlZwGy = null;
        target.rlZwGyBg = null;
        target.tvQd = null;
    }
}
