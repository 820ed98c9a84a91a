/*
 * Holds typed references to the views of one inflated item_conversation_ic layout, so callers
 * reach them without repeated lookups. Instances are only created by bind; both inflate overloads
 * inflate the layout and then pass its root to bind. bind finds each required child in a fixed
 * order and throws on the first one that is absent. The root must be a SwipeMenuLayout, and that
 * one object backs both getRoot and the swipe field.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.UnreadCountTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemConversationIcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as swipe.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView gfIcon;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final ImageView ivHb;

  /**
   * Not found by ID: bind fills it by casting the root view, so it always equals getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvWd;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every argument.
   */
  private ItemConversationIcBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnRemove,
      @NonNull Button btnTop, @NonNull ImageView conversationIcon,
      @NonNull TextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ImageView gfIcon, @NonNull RelativeLayout itemLeft, @NonNull ImageView ivHb,
      @NonNull SwipeMenuLayout swipe, @NonNull TextView tvWd) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnTop = btnTop;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.gfIcon = gfIcon;
    this.itemLeft = itemLeft;
    this.ivHb = ivHb;
    this.swipe = swipe;
    this.tvWd = tvWd;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationIcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root-level layout_ attributes get no parent to
    // resolve against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent but
    // return the layout's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_conversation_ic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationIcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view, and the code after the block reports it.
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnTop;
      Button btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.gf_icon;
      ImageView gfIcon = ViewBindings.findChildViewById(rootView, id);
      if (gfIcon == null) {
        break missingId;
      }

      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.ivHb;
      ImageView ivHb = ViewBindings.findChildViewById(rootView, id);
      if (ivHb == null) {
        break missingId;
      }

      // The root itself is the swipe view, so no lookup or null check is needed; a root of any
      // other type throws ClassCastException here.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tvWd;
      TextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      return new ItemConversationIcBinding((SwipeMenuLayout) rootView, btnRemove, btnTop,
          conversationIcon, conversationLastMsg, conversationTime, conversationTitle,
          conversationUnread, gfIcon, itemLeft, ivHb, swipe, tvWd);
    }
    // getResourceName returns the full resource name; for example, if only tvWd is missing, the
    // message ends in id/tvWd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
