/*
 * Binds the item_home_mode layout, whose root is a ConstraintLayout, to one image view and one
 * text view. inflate creates the layout and passes it to bind. bind looks up both children by ID
 * and builds an immutable binding, or throws naming the first child it could not find.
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

public final class ItemHomeModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivModeImg;

    /**
     * Same object as rootView. bind fills it from the root cast rather than from a lookup, so it
     * gives public access to the root under this name.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvModeName;

    @NonNull
    public static ItemHomeModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. Attaching is done separately below, so the
        // returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.item_home_mode, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemHomeModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivModeImg,
            @NonNull ConstraintLayout root, @NonNull TextView tvModeName) {
        this.rootView = rootView;
        this.ivModeImg = ivModeImg;
        this.root = root;
        this.tvModeName = tvModeName;
    }

    @NonNull
    public static ItemHomeModeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.ivModeImg;
            ImageView ivModeImg = ViewBindings.findChildViewById(rootView, id);
            if (ivModeImg == null) {
                break missingId;
            }

            // No lookup or null check is needed here because this field is the root itself. The
            // cast throws ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvModeName;
            TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
            if (tvModeName == null) {
                break missingId;
            }

            return new ItemHomeModeBinding((ConstraintLayout) rootView, ivModeImg, root, tvModeName);
        }
        // Reached only through a break, so id is whichever of ivModeImg or tvModeName was not
        // found, checked in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
