/*
 * Binds the invitation screen: an image view and three text views under a RelativeLayout root.
 * inflate and bind form a single path, with bind checking the four children in declaration order
 * and returning a binding only when all of them exist. When one is missing, the thrown
 * NullPointerException carries the resource name of that ID rather than its number.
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

public final class ActivityInitiateInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvQxCall;

  @NonNull
  public final TextView tvZpTip;

  private ActivityInitiateInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView friendIcon, @NonNull TextView nickName, @NonNull TextView tvQxCall,
      @NonNull TextView tvZpTip) {
    this.rootView = rootView;
    this.friendIcon = friendIcon;
    this.nickName = nickName;
    this.tvQxCall = tvQxCall;
    this.tvZpTip = tvZpTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps only the layout params it declares, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_initiate_invitation, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early means later views are never searched, so only the first missing ID
    // is reported even if several are absent.
    missingId: {
      id = R.id.friendIcon;
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tvQxCall;
      TextView tvQxCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQxCall == null) {
        break missingId;
      }

      id = R.id.tvZpTip;
      TextView tvZpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZpTip == null) {
        break missingId;
      }

      // Fields are filled by position, and nickName, tvQxCall and tvZpTip are all TextViews, so
      // their order here must match the constructor's.
      return new ActivityInitiateInvitationBinding((RelativeLayout) rootView, friendIcon, nickName,
          tvQxCall, tvZpTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
