/*
 * Binds the views of a SelectSexActivity: required views are looked up under a root view and
 * stored into the activity's fields, and three clickable containers are wired to the activity's
 * onClickView through debouncing listeners. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work and may run only once: it nulls the
 * activity's fields, detaches the three listeners and drops the view references this binding kept.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitWidthImageView;

public class SelectSexActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public SelectSexActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; of the three, only
     * rlNextStep is also stored on the activity.
     */
    public View viewNextStep;

    public View viewSexNv;

    public View viewSexChoose;

    @UiThread
    public SelectSexActivity_ViewBinding(SelectSexActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set; any
        // required id that is absent makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
        this.target = target;

        View view;
        target.ivPageBg = Utils.findRequiredViewAsType(source, R.id.ivPageBg, "field 'ivPageBg'", ImageView.class);
        target.ivBgTopBar = Utils.findRequiredViewAsType(source, R.id.ivBgTopBar, "field 'ivBgTopBar'", FitWidthImageView.class);
        target.ivSexBg = Utils.findRequiredViewAsType(source, R.id.ivSexBg, "field 'ivSexBg'", ImageView.class);
        target.ivSexChoose = Utils.findRequiredViewAsType(source, R.id.ivSexChoose, "field 'ivSexChoose'", ImageView.class);
        target.ivSexNvBg = Utils.findRequiredViewAsType(source, R.id.ivSexNvBg, "field 'ivSexNvBg'", ImageView.class);
        target.ivSexNv = Utils.findRequiredViewAsType(source, R.id.ivSexNv, "field 'ivSexNv'", ImageView.class);
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType
        // because the same view is needed twice, as a field and as a click target; the quoted
        // description appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.rlNextStep, "field 'rlNextStep' and method 'onClickView'");
        target.rlNextStep = Utils.castView(view, R.id.rlNextStep, "field 'rlNextStep'", RelativeLayout.class);
        viewNextStep = view;
        // The debouncing listener filters rapid repeated taps before they reach onClickView, which
        // receives the tapped view and can tell the three targets apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // rlSexNv and rlSexChoose get no activity field; they are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.rlSexNv, "method 'onClickView'");
        viewSexNv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSexChoose, "method 'onClickView'");
        viewSexChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPageBg = null;
        target.ivBgTopBar = null;
        target.ivSexBg = null;
        target.ivSexChoose = null;
        target.ivSexNvBg = null;
        target.ivSexNv = null;
        target.rlNextStep = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous classes.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewSexNv.setOnClickListener(null);
        viewSexNv = null;
        viewSexChoose.setOnClickListener(null);
        viewSexChoose = null;
    }
}
