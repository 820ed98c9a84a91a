/*
 * Holds typed references to the views of the contact_new_friend_item layout: a LinearLayout root
 * with the agree, description and name text views and the avatar image. Callers either inflate the
 * layout through inflate, which always ends in bind, or hand an already inflated root straight to
 * bind. bind looks up each of the four children by id and either returns a binding with all of
 * them set or throws, so a returned binding never holds a null field.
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

public final class ContactNewFriendItemBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  private ContactNewFriendItemBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull ImageView avatar, @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, and false keeps it from
    // attaching. Attaching is done by hand below so that bind always receives the layout's own
    // root; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.contact_new_friend_item, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate passes null
    // with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNewFriendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type makes bind
      // fail with ClassCastException.
      return new ContactNewFriendItemBinding((LinearLayout) rootView, agree, avatar, description,
          name);
    }
    // Turns the numeric id of the first missing view into its resource name. For example, if agree
    // was found but avatar was not, id still holds R.id.avatar and the message ends in id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
