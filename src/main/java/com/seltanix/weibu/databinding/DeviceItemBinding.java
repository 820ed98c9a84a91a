/*
 * Gives typed access to the device_item layout: a LinearLayout root holding an image view and a
 * name text view. inflate loads the layout and passes its root to bind. bind looks up device_image
 * and then device_name, and builds the binding only if both exist; otherwise it throws
 * NullPointerException naming the missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  /**
   * Private, so instances come only from bind, with both views already found.
   */
  private DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceImage,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing, only device_image is reported.
      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new DeviceItemBinding((LinearLayout) rootView, deviceImage, deviceName);
    }
    // The message carries the full resource name, e.g. "com.seltanix.weibu:id/device_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
