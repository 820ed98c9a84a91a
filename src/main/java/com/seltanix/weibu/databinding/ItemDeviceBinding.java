/*
 * Holds typed references to the four views of an inflated item_device layout whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand its root to bind. bind finds
 * each child by ID and builds the binding only when all of them are present. Otherwise it throws,
 * naming the first missing ID.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivDeviceImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView ivDeviceImg,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.ivSelect = ivSelect;
    this.rlItem = rlItem;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's root with params suited to
    // parent; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the ID that was not found.
    missingId: {
      id = R.id.ivDeviceImg;
      RadiusImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // have been found.
      return new ItemDeviceBinding((LinearLayout) rootView, ivDeviceImg, ivSelect, rlItem,
          tvDeviceName);
    }
    // For example, if ivDeviceImg and ivSelect are found but rlItem is not, id is R.id.rlItem and
    // the message ends in id/rlItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
