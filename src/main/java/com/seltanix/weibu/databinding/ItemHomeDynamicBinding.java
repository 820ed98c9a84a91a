/*
 * Holds typed references to the views of the item_home_dynamic layout, whose root is a
 * LinearLayout. Either inflate overload inflates the layout and hands its root to bind. bind can
 * also be called directly on a root that is already inflated. It finds every required child by ID
 * and passes them all to the private constructor. Every field is final, so a binding stays tied to
 * the one view tree it was built from, and getRoot returns the same root that bind received.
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
import com.seltanix.weibu.common.view.ExpandTextView;
import com.seltanix.weibu.common.view.FitImageView;
import com.seltanix.weibu.common.view.MyGridView;

public final class ItemHomeDynamicBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which overrides the ViewBinding method with
     * the concrete LinearLayout return type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandTextView etvContent;

    @NonNull
    public final ImageView ivBf;

    @NonNull
    public final SuperellipseImageView ivHead;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivSmrz;

    @NonNull
    public final ImageView ivVip;

    /**
     * Unlike rootView, this is a descendant found by its own ID in bind, so it is a different view
     * from the root.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final MyGridView myGridView;

    @NonNull
    public final FitImageView photoView;

    @NonNull
    public final RelativeLayout rlPhotoOne;

    @NonNull
    public final TextView tvDynamicLike;

    @NonNull
    public final TextView tvDynamicLw;

    @NonNull
    public final TextView tvDynamicPl;

    @NonNull
    public final TextView tvJzwb;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserInfoDetail;

    /**
     * Delegates with a null parent and no attaching, so the inflater builds no layout params from
     * a container for the root.
     */
    @NonNull
    public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // from parent and still return the layout's own root. With true it would return parent
        // instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_home_dynamic, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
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
     * Private, so instances come only from bind, which has already checked each child for null
     * before calling it.
     */
    private ItemHomeDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandTextView etvContent, @NonNull ImageView ivBf,
            @NonNull SuperellipseImageView ivHead, @NonNull ImageView ivSex,
            @NonNull ImageView ivSmrz, @NonNull ImageView ivVip,
            @NonNull LinearLayout llItem, @NonNull MyGridView myGridView,
            @NonNull FitImageView photoView, @NonNull RelativeLayout rlPhotoOne,
            @NonNull TextView tvDynamicLike, @NonNull TextView tvDynamicLw,
            @NonNull TextView tvDynamicPl, @NonNull TextView tvJzwb,
            @NonNull TextView tvName, @NonNull TextView tvTime,
            @NonNull TextView tvUserInfoDetail) {
        this.rootView = rootView;
        this.etvContent = etvContent;
        this.ivBf = ivBf;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.ivSmrz = ivSmrz;
        this.ivVip = ivVip;
        this.llItem = llItem;
        this.myGridView = myGridView;
        this.photoView = photoView;
        this.rlPhotoOne = rlPhotoOne;
        this.tvDynamicLike = tvDynamicLike;
        this.tvDynamicLw = tvDynamicLw;
        this.tvDynamicPl = tvDynamicPl;
        this.tvJzwb = tvJzwb;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvUserInfoDetail = tvUserInfoDetail;
    }

    /**
     * Besides the NullPointerException for a missing child, a ClassCastException results if a view
     * at one of these IDs has an incompatible type, or if rootView is not a LinearLayout.
     */
    @NonNull
    public static ItemHomeDynamicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any failed check breaks straight out of the labeled block with id still holding the ID
        // just tried. For example, if etvContent through ivSmrz are all found but ivVip is not, id
        // equals R.id.ivVip when the error path runs.
        missingId: {
            id = R.id.etvContent;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and yields null when no match exists.
            ExpandTextView etvContent = ViewBindings.findChildViewById(rootView, id);
            if (etvContent == null) {
                break missingId;
            }

            id = R.id.ivBf;
            ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
            if (ivBf == null) {
                break missingId;
            }

            id = R.id.ivHead;
            SuperellipseImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivSex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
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

            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.myGridView;
            MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
            if (myGridView == null) {
                break missingId;
            }

            id = R.id.photoView;
            FitImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.rlPhotoOne;
            RelativeLayout rlPhotoOne = ViewBindings.findChildViewById(rootView, id);
            if (rlPhotoOne == null) {
                break missingId;
            }

            id = R.id.tvDynamicLike;
            TextView tvDynamicLike = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicLike == null) {
                break missingId;
            }

            id = R.id.tvDynamicLw;
            TextView tvDynamicLw = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicLw == null) {
                break missingId;
            }

            id = R.id.tvDynamicPl;
            TextView tvDynamicPl = ViewBindings.findChildViewById(rootView, id);
            if (tvDynamicPl == null) {
                break missingId;
            }

            id = R.id.tvJzwb;
            TextView tvJzwb = ViewBindings.findChildViewById(rootView, id);
            if (tvJzwb == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUserInfoDetail;
            TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoDetail == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast assumes the layout's root
            // is a LinearLayout.
            return new ItemHomeDynamicBinding((LinearLayout) rootView, etvContent, ivBf, ivHead,
                    ivSex, ivSmrz, ivVip, llItem, myGridView, photoView, rlPhotoOne, tvDynamicLike,
                    tvDynamicLw, tvDynamicPl, tvJzwb, tvName, tvTime, tvUserInfoDetail);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
