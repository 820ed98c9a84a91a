/*
 * Wraps the ai_combo_item layout, rooted at a ConstraintLayout, so callers reach its two image
 * views and three text views through typed fields. Both inflate overloads end in bind. bind finds
 * each child by id beneath the root and only then calls the private constructor, so a binding
 * never exists with a child unresolved.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiComboItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which narrows ViewBinding's View return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView comboImg;

    @NonNull
    public final TextView comboTitle;

    @NonNull
    public final TextView feature;

    @NonNull
    public final ImageView shellIc;

    @NonNull
    public final TextView shellValue;

    private AiComboItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView comboImg,
            @NonNull TextView comboTitle, @NonNull TextView feature, @NonNull ImageView shellIc,
            @NonNull TextView shellValue) {
        this.rootView = rootView;
        this.comboImg = comboImg;
        this.comboTitle = comboTitle;
        this.feature = feature;
        this.shellIc = shellIc;
        this.shellValue = shellValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiComboItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself, which bind
        // needs. parent only supplies LayoutParams here. When attachToParent is true, parent must
        // be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.ai_combo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiComboItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // id lives outside the labelled block so it still holds the failing id after a break.
        // Lookups run top to bottom, so the first missing child in that order is the one reported.
        missingId: {
            id = R.id.combo_img;
            ImageView comboImg = ViewBindings.findChildViewById(rootView, id);
            if (comboImg == null) {
                break missingId;
            }

            id = R.id.combo_title;
            TextView comboTitle = ViewBindings.findChildViewById(rootView, id);
            if (comboTitle == null) {
                break missingId;
            }

            id = R.id.feature;
            TextView feature = ViewBindings.findChildViewById(rootView, id);
            if (feature == null) {
                break missingId;
            }

            id = R.id.shell_ic;
            ImageView shellIc = ViewBindings.findChildViewById(rootView, id);
            if (shellIc == null) {
                break missingId;
            }

            id = R.id.shell_value;
            TextView shellValue = ViewBindings.findChildViewById(rootView, id);
            if (shellValue == null) {
                break missingId;
            }

            return new AiComboItemBinding((ConstraintLayout) rootView, comboImg, comboTitle, feature, shellIc,
                    shellValue);
        }
        // For example, without combo_title, id stays R.id.combo_title and the message ends with
        // its resource name in the form package:id/combo_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
