/*
 * Binds activity_account_fk, a RelativeLayout root with eleven children: two TileButtons, a
 * CustomScrollView, two EditTexts, three ImageViews, a MyGridView, a RelativeLayout and a
 * TextView. Either inflate overload expands the layout and calls bind. bind checks each ID in a
 * fixed order and builds the binding only when all eleven are found. Otherwise it throws, naming
 * the first one that is absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityAccountFkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TileButton btnFkRecord;

    @NonNull
    public final TileButton btnSubmit;

    @NonNull
    public final CustomScrollView cScrollView;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWelcomeBg;

    @NonNull
    public final MyGridView photoList;

    @NonNull
    public final RelativeLayout rlAccount;

    @NonNull
    public final TextView tvTextNumber;

    @NonNull
    public static ActivityAccountFkBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no container: the root is returned unattached and without parent layout
        // parameters.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAccountFkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the root handed to bind is the layout's own root;
        // addView runs only when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_fk, parent, false);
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

    /**
     * Takes views that bind has already checked as non-null; being private, it cannot be handed
     * unchecked views.
     */
    private ActivityAccountFkBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TileButton btnFkRecord,
            @NonNull TileButton btnSubmit,
            @NonNull CustomScrollView cScrollView,
            @NonNull EditText etAccount,
            @NonNull EditText etDesc,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivWelcomeBg,
            @NonNull MyGridView photoList,
            @NonNull RelativeLayout rlAccount,
            @NonNull TextView tvTextNumber) {
        this.rootView = rootView;
        this.btnFkRecord = btnFkRecord;
        this.btnSubmit = btnSubmit;
        this.cScrollView = cScrollView;
        this.etAccount = etAccount;
        this.etDesc = etDesc;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivWelcomeBg = ivWelcomeBg;
        this.photoList = photoList;
        this.rlAccount = rlAccount;
        this.tvTextNumber = tvTextNumber;
    }

    @NonNull
    public static ActivityAccountFkBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block and reports the missing ID.
        int id;
        missingId: {
            id = R.id.btnFkRecord;
            // Custom view types use the same generic lookup, whose result is cast to the assigned
            // type, so an element of another class under this ID fails with a ClassCastException
            // here.
            TileButton btnFkRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnFkRecord == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cScrollView;
            CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
            if (cScrollView == null) {
                break missingId;
            }

            id = R.id.etAccount;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etDesc;
            EditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivWelcomeBg;
            ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWelcomeBg == null) {
                break missingId;
            }

            id = R.id.photoList;
            MyGridView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.rlAccount;
            RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlAccount == null) {
                break missingId;
            }

            id = R.id.tvTextNumber;
            TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTextNumber == null) {
                break missingId;
            }

            // All eleven views are passed in the constructor's parameter order, which matches the
            // lookup order above.
            return new ActivityAccountFkBinding((RelativeLayout) rootView, btnFkRecord, btnSubmit,
                    cScrollView, etAccount, etDesc, ivBack, ivClose, ivWelcomeBg, photoList, rlAccount,
                    tvTextNumber);
        }
        // The failure path, reached only by break; id holds the last lookup tried, which is the
        // one that returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
