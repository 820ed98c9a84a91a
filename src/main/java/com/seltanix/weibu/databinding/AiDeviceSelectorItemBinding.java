/*
 * Gives typed access to the two image views of the ai_device_selector_item layout. inflate builds
 * the layout and passes its root to bind. bind looks the children up in a fixed order inside a
 * labeled block and returns a new binding only when both are found; otherwise it leaves the block
 * and reports the missing ID.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiDeviceSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView vSelected;

  private AiDeviceSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceImg, @NonNull ImageView vSelected) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDeviceSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDeviceSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached, so bind receives the layout root rather than the
    // parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.ai_device_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDeviceSelectorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by ID.
    int id;
    // Each break leaves this block with id set and skips the return. If both children are missing,
    // only device_img is reported, because it is checked first.
    missingId: {
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, R.id.device_img);
      if (deviceImg == null) {
        id = R.id.device_img;
        break missingId;
      }

      ImageView vSelected = ViewBindings.findChildViewById(rootView, R.id.v_selected);
      if (vSelected == null) {
        id = R.id.v_selected;
        break missingId;
      }

      return new AiDeviceSelectorItemBinding((ConstraintLayout) rootView, deviceImg, vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
