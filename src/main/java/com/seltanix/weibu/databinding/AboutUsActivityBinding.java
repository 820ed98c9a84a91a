/*
 * Holds typed references to the views of the about_us_activity layout: a ConstraintLayout root, an
 * included title bar and eight text views. Either inflate overload expands the layout and hands
 * its root to bind. bind looks up every child by ID and builds the binding with its final fields.
 * Callers use getRoot as the content view and the public fields to reach the children. A missing
 * view makes bind throw rather than return a partial binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AboutUsActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBarIncludeBinding titleBar;

    @NonNull
    public final TextView tvAiChatXy;

    @NonNull
    public final TextView tvBusinessCooperation;

    @NonNull
    public final TextView tvDsfGxQd;

    @NonNull
    public final TextView tvGrXxSjQd;

    @NonNull
    public final TextView tvLogo;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so bind always receives the layout's own root
        // rather than the parent. The view is then added by hand when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.about_us_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private AboutUsActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TitleBarIncludeBinding titleBar,
            @NonNull TextView tvAiChatXy,
            @NonNull TextView tvBusinessCooperation,
            @NonNull TextView tvDsfGxQd,
            @NonNull TextView tvGrXxSjQd,
            @NonNull TextView tvLogo,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvUserAgreement,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAiChatXy = tvAiChatXy;
        this.tvBusinessCooperation = tvBusinessCooperation;
        this.tvDsfGxQd = tvDsfGxQd;
        this.tvGrXxSjQd = tvGrXxSjQd;
        this.tvLogo = tvLogo;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static AboutUsActivityBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block and reports the missing ID.
        int id;
        // Lookups run in field order and stop at the first null, so id names only the first
        // missing view even when several are absent.
        missingId: {
            id = R.id.titleBar;
            // The title bar is an included layout: its root is found by ID and then bound by its
            // own binding class, which can throw for its own missing children.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

            id = R.id.tvAiChatXy;
            TextView tvAiChatXy = ViewBindings.findChildViewById(rootView, id);
            if (tvAiChatXy == null) {
                break missingId;
            }

            id = R.id.tvBusinessCooperation;
            TextView tvBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessCooperation == null) {
                break missingId;
            }

            id = R.id.tvDsfGxQd;
            TextView tvDsfGxQd = ViewBindings.findChildViewById(rootView, id);
            if (tvDsfGxQd == null) {
                break missingId;
            }

            id = R.id.tvGrXxSjQd;
            TextView tvGrXxSjQd = ViewBindings.findChildViewById(rootView, id);
            if (tvGrXxSjQd == null) {
                break missingId;
            }

            id = R.id.tvLogo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvUserAgreement;
            TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view whose root is another type
            // fails with a ClassCastException.
            return new AboutUsActivityBinding((ConstraintLayout) rootView, binding_titleBar,
                    tvAiChatXy, tvBusinessCooperation, tvDsfGxQd, tvGrXxSjQd, tvLogo, tvPrivacyPolicy,
                    tvUserAgreement, tvVersion);
        }
        // Turns the numeric ID into its resource name so the message says which view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
