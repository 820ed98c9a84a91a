/*
 * Binds the search-message layout, whose root is a RelativeLayout, to nine final fields: the root
 * twice, plus the empty view, the search bar, the button, the edit text, the list and two text
 * views. Both inflate overloads inflate the layout and delegate to bind. bind casts the root,
 * finds the seven children in a fixed order and either passes them all to the private constructor
 * or throws a NullPointerException that names the first child not found. Callers use the public
 * fields directly once bind returns.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;

public final class ActivitySearchMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, because bind hands the cast root to both constructor
     * parameters.
     */
    @NonNull
    public final RelativeLayout addFriendMainLayout;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final ImageButton searchBtn;

    @NonNull
    public final MyEditText searchText;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTipMsg;

    /**
     * Shorthand for inflating with no parent and no attaching; the root then gets no layout params
     * from a parent.
     */
    @NonNull
    public static ActivitySearchMsgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySearchMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so layout params can be generated, but attachToRoot is false and
        // addView below does the attaching, so attachToParent true with a null parent throws from
        // addView.
        View inflate = layoutInflater.inflate(R.layout.activity_search_msg, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ActivitySearchMsgBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageButton imageButton, @NonNull MyEditText myEditText, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.addFriendMainLayout = relativeLayout2;
        this.emptyView = linearLayout;
        this.llSearch = linearLayout2;
        this.searchBtn = imageButton;
        this.searchText = myEditText;
        this.transactionList = recyclerView;
        this.tvCancel = textView;
        this.tvTipMsg = textView2;
    }

    @NonNull
    public static ActivitySearchMsgBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException at once rather than with the missing-view message.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // Each lookup first records its ID in missingId and the nested checks stop at the first
        // null. For example, if empty_view, llSearch and searchBtn are found but searchText is
        // not, the message names searchText and the later views are never searched.
        int missingId = R.id.empty_view;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (linearLayout != null) {
            missingId = R.id.llSearch;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.llSearch);
            if (linearLayout2 != null) {
                missingId = R.id.searchBtn;
                ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.searchBtn);
                if (imageButton != null) {
                    missingId = R.id.searchText;
                    // findChildViewById is generic and the assignment casts its result, so a view
                    // with this ID that is not a MyEditText throws ClassCastException instead of
                    // reaching the null check.
                    MyEditText myEditText = ViewBindings.findChildViewById(view, R.id.searchText);
                    if (myEditText != null) {
                        missingId = R.id.transactionList;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.transactionList);
                        if (recyclerView != null) {
                            missingId = R.id.tvCancel;
                            TextView textView = ViewBindings.findChildViewById(view, R.id.tvCancel);
                            if (textView != null) {
                                missingId = R.id.tvTipMsg;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvTipMsg);
                                if (textView2 != null) {
                                    return new ActivitySearchMsgBinding(relativeLayout, relativeLayout, linearLayout, linearLayout2, imageButton, myEditText, recyclerView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource entry name, which makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
