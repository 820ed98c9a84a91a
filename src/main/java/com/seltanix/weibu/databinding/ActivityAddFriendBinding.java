/*
 * Binds the views of the activity_add_friend layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which can also be called on a tree inflated
 * elsewhere. bind finds each required child by id and passes them, with the root, to the private
 * constructor. The resulting object only holds references and does nothing to the views. A layout
 * lacking any required child fails inside bind with a NullPointerException naming that id, so no
 * field is ever null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityAddFriendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView addFriendList;

    /**
     * Not looked up among the children: bind fills it with the root itself, so it is the same
     * object that getRoot returns.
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
    public final TextView searchResultTip;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final TextView tvTipMsg;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityAddFriendBinding(@NonNull RelativeLayout rootView, @NonNull ListView addFriendList,
                                     @NonNull RelativeLayout addFriendMainLayout, @NonNull LinearLayout emptyView,
                                     @NonNull LinearLayout llSearch, @NonNull ImageButton searchBtn,
                                     @NonNull TextView searchResultTip, @NonNull EditText searchText,
                                     @NonNull TextView tvTipMsg) {
        this.rootView = rootView;
        this.addFriendList = addFriendList;
        this.addFriendMainLayout = addFriendMainLayout;
        this.emptyView = emptyView;
        this.llSearch = llSearch;
        this.searchBtn = searchBtn;
        this.searchResultTip = searchResultTip;
        this.searchText = searchText;
        this.tvTipMsg = tvTipMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflating with true would return
        // parent rather than the new root, and bind would then search the wrong tree. Passing
        // parent still gives the root LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent. The one-argument inflate always
            // passes false, so parent is never touched there.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFriendBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the exception
        int id;
        // Each failed check breaks out of this block to the throw below, while success returns
        // from inside it. Code after the block therefore runs only when a view is missing.
        missingId: {
            id = R.id.add_friend_list;
            ListView addFriendList = ViewBindings.findChildViewById(rootView, R.id.add_friend_list);
            if (addFriendList == null) {
                break missingId;
            }

            // The root is cast, not searched for, because the child lookups do not match the root
            // itself. A root that is not a RelativeLayout throws ClassCastException here, once
            // add_friend_list has been found.
            RelativeLayout addFriendMainLayout = (RelativeLayout) rootView;

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, R.id.llSearch);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            ImageButton searchBtn = ViewBindings.findChildViewById(rootView, R.id.searchBtn);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.searchResultTip;
            TextView searchResultTip = ViewBindings.findChildViewById(rootView, R.id.searchResultTip);
            if (searchResultTip == null) {
                break missingId;
            }

            id = R.id.searchText;
            EditText searchText = ViewBindings.findChildViewById(rootView, R.id.searchText);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.tvTipMsg;
            TextView tvTipMsg = ViewBindings.findChildViewById(rootView, R.id.tvTipMsg);
            if (tvTipMsg == null) {
                break missingId;
            }

            return new ActivityAddFriendBinding((RelativeLayout) rootView, addFriendList, addFriendMainLayout,
                    emptyView, llSearch, searchBtn, searchResultTip, searchText, tvTipMsg);
        }
        // Example: if add_friend_list, empty_view and llSearch are found but searchBtn is not, id
        // still holds R.id.searchBtn at the break. The message names searchBtn, and
        // searchResultTip, searchText and tvTipMsg are never checked.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
