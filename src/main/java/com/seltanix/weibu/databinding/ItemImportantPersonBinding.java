/*
 * Gives typed access to the views of the item_important_person layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and defer to bind. bind finds seven
 * required children by ID in a fixed order and passes them to the private constructor. A missing
 * child ends binding with a NullPointerException naming the first ID not found. Unlike the similar
 * recommend binding, every child here is a descendant found by lookup, and ivHead is typed as a
 * plain ImageView.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ItemImportantPersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout itemLeft;

    @NonNull
    public final ImageView ivGz;

    /**
     * Declared as a plain ImageView, so any ImageView subclass at this ID in the layout binds
     * without a cast failure.
     */
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivSmrz;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvUserInfoDetail;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public static ItemImportantPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so no container layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportantPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root rather than parent,
        // while parent still provides layout params.
        View root = inflater.inflate(R.layout.item_important_person, parent, false);
        // When this is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances exist only after bind has confirmed every child is present.
     */
    private ItemImportantPersonBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout itemLeft, @NonNull ImageView ivGz, @NonNull ImageView ivHead,
            @NonNull ImageView ivSmrz, @NonNull ImageView ivVip,
            @NonNull TextView tvUserInfoDetail, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.itemLeft = itemLeft;
        this.ivGz = ivGz;
        this.ivHead = ivHead;
        this.ivSmrz = ivSmrz;
        this.ivVip = ivVip;
        this.tvUserInfoDetail = tvUserInfoDetail;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ItemImportantPersonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run from item_left to tvUserName. The order decides which ID is reported when
        // several are missing: with ivGz and tvUserName both absent, the message names ivGz.
        missingId: {
            // The field is itemLeft but the layout ID is item_left, so this lookup must follow the
            // layout's naming.
            id = R.id.item_left;
            RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
            if (itemLeft == null) {
                break missingId;
            }

            id = R.id.ivGz;
            ImageView ivGz = ViewBindings.findChildViewById(rootView, id);
            if (ivGz == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivSmrz;
            ImageView ivSmrz = ViewBindings.findChildViewById(rootView, id);
            if (ivSmrz == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tvUserInfoDetail;
            TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoDetail == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast assumes the layout root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new ItemImportantPersonBinding((LinearLayout) rootView, itemLeft, ivGz, ivHead,
                    ivSmrz, ivVip, tvUserInfoDetail, tvUserName);
        }
        // getResourceName expands the failed ID into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
