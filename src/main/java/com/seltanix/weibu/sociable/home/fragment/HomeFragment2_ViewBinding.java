/*
 * Binds HomeFragment2's views from the inflated layout, wires their click handlers, and undoes
 * both in unbind. The constructor fills the fragment's ivXdl, soulPlanetView and tvCount fields
 * and routes clicks on ivXdl, ivToggle, ivHeartMatching and rlBottle to onClickView. The four View
 * fields keep those views so that unbind can detach their listeners.
 */
package com.seltanix.weibu.sociable.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.cloud.SoulPlanetsView;

public class HomeFragment2_ViewBinding implements Unbinder {
    public HomeFragment2 target;

    public View ivXdlView;
    public View ivToggleView;
    public View ivHeartMatchingView;
    public View rlBottleView;

    @UiThread
    public HomeFragment2_ViewBinding(HomeFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the given description, if the id is missing from the
        // source hierarchy, so every bound id must exist in that layout.
        view = Utils.findRequiredView(source, R.id.ivXdl, "field 'ivXdl' and method 'onClickView'");
        target.ivXdl = Utils.castView(view, R.id.ivXdl, "field 'ivXdl'", ImageView.class);
        ivXdlView = view;
        // Each debouncing listener only forwards the clicked view, and onClickView's switch on the
        // view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.soulPlanetView = Utils.findRequiredViewAsType(source, R.id.soulPlanetView, "field 'soulPlanetView'", SoulPlanetsView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivToggle, "method 'onClickView'");
        ivToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivHeartMatching, "method 'onClickView'");
        ivHeartMatchingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBottle, "method 'onClickView'");
        rlBottleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment2 target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivXdl = null;
        target.soulPlanetView = null;
        target.tvCount = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        ivXdlView.setOnClickListener(null);
        ivXdlView = null;
        ivToggleView.setOnClickListener(null);
        ivToggleView = null;
        ivHeartMatchingView.setOnClickListener(null);
        ivHeartMatchingView = null;
        rlBottleView.setOnClickListener(null);
        rlBottleView = null;
    }
}
