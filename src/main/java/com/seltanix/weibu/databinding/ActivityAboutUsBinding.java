/*
 * Binds the activity_about_us layout: a RelativeLayout root holding a logo image and four text
 * views. Either inflate overload expands the layout and passes its root to bind. bind finds each
 * child by ID in a fixed order. It then either builds the binding or throws, naming the first view
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView appVer;

    @NonNull
    public final TextView tvBusinessCooperation;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately below so that bind always gets the inflated root; a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ActivityAboutUsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView appLogo,
            @NonNull TextView appVer,
            @NonNull TextView tvBusinessCooperation,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvUserAgreement) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.appVer = appVer;
        this.tvBusinessCooperation = tvBusinessCooperation;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block and reports the missing ID.
        int id;
        missingId: {
            id = R.id.app_logo;
            // The field name is the camel-case form of the underscored ID, so renaming the ID in
            // the layout changes the R.id constant used here.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.app_ver;
            TextView appVer = ViewBindings.findChildViewById(rootView, id);
            if (appVer == null) {
                break missingId;
            }

            id = R.id.tvBusinessCooperation;
            TextView tvBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessCooperation == null) {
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

            // Both the cast and the constructor need the layout root to be a RelativeLayout with
            // all five children present.
            return new ActivityAboutUsBinding((RelativeLayout) rootView, appLogo, appVer,
                    tvBusinessCooperation, tvPrivacyPolicy, tvUserAgreement);
        }
        // Reached only after a break, with id still holding the lookup that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
