/*
 * Binds the R.layout.tool_conversation_item tree, whose root is a SwipeMenuLayout, to typed fields
 * for its buttons, icons, text views and containers. inflate creates the tree from the layout
 * resource and passes it to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only once every lookup has returned a view. A missing child stops the lookups
 * and raises a NullPointerException naming the first absent id, so callers get either a complete
 * binding or none at all.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.UnreadCountTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ToolConversationItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnTop;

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
  public final ImageView ivTc;

  @NonNull
  public final ImageView propImg;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for it, so
   * getRoot() and swipe refer to one view.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, which is
   * what makes the NonNull fields hold.
   */
  private ToolConversationItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnRemove,
      @NonNull Button btnTop, @NonNull ImageView checkbox, @NonNull ImageView conversationIcon,
      @NonNull ShapeTextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull ShapeTextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
      @NonNull TextView gfIcon, @NonNull LinearLayout itemLeft, @NonNull ImageView ivTc,
      @NonNull ImageView propImg, @NonNull SwipeMenuLayout swipe, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnTop = btnTop;
    this.checkbox = checkbox;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.gfIcon = gfIcon;
    this.itemLeft = itemLeft;
    this.ivTc = ivTc;
    this.propImg = propImg;
    this.swipe = swipe;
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
  public static ToolConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view; attaching is done by hand below. If attachToParent is true, parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.tool_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolConversationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // The id variable always holds the id of the lookup in progress, so on a break it names the
    // view that was not found. For example, if checkbox is absent, the first two lookups succeed,
    // id is left at R.id.checkbox, and the later lookups are never run.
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

      id = R.id.ivTc;
      ImageView ivTc = ViewBindings.findChildViewById(rootView, id);
      if (ivTc == null) {
        break missingId;
      }

      id = R.id.prop_img;
      ImageView propImg = ViewBindings.findChildViewById(rootView, id);
      if (propImg == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast instead. A root that is not a
      // SwipeMenuLayout therefore fails with a ClassCastException rather than the missing-view
      // message.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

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

      // The root is cast a second time for the rootView argument; both casts yield the same
      // reference as swipe.
      return new ToolConversationItemBinding((SwipeMenuLayout) rootView, btnRemove, btnTop,
          checkbox, conversationIcon, conversationLastMsg, conversationTime, conversationTitle,
          conversationUnread, gfIcon, itemLeft, ivTc, propImg, swipe, userTitle,
          userTitleContainer, userTitleImg);
    }
    // getResourceName returns the full package:type/entry name, ending for example in id/checkbox,
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
