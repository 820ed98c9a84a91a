/*
 * Inflates or wraps the blacklist_item layout and returns typed references to its avatar image and
 * four text views. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates and then calls bind. bind can also be applied directly to an existing view. Instances
 * come only from bind, so each one holds all five children non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class BlacklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUserInfoDetail;

  private BlacklistItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvRemove,
      @NonNull TextView tvUserInfoDetail) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvRemove = tvRemove;
    this.tvUserInfoDetail = tvUserInfoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; with attachToParent false, the returned
    // root stays detached.
    View root = inflater.inflate(R.layout.blacklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order and stop at the first null, leaving id pointing at that
    // view. For example, a layout lacking tvRemove fails after ivAvatar, tvGender and tvNickname
    // succeed, and tvUserInfoDetail is never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail;
      TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new BlacklistItemBinding((ConstraintLayout) rootView, ivAvatar, tvGender, tvNickname,
          tvRemove, tvUserInfoDetail);
    }
    // getResourceName gives the full package:type/entry form, so the exception text identifies the
    // resource rather than showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
