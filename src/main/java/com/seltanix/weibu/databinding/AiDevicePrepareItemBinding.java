/*
 * Gives typed access to the views of the ai_device_prepare_item layout. Both inflate overloads
 * inflate that layout and hand its root to bind. bind casts the root to ConstraintLayout, finds
 * the one required child and builds the instance, and it also works on a view that was inflated
 * elsewhere.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltanix.weibu.R;

public final class AiDevicePrepareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RoundedImageView deviceImg;

  private AiDevicePrepareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull RoundedImageView deviceImg) {
    this.rootView = rootView;
    this.bg = bg;
    this.deviceImg = deviceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDevicePrepareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDevicePrepareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root instead of the parent, while a given
    // parent still shapes the root's layout params. Attaching happens afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_device_prepare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDevicePrepareItemBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "bg" view.
    ConstraintLayout bg = (ConstraintLayout) rootView;

    // A missing device_img ends binding with a NullPointerException that names the ID, in the form
    // package:id/device_img.
    RoundedImageView deviceImg = ViewBindings.findChildViewById(rootView, R.id.device_img);
    if (deviceImg == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.device_img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AiDevicePrepareItemBinding((ConstraintLayout) rootView, bg, deviceImg);
  }
}
