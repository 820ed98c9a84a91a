/*
 * Binds the friend profile screen layout: a LinearLayout root wrapping one FriendProfileLayout.
 * inflate creates the tree from the layout resource and passes it to bind. bind finds the
 * FriendProfileLayout by id, or throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.contact.FriendProfileLayout;

public final class ContactFriendProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FriendProfileLayout friendProfile;

  @NonNull
  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root. The
    // parent only lends layout params here and is attached to below when requested, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.contact_friend_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ContactFriendProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FriendProfileLayout friendProfile) {
    this.rootView = rootView;
    this.friendProfile = friendProfile;
  }

  @NonNull
  public static ContactFriendProfileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.friend_profile;
      FriendProfileLayout friendProfile = ViewBindings.findChildViewById(rootView, id);
      if (friendProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContactFriendProfileActivityBinding((LinearLayout) rootView, friendProfile);
    }
    // Reached only through break, with id still holding R.id.friend_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
