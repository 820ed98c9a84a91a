/*
 * Binds the ai_conversation_item layout, whose root is a SwipeMenuLayout, exposing eighteen views
 * as typed public fields, including library and app view types such as ShapeTextView and
 * UnreadCountTextView. bind finds seventeen of them by id beneath the root. The swipe field is not
 * looked up but is the root itself cast to SwipeMenuLayout, so swipe and getRoot() return the same
 * object. The private constructor is reached only after every lookup and that cast succeed, and
 * the binding holds nothing but these final references.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.UnreadCountTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class AiConversationItemBinding implements ViewBinding {
    /**
     * Same object as the public swipe field; kept private so getRoot can return it typed as
     * SwipeMenuLayout.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ShapeTextView conversationLastMsg;

    @NonNull
    public final TextView conversationTime;

    @NonNull
    public final ShapeTextView conversationTitle;

    @NonNull
    public final UnreadCountTextView conversationUnread;

    @NonNull
    public final TextView gfIcon;

    @NonNull
    public final ImageButton ibDel;

    @NonNull
    public final LinearLayout itemLeft;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivPlatinum;

    @NonNull
    public final ImageView propImg;

    /**
     * Not a child view: bind fills it from the root, so changes made through swipe and through
     * getRoot() touch one view.
     */
    @NonNull
    public final SwipeMenuLayout swipe;

    @NonNull
    public final ConstraintLayout tableLayout;

    @NonNull
    public final TextView tvTc;

    @NonNull
    public final TextView userTitle;

    @NonNull
    public final FrameLayout userTitleContainer;

    @NonNull
    public final ImageView userTitleImg;

    private AiConversationItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView checkbox,
            @NonNull ShapeTextView conversationLastMsg, @NonNull TextView conversationTime,
            @NonNull ShapeTextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
            @NonNull TextView gfIcon, @NonNull ImageButton ibDel, @NonNull LinearLayout itemLeft,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull ImageView ivPlatinum,
            @NonNull ImageView propImg, @NonNull SwipeMenuLayout swipe,
            @NonNull ConstraintLayout tableLayout, @NonNull TextView tvTc, @NonNull TextView userTitle,
            @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.conversationLastMsg = conversationLastMsg;
        this.conversationTime = conversationTime;
        this.conversationTitle = conversationTitle;
        this.conversationUnread = conversationUnread;
        this.gfIcon = gfIcon;
        this.ibDel = ibDel;
        this.itemLeft = itemLeft;
        this.ivAvatar = ivAvatar;
        this.ivLevel = ivLevel;
        this.ivPlatinum = ivPlatinum;
        this.propImg = propImg;
        this.swipe = swipe;
        this.tableLayout = tableLayout;
        this.tvTc = tvTc;
        this.userTitle = userTitle;
        this.userTitleContainer = userTitleContainer;
        this.userTitleImg = userTitleImg;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no LayoutParams from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed to inflate as false on purpose: with true the inflater would
        // return parent instead of the SwipeMenuLayout root that bind casts. Passing parent still
        // lets the inflater build LayoutParams of the parent's type for the root.
        View root = inflater.inflate(R.layout.ai_conversation_item, parent, false);
        // Attaching needs a non-null parent; with a null parent and true, this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiConversationItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below.
        int id;
        // The lookups run in a fixed order. The first absent id stops the chain, leaves id holding
        // that value and skips the constructor call.
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.conversation_last_msg;
            ShapeTextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
            if (conversationLastMsg == null) {
                break missingId;
            }

            id = R.id.conversation_time;
            TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
            if (conversationTime == null) {
                break missingId;
            }

            id = R.id.conversation_title;
            ShapeTextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.conversation_unread;
            UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
            if (conversationUnread == null) {
                break missingId;
            }

            id = R.id.gf_icon;
            TextView gfIcon = ViewBindings.findChildViewById(rootView, id);
            if (gfIcon == null) {
                break missingId;
            }

            id = R.id.ibDel;
            ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
            if (ibDel == null) {
                break missingId;
            }

            id = R.id.item_left;
            LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
            if (itemLeft == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivLevel;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.ivPlatinum;
            ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (ivPlatinum == null) {
                break missingId;
            }

            id = R.id.prop_img;
            ImageView propImg = ViewBindings.findChildViewById(rootView, id);
            if (propImg == null) {
                break missingId;
            }

            // Taken from the root rather than searched for, so it cannot trigger the break. The
            // cast runs before the remaining lookups, so a root that is not a SwipeMenuLayout
            // throws ClassCastException here even when later children such as tableLayout are also
            // missing.
            SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

            id = R.id.tableLayout;
            ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tvTc;
            TextView tvTc = ViewBindings.findChildViewById(rootView, id);
            if (tvTc == null) {
                break missingId;
            }

            id = R.id.user_title;
            TextView userTitle = ViewBindings.findChildViewById(rootView, id);
            if (userTitle == null) {
                break missingId;
            }

            id = R.id.user_title_container;
            // userTitleContainer, userTitle and userTitleImg are resolved separately. Each must
            // exist somewhere below the root, because the search descends through every child
            // subtree whether or not a view sits inside the container.
            FrameLayout userTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (userTitleContainer == null) {
                break missingId;
            }

            id = R.id.user_title_img;
            ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
            if (userTitleImg == null) {
                break missingId;
            }

            // rootView is cast again for the constructor's root argument; it is the same reference
            // already held in swipe.
            return new AiConversationItemBinding((SwipeMenuLayout) rootView, checkbox, conversationLastMsg,
                    conversationTime, conversationTitle, conversationUnread, gfIcon, ibDel, itemLeft, ivAvatar,
                    ivLevel, ivPlatinum, propImg, swipe, tableLayout, tvTc, userTitle, userTitleContainer,
                    userTitleImg);
        }
        // Example: a row layout lacking the ibDel button leaves id equal to R.id.ibDel, so the
        // exception message ends in that id's full resource name, package:id/ibDel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
