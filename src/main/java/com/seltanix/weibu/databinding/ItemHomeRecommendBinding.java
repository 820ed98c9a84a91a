/*
 * Gives typed access to the views of the item_home_recommend layout, whose root is a LinearLayout.
 * The inflate overloads create the layout and defer to bind. bind resolves the required children
 * by ID, reuses the root itself as llItem, and passes everything to the private constructor. A
 * missing child stops binding with a NullPointerException naming the first absent ID in lookup
 * order.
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
import com.seltanix.weibu.common.utils.SuperellipseImageView;

public final class ItemHomeRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout itemLeft;

    @NonNull
    public final SuperellipseImageView ivHead;

    @NonNull
    public final ImageView ivSmrz;

    @NonNull
    public final ImageView ivVip;

    /**
     * Refers to the root view, not a descendant, so changes made through llItem and through
     * getRoot act on the same view.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvUserInfoDetail;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserSign;

    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false yields layout params from parent while still
        // returning the inflated root for bind.
        View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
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
     * Private, so every instance comes through bind with all children already checked.
     */
    private ItemHomeRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout itemLeft, @NonNull SuperellipseImageView ivHead,
            @NonNull ImageView ivSmrz, @NonNull ImageView ivVip, @NonNull LinearLayout llItem,
            @NonNull TextView tvUserInfoDetail, @NonNull TextView tvUserName,
            @NonNull TextView tvUserSign) {
        this.rootView = rootView;
        this.itemLeft = itemLeft;
        this.ivHead = ivHead;
        this.ivSmrz = ivSmrz;
        this.ivVip = ivVip;
        this.llItem = llItem;
        this.tvUserInfoDetail = tvUserInfoDetail;
        this.tvUserName = tvUserName;
        this.tvUserSign = tvUserSign;
    }

    @NonNull
    public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The field is named itemLeft but the layout ID is item_left, so renaming either side
            // means updating this lookup.
            id = R.id.item_left;
            RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
            if (itemLeft == null) {
                break missingId;
            }

            id = R.id.ivHead;
            SuperellipseImageView ivHead = ViewBindings.findChildViewById(rootView, id);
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

            // Taken from the root cast instead of a lookup, so there is no null check. The cast
            // throws ClassCastException for a root that is not a LinearLayout.
            LinearLayout llItem = (LinearLayout) rootView;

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

            id = R.id.tvUserSign;
            TextView tvUserSign = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSign == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. rootView is cast again here and yields
            // the same object already held in llItem.
            return new ItemHomeRecommendBinding((LinearLayout) rootView, itemLeft, ivHead, ivSmrz,
                    ivVip, llItem, tvUserInfoDetail, tvUserName, tvUserSign);
        }
        // id holds the last ID assigned before the break, which is the first child found missing.
        // If itemLeft and tvUserSign were both absent, only item_left would be reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
