/*
 * Binds activity_account_fk_record: a RelativeLayout root with a back image, a SmartRefreshLayout,
 * a title row, a RecyclerView and a title text. Either inflate overload builds the tree and hands
 * its root to bind. bind finds the five children by ID in order and builds the binding. If any
 * child is missing, it throws a NullPointerException naming the first one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAccountFkRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * A library view, found by the same ID lookup as the platform views and cast to its declared
     * type.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public static ActivityAccountFkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAccountFkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating, so bind gets the layout root whatever the flag; a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_fk_record, parent, false);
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

    private ActivityAccountFkRecordBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView transactionList,
            @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rlTitle = rlTitle;
        this.transactionList = transactionList;
        this.tvTitleName = tvTitleName;
    }

    @NonNull
    public static ActivityAccountFkRecordBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block and reports the missing ID.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // Each lookup searches the whole tree under the root, so views inside the refresh
            // container, such as the list below, are still found directly from rootView.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.transactionList;
            RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
            if (transactionList == null) {
                break missingId;
            }

            id = R.id.tvTitleName;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            // The root cast and the five found views complete the binding; a root that is not a
            // RelativeLayout fails here.
            return new ActivityAccountFkRecordBinding((RelativeLayout) rootView, ivBack, refreshLayout,
                    rlTitle, transactionList, tvTitleName);
        }
        // Reached only after a break; the resource name of the failed id goes into the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
