/*
 * Holds typed references to the views of an inflated item_device_list layout whose root is a
 * SwipeMenuLayout. The inflate overloads inflate the layout and pass its root to bind, which looks
 * up each child by ID in a fixed order and returns a binding only when every one is found. On the
 * first absent child it throws, naming that ID. The swipe field and getRoot refer to the same root
 * object.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlDevice;

  /**
   * Filled by casting the root in bind rather than by lookup, so it always equals getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvName;

  private ItemDeviceListBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivDeviceImg,
      @NonNull ImageView ivRemove, @NonNull ImageView ivSelect, @NonNull RelativeLayout rlDevice,
      @NonNull SwipeMenuLayout swipe, @NonNull TextView tvDeviceCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.ivRemove = ivRemove;
    this.ivSelect = ivSelect;
    this.rlDevice = rlDevice;
    this.swipe = swipe;
    this.tvDeviceCode = tvDeviceCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout's own root is returned with params
    // suited to parent; attaching is handled separately.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the first missing view
    // for the message after the block.
    missingId: {
      id = R.id.ivDeviceImg;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlDevice;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      // The root is the swipe view itself, so it needs no lookup or null check; a root of another
      // type throws ClassCastException here.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tvDeviceCode;
      TextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((SwipeMenuLayout) rootView, ivDeviceImg, ivRemove, ivSelect,
          rlDevice, swipe, tvDeviceCode, tvName);
    }
    // For example, if every view up to tvDeviceCode is found but tvName is not, the message ends
    // in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
