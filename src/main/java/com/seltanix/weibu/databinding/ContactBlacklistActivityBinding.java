/*
 * Binds the blacklist screen layout: a RelativeLayout root, a ContactListView, a back ImageButton,
 * a title bar and its title text. Callers can inflate the layout through either inflate method,
 * and both end in bind. They can also pass a root that is already inflated straight to bind. bind
 * looks up each child view by id and throws a NullPointerException naming the first id it cannot
 * find, so every field is non-null once an instance exists.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.contact.ContactListView;

public final class ContactBlacklistActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactListView blackList;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root comes back detached and is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach (third argument false), so the returned view is the
    // layout's own root rather than the parent, and the parent only supplies layout params.
    // Attaching is done on the next line, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.contact_blacklist_activity, parent, false);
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

  private ContactBlacklistActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactListView blackList, @NonNull ImageButton ibBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.ibBack = ibBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ContactBlacklistActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id on the view
    // that was absent; with ibBack missing, the message would name the ibBack resource.
    missingId: {
      id = R.id.black_list;
      ContactListView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ContactBlacklistActivityBinding((RelativeLayout) rootView, blackList, ibBack,
          rlTitle, tvTitle);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
