/*
 * Binds the conversation row layout to typed fields so callers reach its child views without
 * repeated lookups. Both inflate overloads build the view tree from R.layout.msg_conversation_item
 * and hand its root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a SwipeMenuLayout, and
 * it is stored both as the private root and as the public swipe field. Every field is final and
 * set once in the private constructor.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class MsgConversationItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView conversationIcon;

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
  public final LinearLayout itemLeft;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPlatinum;

  @NonNull
  public final ImageView propImg;

  /**
   * Refers to the root view itself rather than a child, because bind assigns it from a cast of
   * rootView instead of an id lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private MsgConversationItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView conversationIcon,
      @NonNull ShapeTextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull ShapeTextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
      @NonNull TextView gfIcon, @NonNull LinearLayout itemLeft, @NonNull ImageView ivLevel,
      @NonNull ImageView ivPlatinum, @NonNull ImageView propImg, @NonNull SwipeMenuLayout swipe,
      @NonNull ConstraintLayout tableLayout, @NonNull TextView tvDel, @NonNull TextView tvPin,
      @NonNull TextView tvTc, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.gfIcon = gfIcon;
    this.itemLeft = itemLeft;
    this.ivLevel = ivLevel;
    this.ivPlatinum = ivPlatinum;
    this.propImg = propImg;
    this.swipe = swipe;
    this.tableLayout = tableLayout;
    this.tvDel = tvDel;
    this.tvPin = tvPin;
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
  public static MsgConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; passing true would return parent, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.msg_conversation_item, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgConversationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was missing. For example, an absent conversation_time leaves id equal to
    // R.id.conversation_time.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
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

      id = R.id.item_left;
      LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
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

      // Casting here, between lookups, means a root that is not a SwipeMenuLayout raises
      // ClassCastException rather than the missing-id error, even if later ids are also absent.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tableLayout;
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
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
      FrameLayout userTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTitleContainer == null) {
        break missingId;
      }

      id = R.id.user_title_img;
      ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups have succeeded; the root is cast again for
      // the private root field.
      return new MsgConversationItemBinding((SwipeMenuLayout) rootView, checkbox, conversationIcon,
          conversationLastMsg, conversationTime, conversationTitle, conversationUnread, gfIcon,
          itemLeft, ivLevel, ivPlatinum, propImg, swipe, tableLayout, tvDel, tvPin, tvTc,
          userTitle, userTitleContainer, userTitleImg);
    }
    // getResourceName turns the numeric id into the package:id/name form, so a missing
    // conversation_time gives a message ending in id/conversation_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
