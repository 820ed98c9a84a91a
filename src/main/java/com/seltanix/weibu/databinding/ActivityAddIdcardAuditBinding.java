/*
 * Binds the activity_add_idcard_audit layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the TileButton and the two CustomImageView children by id
 * and hands them, with the root, to the private constructor. The lookups run in a fixed order and
 * stop at the first absent view with a NullPointerException naming its id, so a returned binding
 * never has a null field.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomImageView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityAddIdcardAuditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TileButton btnSubmit;

    @NonNull
    public final CustomImageView ivIdCardFm;

    @NonNull
    public final CustomImageView ivIdCardZm;

    private ActivityAddIdcardAuditBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
                                          @NonNull CustomImageView ivIdCardFm, @NonNull CustomImageView ivIdCardZm) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivIdCardFm = ivIdCardFm;
        this.ivIdCardZm = ivIdCardZm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddIdcardAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddIdcardAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than parent, and bind
        // needs the root. parent only supplies the type of LayoutParams; attaching happens in the
        // next step.
        View root = inflater.inflate(R.layout.activity_add_idcard_audit, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddIdcardAuditBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the exception
        int id;
        missingId: {
            id = R.id.btnSubmit;
            TileButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ivIdCardFm;
            CustomImageView ivIdCardFm = ViewBindings.findChildViewById(rootView, R.id.ivIdCardFm);
            if (ivIdCardFm == null) {
                break missingId;
            }

            id = R.id.ivIdCardZm;
            CustomImageView ivIdCardZm = ViewBindings.findChildViewById(rootView, R.id.ivIdCardZm);
            if (ivIdCardZm == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, so a root that is not a
            // RelativeLayout fails with ClassCastException instead of the missing-view error.
            return new ActivityAddIdcardAuditBinding((RelativeLayout) rootView, btnSubmit, ivIdCardFm, ivIdCardZm);
        }
        // Example: with btnSubmit and ivIdCardFm present but ivIdCardZm absent, id holds
        // R.id.ivIdCardZm when the break runs, so the message names ivIdCardZm.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
