/*
 * Wraps the inflated contact-friend-profile screen so callers reach its nine child views through
 * typed fields instead of repeated id lookups. Both inflate overloads create the view tree and
 * pass it to bind. bind finds each child by id in a fixed order and builds the holder only when
 * every one is found. Fields are set once in the private constructor, and getRoot returns the same
 * RelativeLayout that bind received.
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
import com.seltanix.weibu.common.view.TileButton;
import com.sevenheaven.iosswitch.ShSwitchView;

public final class ActivityContactFriendProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShSwitchView blacklistSwitch;

  @NonNull
  public final ImageView ivAddSuo;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final TextView tbADDSubmit;

  @NonNull
  public final TileButton tbSubmit;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after each lookup returned non-null, so every field is present.
   */
  private ActivityContactFriendProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ShSwitchView blacklistSwitch, @NonNull ImageView ivAddSuo,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlBlacklist,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlReport,
      @NonNull TextView tbADDSubmit, @NonNull TileButton tbSubmit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blacklistSwitch = blacklistSwitch;
    this.ivAddSuo = ivAddSuo;
    this.rlAdd = rlAdd;
    this.rlBlacklist = rlBlacklist;
    this.rlNickName = rlNickName;
    this.rlReport = rlReport;
    this.tbADDSubmit = tbADDSubmit;
    this.tbSubmit = tbSubmit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, because with no parent the inflater has no container to take layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters here. Attachment happens separately below, which means bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_contact_friend_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactFriendProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Ids are checked top to bottom, so if both rlAdd and tvName are absent, id holds rlAdd when
    // the break fires and the message names rlAdd.
    missingId: {
      id = R.id.blacklistSwitch;
      ShSwitchView blacklistSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blacklistSwitch == null) {
        break missingId;
      }

      id = R.id.ivAddSuo;
      ImageView ivAddSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSuo == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlBlacklist;
      RelativeLayout rlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlBlacklist == null) {
        break missingId;
      }

      id = R.id.rlNickName;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rlReport;
      RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.tbADDSubmit;
      TextView tbADDSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbADDSubmit == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      TileButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbSubmit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout,
      // even though all children were already found by then.
      return new ActivityContactFriendProfileBinding((RelativeLayout) rootView, blacklistSwitch,
          ivAddSuo, rlAdd, rlBlacklist, rlNickName, rlReport, tbADDSubmit, tbSubmit, tvName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tvName, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
