/*
 * Binds the contact list layout: a FrameLayout root holding an IndexBar, a loading ProgressBar, a
 * RecyclerView of members and a side bar hint TextView. inflate creates the tree and passes it to
 * bind, which looks up the four children by id in the order listed. bind throws a
 * NullPointerException naming the first one missing, so an instance exists only when all four
 * views were found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;

public final class ContactListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexBar contactIndexBar;

  @NonNull
  public final ProgressBar contactLoadingBar;

  @NonNull
  public final RecyclerView contactMemberList;

  @NonNull
  public final TextView contactTvSideBarHint;

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root and leaves attaching it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the FrameLayout itself. Attachment is done
    // below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ContactListBinding(@NonNull FrameLayout rootView, @NonNull IndexBar contactIndexBar,
      @NonNull ProgressBar contactLoadingBar, @NonNull RecyclerView contactMemberList,
      @NonNull TextView contactTvSideBarHint) {
    this.rootView = rootView;
    this.contactIndexBar = contactIndexBar;
    this.contactLoadingBar = contactLoadingBar;
    this.contactMemberList = contactMemberList;
    this.contactTvSideBarHint = contactTvSideBarHint;
  }

  @NonNull
  public static ContactListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check jumps past the return to the throw, with id still set to the
    // view that failed. If only the loading bar were missing, the index bar would already have
    // been found and the error would name contact_loading_bar.
    missingId: {
      id = R.id.contact_indexBar;
      IndexBar contactIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (contactIndexBar == null) {
        break missingId;
      }

      id = R.id.contact_loading_bar;
      ProgressBar contactLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (contactLoadingBar == null) {
        break missingId;
      }

      id = R.id.contact_member_list;
      RecyclerView contactMemberList = ViewBindings.findChildViewById(rootView, id);
      if (contactMemberList == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws ClassCastException.
      return new ContactListBinding((FrameLayout) rootView, contactIndexBar, contactLoadingBar,
          contactMemberList, contactTvSideBarHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
