/*
 * Binds the activity_call_invitation layout to six typed view fields plus its root. inflate builds
 * the tree, and bind resolves each child by id in a fixed order. bind returns a filled binding, or
 * throws for the first id that is absent.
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

public final class ActivityCallInvitationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to RelativeLayout, so a layout with a
   * different top-level class fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvJsCall;

  @NonNull
  public final TextView tvQxCall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZpTip;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null.
   */
  private ActivityCallInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView friendIcon, @NonNull TextView nickName, @NonNull TextView tvJsCall,
      @NonNull TextView tvQxCall, @NonNull TextView tvTitle, @NonNull TextView tvZpTip) {
    this.rootView = rootView;
    this.friendIcon = friendIcon;
    this.nickName = nickName;
    this.tvJsCall = tvJsCall;
    this.tvQxCall = tvQxCall;
    this.tvTitle = tvTitle;
    this.tvZpTip = tvZpTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added by hand afterwards, and
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_call_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallInvitationBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Lookups start at friendIcon and end at tvZpTip. If both nickName and tvZpTip are missing,
    // the exception names nickName, because it is checked first.
    missingId: {
      id = R.id.friendIcon;
      // The generic return type of findChildViewById is inferred from the declared local type, so
      // no cast is written here.
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tvJsCall;
      TextView tvJsCall = ViewBindings.findChildViewById(rootView, id);
      if (tvJsCall == null) {
        break missingId;
      }

      id = R.id.tvQxCall;
      TextView tvQxCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQxCall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZpTip;
      TextView tvZpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZpTip == null) {
        break missingId;
      }

      // All six lookups succeeded, so the binding is complete.
      return new ActivityCallInvitationBinding((RelativeLayout) rootView, friendIcon, nickName,
          tvJsCall, tvQxCall, tvTitle, tvZpTip);
    }
    // The name comes from the id left over from the step that broke out of the block, not from any
    // later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
