/*
 * Binds activity_account_and_security: a LinearLayout root with four RelativeLayout rows and three
 * text views. The inflate overloads build the view tree and pass its root to bind. bind resolves
 * each child ID in turn and returns a binding whose final fields never change. Any missing child
 * stops it with a NullPointerException that carries the resource name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityAccountAndSecurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDeleteAccount;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlQQ;

    @NonNull
    public final RelativeLayout rlWx;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvQQ;

    @NonNull
    public final TextView tvWx;

    @NonNull
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the caller to place the returned root.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned view is the layout root; adding it to the parent
        // afterwards gives the same tree and still lets bind see the right view.
        View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The argument order matches the lookup order in bind.
     */
    private ActivityAccountAndSecurityBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDeleteAccount,
            @NonNull RelativeLayout rlPhone,
            @NonNull RelativeLayout rlQQ,
            @NonNull RelativeLayout rlWx,
            @NonNull TextView tvPhone,
            @NonNull TextView tvQQ,
            @NonNull TextView tvWx) {
        this.rootView = rootView;
        this.rlDeleteAccount = rlDeleteAccount;
        this.rlPhone = rlPhone;
        this.rlQQ = rlQQ;
        this.rlWx = rlWx;
        this.tvPhone = tvPhone;
        this.tvQQ = tvQQ;
        this.tvWx = tvWx;
    }

    @NonNull
    public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block and reports the missing ID.
        int id;
        missingId: {
            id = R.id.rlDeleteAccount;
            // Each lookup sets id before searching, so after a break it still names the view that
            // was not found. For example, if rlQQ is absent, rlDeleteAccount and rlPhone were
            // found and the message names rlQQ.
            RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlDeleteAccount == null) {
                break missingId;
            }

            id = R.id.rlPhone;
            RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.rlQQ;
            RelativeLayout rlQQ = ViewBindings.findChildViewById(rootView, id);
            if (rlQQ == null) {
                break missingId;
            }

            id = R.id.rlWx;
            RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
            if (rlWx == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvQQ;
            TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
            if (tvQQ == null) {
                break missingId;
            }

            id = R.id.tvWx;
            TextView tvWx = ViewBindings.findChildViewById(rootView, id);
            if (tvWx == null) {
                break missingId;
            }

            // The cast to LinearLayout assumes the layout's root element; a root of any other type
            // fails here.
            return new ActivityAccountAndSecurityBinding((LinearLayout) rootView, rlDeleteAccount,
                    rlPhone, rlQQ, rlWx, tvPhone, tvQQ, tvWx);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers never get a binding
        // with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
