/*
 * Binds the heart-matching item layout, exposing its RelativeLayout root, the RelativeLayout
 * item_left, the RadiusImageView ivHead, the TextView tvName and a swipe field. inflate funnels
 * into bind, which runs three ID lookups and builds the instance or throws. swipe is not found by
 * ID but taken from the root, so swipe and getRoot always return the same object.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;

public final class ItemHeartMatchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final RadiusImageView ivHead;

  /**
   * Same object as rootView, so changes made through swipe, such as visibility or listeners, apply
   * to the whole item root.
   */
  @NonNull
  public final RelativeLayout swipe;

  @NonNull
  public final TextView tvName;

  private ItemHeartMatchingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLeft, @NonNull RadiusImageView ivHead,
      @NonNull RelativeLayout swipe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.ivHead = ivHead;
    this.swipe = swipe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heart_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartMatchingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The resource ID is item_left in snake case while the field is itemLeft; renaming the XML
      // ID means updating this line.
      id = R.id.item_left;
      RelativeLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RadiusImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root layout itself is the swipe view.
      RelativeLayout swipe = (RelativeLayout) rootView;

      // Because swipe needs no lookup, id moves from ivHead straight to tvName, and a missing
      // tvName is reported as tvName.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once here for the root and once above for swipe.
      return new ItemHeartMatchingBinding((RelativeLayout) rootView, itemLeft, ivHead, swipe,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
