/*
 * Binds the item_news_muse layout, a RelativeLayout root with four required children, to typed
 * fields. Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere. bind
 * looks up conversation_icon, conversation_time, conversation_title and item_left in that order
 * and fails on the first one that is absent. Otherwise it builds the binding, whose swipe field is
 * the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ItemNewsMuseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final RelativeLayout swipe;

  private ItemNewsMuseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView conversationIcon,
      @NonNull TextView conversationTime, @NonNull TextView conversationTitle,
      @NonNull RelativeLayout itemLeft, @NonNull RelativeLayout swipe) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.itemLeft = itemLeft;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so adding getRoot() to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root rather than the parent;
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_news_muse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsMuseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing child. For
    // example, a missing conversation_title is reported even if item_left is also absent.
    missingId: {
      id = R.id.conversation_icon;
      ImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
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

      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout swipe = (RelativeLayout) rootView;

      return new ItemNewsMuseBinding((RelativeLayout) rootView, conversationIcon, conversationTime,
          conversationTitle, itemLeft, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
