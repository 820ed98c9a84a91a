/*
 * Binds the views of the add_friend_item layout: four child views found by id, plus the root
 * itself, exposed a second time as rlItem. bind searches for the children in order and builds the
 * instance only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class AddFriendItemBinding implements ViewBinding {
  /**
   * The same object that rlItem holds, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView friendsIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private AddFriendItemBinding(@NonNull RelativeLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView friendsIcon, @NonNull ImageView ivNext, @NonNull TextView nickName,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.friendsIcon = friendsIcon;
    this.ivNext = ivNext;
    this.nickName = nickName;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done separately so the inflated
    // root is returned.
    View root = inflater.inflate(R.layout.add_friend_item, parent, false);
    // Passing true with a null parent would fail at addView, so callers attaching must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // A break from this block skips the return and reports the id left in id.
    missingId: {
      id = R.id.addBtn;
      // Returns null when no view below the root has this id.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.friends_icon;
      ImageView friendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendsIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // rlItem is the root view itself, so it is taken by cast rather than by a child search,
      // which does not look at the root.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new AddFriendItemBinding((RelativeLayout) rootView, addBtn, friendsIcon, ivNext,
          nickName, rlItem);
    }
    // Example: a layout without nick_name stops here with id set to R.id.nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
