/*
 * Binds the activity_ai_chat layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up eight children by id in a fixed order, from aiBg to tvTip2, and
 * hands them with the root to the private constructor. Any absent child stops the lookups and
 * raises a NullPointerException naming its id, so every public field of a returned binding is
 * non-null. The object holds only these references and keeps no other state.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityAiChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FitHeightImageView aiBg;

    @NonNull
    public final RecyclerView aiList;

    @NonNull
    public final TileButton btnSelectTa;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTip2;

    /**
     * Private, so instances come only from bind, with arguments in the same order as its lookups.
     */
    private ActivityAiChatBinding(@NonNull RelativeLayout rootView, @NonNull FitHeightImageView aiBg,
                                  @NonNull RecyclerView aiList, @NonNull TileButton btnSelectTa,
                                  @NonNull ImageView ivBack, @NonNull ImageView ivStar, @NonNull TextView tvSelect,
                                  @NonNull TextView tvTip, @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.aiBg = aiBg;
        this.aiList = aiList;
        this.btnSelectTa = btnSelectTa;
        this.ivBack = ivBack;
        this.ivStar = ivStar;
        this.tvSelect = tvSelect;
        this.tvTip = tvTip;
        this.tvTip2 = tvTip2;
    }

    /**
     * Declared as RelativeLayout, narrower than the View the interface requires, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the new root, not parent, for bind to
        // search. Attaching, when asked, is done separately below.
        View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiChatBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the exception
        int id;
        missingId: {
            id = R.id.aiBg;
            // The search covers the descendants of rootView. If rootView is not a ViewGroup it
            // finds nothing, so this first lookup fails and aiBg is the id reported.
            FitHeightImageView aiBg = ViewBindings.findChildViewById(rootView, R.id.aiBg);
            if (aiBg == null) {
                break missingId;
            }

            id = R.id.aiList;
            RecyclerView aiList = ViewBindings.findChildViewById(rootView, R.id.aiList);
            if (aiList == null) {
                break missingId;
            }

            id = R.id.btnSelectTa;
            TileButton btnSelectTa = ViewBindings.findChildViewById(rootView, R.id.btnSelectTa);
            if (btnSelectTa == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivStar;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, R.id.ivStar);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tvSelect);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tvTip);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, R.id.tvTip2);
            if (tvTip2 == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed. A root of another ViewGroup
            // type throws ClassCastException here.
            return new ActivityAiChatBinding((RelativeLayout) rootView, aiBg, aiList, btnSelectTa, ivBack,
                    ivStar, tvSelect, tvTip, tvTip2);
        }
        // Example: if aiBg through tvSelect are found but tvTip is not, id holds R.id.tvTip. The
        // message names tvTip, and tvTip2 is never checked.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
