/*
 * Binds the conversation_adapter row: a LinearLayout root with the conversation icon, title, last
 * message and time, an unread-count badge, the gf_icon image and an inner item_left LinearLayout.
 * The row is built through inflate, which always ends in bind, or bound directly from an existing
 * view. bind resolves the seven children in declaration order and returns only when all of them
 * are found. Otherwise it throws, naming the first absent id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.UnreadCountTextView;

public final class ConversationAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  /**
   * The app's own badge view type; bind casts the looked-up view to it, so the layout must use
   * that class under conversation_unread.
   */
  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView gfIcon;

  /**
   * A child LinearLayout distinct from rootView. Both are LinearLayouts, but only the root comes
   * from the cast in bind; this one is found by the item_left id.
   */
  @NonNull
  public final LinearLayout itemLeft;

  private ConversationAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView conversationIcon, @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationTime, @NonNull TextView conversationTitle,
      @NonNull UnreadCountTextView conversationUnread, @NonNull ImageView gfIcon,
      @NonNull LinearLayout itemLeft) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.gfIcon = gfIcon;
    this.itemLeft = itemLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while false keeps the row from being attached during
    // inflation. The returned view is therefore the row's root, which bind expects; inflating with
    // attach set to true would return the parent.
    View root = inflater.inflate(R.layout.conversation_adapter, parent, false);
    // parent must be non-null when attachToParent is true; the single-argument inflate passes null
    // with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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
      // The assignment casts the lookup result to UnreadCountTextView. A different view class
      // under this id throws ClassCastException instead of reaching the null check.
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.gf_icon;
      ImageView gfIcon = ViewBindings.findChildViewById(rootView, id);
      if (gfIcon == null) {
        break missingId;
      }

      // This is the last lookup, so a missing item_left is reported only when all six earlier
      // views were found.
      id = R.id.item_left;
      LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another root type makes bind throw
      // ClassCastException.
      return new ConversationAdapterBinding((LinearLayout) rootView, conversationIcon,
          conversationLastMsg, conversationTime, conversationTitle, conversationUnread, gfIcon,
          itemLeft);
    }
    // id still holds the value set just before the failed check. For example, if conversation_time
    // is missing, the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
