/*
 * Wraps one inflated item_vip_list layout, a LinearLayout root, and holds typed references to four
 * views under it: a RelativeLayout, a RadiusImageView and two TextViews. The inflate methods build
 * the view tree and pass it to bind. bind looks up each view by ID and either builds the binding
 * or throws when one is absent. Callers then read the public fields instead of calling
 * findViewById themselves.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final RadiusImageView ivHead;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. When attachToParent is true the view is added below, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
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

  private ItemVipListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemLeft,
      @NonNull RadiusImageView ivHead, @NonNull TextView tvPrice, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.ivHead = ivHead;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // so the code after the block can name it. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemVipListBinding((LinearLayout) rootView, itemLeft, ivHead, tvPrice,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
