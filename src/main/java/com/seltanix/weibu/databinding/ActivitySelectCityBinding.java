/*
 * Binds the select-city layout, whose root is a RelativeLayout, to six required child views: a
 * city list, an index bar, two text views, an inner RelativeLayout and a plain View. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks up the children one by one in a
 * fixed order and builds the binding only if every child is present. Otherwise it throws a
 * NullPointerException naming the first ID it failed to find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;

public final class ActivitySelectCityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView cityList;

    /**
     * Typed as plain View, so any widget carrying this ID satisfies bind.
     */
    @NonNull
    public final View finishView2;

    @NonNull
    public final IndexBar indexBar;

    /**
     * A descendant distinct from rootView; the root itself is stored separately.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSideBarHint;

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_select_city, viewGroup, false);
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

    private ActivitySelectCityBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull IndexBar indexBar, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.cityList = recyclerView;
        this.finishView2 = view;
        this.indexBar = indexBar;
        this.relativeLayout1 = relativeLayout2;
        this.tvLocation = textView;
        this.tvSideBarHint = textView2;
    }

    @NonNull
    public static ActivitySelectCityBinding bind(@NonNull View view) {
        // missingId always holds the ID of the lookup being tried. For example, if cityList,
        // finishView2 and indexBar are found but relativeLayout1 is not, the message names
        // relativeLayout1 and tvLocation and tvSideBarHint are not searched.
        int missingId = R.id.cityList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.cityList);
        if (recyclerView != null) {
            missingId = R.id.finishView2;
            View findViewById = ViewBindings.findChildViewById(view, R.id.finishView2);
            if (findViewById != null) {
                missingId = R.id.indexBar;
                // The generic result is cast on assignment, so a view with this ID that is not an
                // IndexBar throws ClassCastException rather than reaching the null check.
                IndexBar indexBar = ViewBindings.findChildViewById(view, R.id.indexBar);
                if (indexBar != null) {
                    missingId = R.id.relativeLayout1;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.relativeLayout1);
                    if (relativeLayout != null) {
                        missingId = R.id.tvLocation;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.tvLocation);
                        if (textView != null) {
                            missingId = R.id.tvSideBarHint;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvSideBarHint);
                            if (textView2 != null) {
                                // The root is cast only here, after all six lookups succeed, so a
                                // wrong root type surfaces as ClassCastException at this point.
                                return new ActivitySelectCityBinding((RelativeLayout) view, recyclerView, findViewById, indexBar, relativeLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
