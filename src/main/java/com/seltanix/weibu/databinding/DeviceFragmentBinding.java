/*
 * Maps the device_fragment layout to typed fields: a BlurView, a RecyclerView and three text views
 * under a ConstraintLayout root. inflate loads the layout and forwards the root to bind. bind
 * checks five ids in a fixed order and throws on the first one it cannot find. Only when all five
 * are present does it call the private constructor, so every field of a binding is non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

import eightbitlab.com.blurview.BlurView;

public final class DeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BlurView comes from the imported blurview library, not from the Android framework.
   */
  @NonNull
  public final BlurView blurAddDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final TextView tvTitle;

  private DeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurAddDevice, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddDevice, @NonNull TextView tvDevices, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurAddDevice = blurAddDevice;
    this.recyclerView = recyclerView;
    this.tvAddDevice = tvAddDevice;
    this.tvDevices = tvDevices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot into its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a true attachToParent adds it
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id under test; if recyclerView is missing, the block exits with id equal to
    // R.id.recyclerView, and tvAddDevice, tvDevices and tvTitle are never looked up.
    int id;
    missingId: {
      id = R.id.blurAddDevice;
      BlurView blurAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (blurAddDevice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvDevices;
      TextView tvDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a wrong root type shows up as
      // ClassCastException after every id was found.
      return new DeviceFragmentBinding((ConstraintLayout) rootView, blurAddDevice, recyclerView,
          tvAddDevice, tvDevices, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
