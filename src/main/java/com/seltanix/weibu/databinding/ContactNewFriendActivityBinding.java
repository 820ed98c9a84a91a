/*
 * Binds the new friend screen layout: a RelativeLayout root with a title bar, back button, title
 * text, an ImageView with id ivMoreUserInfo, and a ListView. The inflate methods create the tree
 * and hand it to bind, which resolves the five children by id in a fixed order. A missing child
 * stops the lookup and raises a NullPointerException naming its resource, so a built instance
 * never holds a null field.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ContactNewFriendActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivMoreUserInfo;

  @NonNull
  public final ListView newFriendList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ContactNewFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNewFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the layout's own RelativeLayout rather than the parent, which
    // bind relies on. The parent only provides layout params until it is attached to below, so
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.contact_new_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ContactNewFriendActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivMoreUserInfo,
      @NonNull ListView newFriendList, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivMoreUserInfo = ivMoreUserInfo;
    this.newFriendList = newFriendList;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ContactNewFriendActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on break, it names the absent view. ibBack is
    // checked first, so if both it and tv_title were missing only ibBack would be reported.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivMoreUserInfo;
      ImageView ivMoreUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreUserInfo == null) {
        break missingId;
      }

      id = R.id.new_friend_list;
      ListView newFriendList = ViewBindings.findChildViewById(rootView, id);
      if (newFriendList == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new ContactNewFriendActivityBinding((RelativeLayout) rootView, ibBack, ivMoreUserInfo,
          newFriendList, rlTitle, tvTitle);
    }
    // Reached only through break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
