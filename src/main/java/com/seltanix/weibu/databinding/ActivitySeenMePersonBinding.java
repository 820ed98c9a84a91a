/*
 * Binds the seen-me-person layout, whose root is a RelativeLayout holding a banner, a TileButton,
 * a SmartRefreshLayout and a RecyclerView, to typed fields. Both inflate overloads inflate the
 * layout and delegate to bind. bind finds the four children in order and builds the binding
 * through the private constructor, or throws naming the first one it cannot find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivitySeenMePersonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TileButton btnSubmit;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public static ActivitySeenMePersonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySeenMePersonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, because addView below attaches the
        // view; attachToParent true therefore needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_seen_me_person, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ActivitySeenMePersonBinding(@NonNull RelativeLayout relativeLayout, @NonNull Banner banner, @NonNull TileButton tileButton, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.banner = banner;
        this.btnSubmit = tileButton;
        this.refreshLayout = smartRefreshLayout;
        this.transactionList = recyclerView;
    }

    @NonNull
    public static ActivitySeenMePersonBinding bind(@NonNull View view) {
        // Unlike the bindings that cast first, the root is cast only in the constructor call, so a
        // non-RelativeLayout root throws ClassCastException only after all four lookups succeed.
        int missingId = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(view, R.id.banner);
        if (banner != null) {
            missingId = R.id.btnSubmit;
            TileButton tileButton = ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (tileButton != null) {
                // missingId follows the lookup in progress: if banner and btnSubmit are found but
                // refreshLayout is not, the message names refreshLayout and transactionList is not
                // searched.
                missingId = R.id.refreshLayout;
                SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, R.id.refreshLayout);
                if (smartRefreshLayout != null) {
                    missingId = R.id.transactionList;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.transactionList);
                    if (recyclerView != null) {
                        return new ActivitySeenMePersonBinding((RelativeLayout) view, banner, tileButton, smartRefreshLayout, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
