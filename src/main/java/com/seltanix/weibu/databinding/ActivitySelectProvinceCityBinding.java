/*
 * Binds the select-province-city layout, whose root is a RelativeLayout, to nine required
 * children: two RecyclerViews, an IndexBar, an inner RelativeLayout and five TextViews. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks up the children in a fixed
 * order and builds the immutable binding through the private constructor. If any child is absent,
 * it throws a NullPointerException naming the first missing ID.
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

public final class ActivitySelectProvinceCityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held apart from provinceList: the two lists share a type but are looked up under different
     * IDs.
     */
    @NonNull
    public final RecyclerView cityList;

    @NonNull
    public final IndexBar indexBar;

    @NonNull
    public final RecyclerView provinceList;

    @NonNull
    public final RelativeLayout relativeLayout1;

    /**
     * One of five TextViews in this binding, each bound by its own ID and each required by bind.
     */
    @NonNull
    public final TextView tvDq;

    @NonNull
    public final TextView tvDw;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSelectLocation;

    @NonNull
    public final TextView tvSideBarHint;

    @NonNull
    public static ActivitySelectProvinceCityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySelectProvinceCityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false and addView below attaches instead, so attachToParent true with
        // a null parent fails in addView.
        View inflate = layoutInflater.inflate(R.layout.activity_select_province_city, viewGroup, false);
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

    /**
     * Several parameters share a type, one RecyclerView pair and five TextViews, so the call in
     * bind must keep this exact order; swapping two of them still compiles but binds views to the
     * wrong fields.
     */
    private ActivitySelectProvinceCityBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull IndexBar indexBar, @NonNull RecyclerView recyclerView2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = relativeLayout;
        this.cityList = recyclerView;
        this.indexBar = indexBar;
        this.provinceList = recyclerView2;
        this.relativeLayout1 = relativeLayout2;
        this.tvDq = textView;
        this.tvDw = textView2;
        this.tvLocation = textView3;
        this.tvSelectLocation = textView4;
        this.tvSideBarHint = textView5;
    }

    @NonNull
    public static ActivitySelectProvinceCityBinding bind(@NonNull View view) {
        // Nine lookups run in this order, each setting missingId first. For example, if cityList,
        // indexBar, provinceList and relativeLayout1 are found but tvDq is not, the message names
        // tvDq and the remaining four views are never searched.
        int missingId = R.id.cityList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.cityList);
        if (recyclerView != null) {
            missingId = R.id.indexBar;
            // The assignment casts the generic lookup result, so a view with this ID of another
            // type throws ClassCastException instead of the missing-view message.
            IndexBar indexBar = ViewBindings.findChildViewById(view, R.id.indexBar);
            if (indexBar != null) {
                missingId = R.id.provinceList;
                RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, R.id.provinceList);
                if (recyclerView2 != null) {
                    missingId = R.id.relativeLayout1;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.relativeLayout1);
                    if (relativeLayout != null) {
                        missingId = R.id.tvDq;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.tvDq);
                        if (textView != null) {
                            missingId = R.id.tvDw;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvDw);
                            if (textView2 != null) {
                                missingId = R.id.tvLocation;
                                TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvLocation);
                                if (textView3 != null) {
                                    missingId = R.id.tvSelectLocation;
                                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.tvSelectLocation);
                                    if (textView4 != null) {
                                        missingId = R.id.tvSideBarHint;
                                        TextView textView5 = ViewBindings.findChildViewById(view, R.id.tvSideBarHint);
                                        if (textView5 != null) {
                                            // The root is cast to RelativeLayout only here, after
                                            // every child has been found, so a wrong root type
                                            // fails at this call.
                                            return new ActivitySelectProvinceCityBinding((RelativeLayout) view, recyclerView, indexBar, recyclerView2, relativeLayout, textView, textView2, textView3, textView4, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses getResourceName on the last recorded ID, which is the first lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
