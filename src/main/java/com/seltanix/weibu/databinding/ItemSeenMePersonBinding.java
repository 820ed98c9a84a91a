/*
 * Binds the item_seen_me_person layout, a LinearLayout root with seven required children including
 * a RadiusImageView, to typed fields. Both inflate overloads inflate the layout and pass the root
 * to bind, which can also wrap an existing tree. bind looks the children up one by one. It either
 * returns a binding with every field set or throws a NullPointerException naming the first absent
 * id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;

public final class ItemSeenMePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final ImageView ivGz;

  /**
   * Typed as the app's RadiusImageView, so the layout must declare that class (or a subclass) for
   * ivHead.
   */
  @NonNull
  public final RadiusImageView ivHead;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvUserInfoDetail;

  @NonNull
  public final TextView tvUserName;

  private ItemSeenMePersonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemLeft, @NonNull ImageView ivGz, @NonNull RadiusImageView ivHead,
      @NonNull RelativeLayout rlEnd, @NonNull TextView tvCount,
      @NonNull TextView tvUserInfoDetail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.ivGz = ivGz;
    this.ivHead = ivHead;
    this.rlEnd = rlEnd;
    this.tvCount = tvCount;
    this.tvUserInfoDetail = tvUserInfoDetail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeenMePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeenMePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_seen_me_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeenMePersonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is set before each search, so a break leaves the first missing child's id. For example,
    // if ivGz is absent, tvCount is never searched and ivGz is reported.
    missingId: {
      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.ivGz;
      ImageView ivGz = ViewBindings.findChildViewById(rootView, id);
      if (ivGz == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // The lookup's result is cast to the assigned type, so a view of another class under ivHead
      // throws ClassCastException here rather than the missing-view error.
      RadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rlEnd;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail;
      TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSeenMePersonBinding((LinearLayout) rootView, itemLeft, ivGz, ivHead, rlEnd,
          tvCount, tvUserInfoDetail, tvUserName);
    }
    // The message has the form "Missing required view with ID: " followed by the package:id/name
    // of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
