/*
 * Binds the friends_list_item2 layout, whose root is a SwipeMenuLayout, to four children found by
 * id plus the root itself. Both inflate overloads end in bind. bind resolves btnRemove, content,
 * friends_icon and nick_name in that order and throws on the first absent one. The swipe field is
 * never looked up; it is the root cast to its own type.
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

public final class FriendsListItem2Binding implements ViewBinding {
  /**
   * Holds the same object as swipe, so getRoot() and swipe are interchangeable.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView friendsIcon;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final SwipeMenuLayout swipe;

  private FriendsListItem2Binding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnRemove,
      @NonNull RelativeLayout content, @NonNull ImageView friendsIcon, @NonNull TextView nickName,
      @NonNull SwipeMenuLayout swipe) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.content = content;
    this.friendsIcon = friendsIcon;
    this.nickName = nickName;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the SwipeMenuLayout root, not parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.friends_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsListItem2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.friends_icon;
      ImageView friendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendsIcon == null) {
        break missingId;
      }

      id = R.id.nick_name;
      // The id nick_name maps to the field nickName, and friends_icon to friendsIcon.
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The root is not searched for, so it can never be the id named in the exception below. A
      // root of any other class throws ClassCastException here instead.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      return new FriendsListItem2Binding((SwipeMenuLayout) rootView, btnRemove, content,
          friendsIcon, nickName, swipe);
    }
    // For example, if friends_icon is absent, id stops at R.id.friends_icon, nick_name is never
    // checked, and the message names only friends_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
