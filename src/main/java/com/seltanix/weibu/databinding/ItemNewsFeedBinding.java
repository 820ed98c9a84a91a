/*
 * Gives typed access to the views of the item_news_feed layout, whose root is a SwipeMenuLayout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up each required child by id and
 * hands them to the private constructor. The resulting object only holds references into that one
 * view tree, and getRoot returns the same root that was bound.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemNewsFeedBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RelativeLayout rlPhotoOne;

  @NonNull
  public final SwipeMenuLayout swipe;

  private ItemNewsFeedBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnRemove,
      @NonNull ImageView conversationIcon, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull RelativeLayout itemLeft,
      @NonNull ImageView ivBf, @NonNull ImageView photoView, @NonNull RelativeLayout rlPhotoOne,
      @NonNull SwipeMenuLayout swipe) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.conversationIcon = conversationIcon;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.itemLeft = itemLeft;
    this.ivBf = ivBf;
    this.photoView = photoView;
    this.rlPhotoOne = rlPhotoOne;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout
    // attributes are not applied until whoever adds it supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and inflate returns the new root rather than the parent; attaching is done by hand
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_news_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step stores its id before searching, so after a break id holds the first missing child
    // in this order. For example, if conversation_time and ivBf are both absent, only
    // conversation_time is reported.
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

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

      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rlPhotoOne;
      RelativeLayout rlPhotoOne = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeMenuLayout, before any
      // binding is built.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      return new ItemNewsFeedBinding((SwipeMenuLayout) rootView, btnRemove, conversationIcon,
          conversationTime, conversationTitle, itemLeft, ivBf, photoView, rlPhotoOne, swipe);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
