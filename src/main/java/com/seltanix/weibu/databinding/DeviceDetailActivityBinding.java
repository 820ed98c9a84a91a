/*
 * Connects the device_detail_activity layout to typed fields, so screen code can reach its views
 * without repeated lookups. Callers either inflate the layout, which routes into bind, or call
 * bind on a view that is already inflated. bind resolves each required id under the root in a
 * fixed order and builds the instance only when every view is found. The included title bar is
 * wrapped in its own TitleBarIncludeBinding instead of being stored as a plain view, and the root
 * and feedbackMainLayout refer to the same ConstraintLayout object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found each view.
 */
public final class DeviceDetailActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as ConstraintLayout instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root to this type instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout feedbackMainLayout;

  @NonNull
  public final ImageView ivDeviceQRCode;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout rlDeleteDevice;

  @NonNull
  public final RelativeLayout rlDeviceQRCode;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final LinearLayout rlSaveQRCode;

  @NonNull
  public final RelativeLayout rlSelectDevice;

  /**
   * Wraps the included title bar view, so its child views are reached through this nested binding.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvDeviceQrCode;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DeviceDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedbackMainLayout, @NonNull ImageView ivDeviceQRCode,
      @NonNull ImageView ivSelect, @NonNull LinearLayout rlDeleteDevice,
      @NonNull RelativeLayout rlDeviceQRCode, @NonNull RelativeLayout rlName,
      @NonNull LinearLayout rlSaveQRCode, @NonNull RelativeLayout rlSelectDevice,
      @NonNull TitleBarIncludeBinding titleBar, @NonNull TextView tvDeviceQrCode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.feedbackMainLayout = feedbackMainLayout;
    this.ivDeviceQRCode = ivDeviceQRCode;
    this.ivSelect = ivSelect;
    this.rlDeleteDevice = rlDeleteDevice;
    this.rlDeviceQRCode = rlDeviceQRCode;
    this.rlName = rlName;
    this.rlSaveQRCode = rlSaveQRCode;
    this.rlSelectDevice = rlSelectDevice;
    this.titleBar = titleBar;
    this.tvDeviceQrCode = tvDeviceQrCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; the parent only
    // supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.device_detail_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each lookup runs in order and breaks out of this block at the first null; if ivSelect is
    // absent, the block exits with id set to R.id.ivSelect, and the later ids are never checked.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked.
      ConstraintLayout feedbackMainLayout = (ConstraintLayout) rootView;

      id = R.id.ivDeviceQRCode;
      ImageView ivDeviceQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceQRCode == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlDeleteDevice;
      LinearLayout rlDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteDevice == null) {
        break missingId;
      }

      id = R.id.rlDeviceQRCode;
      RelativeLayout rlDeviceQRCode = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceQRCode == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlSaveQRCode;
      LinearLayout rlSaveQRCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveQRCode == null) {
        break missingId;
      }

      id = R.id.rlSelectDevice;
      RelativeLayout rlSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDevice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Found as a plain View and then handed to TitleBarIncludeBinding.bind, which builds the
      // nested binding from it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      id = R.id.tvDeviceQrCode;
      TextView tvDeviceQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceQrCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is passed twice, once as the root
      // and once as feedbackMainLayout.
      return new DeviceDetailActivityBinding((ConstraintLayout) rootView, feedbackMainLayout,
          ivDeviceQRCode, ivSelect, rlDeleteDevice, rlDeviceQRCode, rlName, rlSaveQRCode,
          rlSelectDevice, binding_titleBar, tvDeviceQrCode, tvName);
    }
    // getResourceName returns the full form, e.g. "com.seltanix.weibu:id/tvName", which makes the
    // message unambiguous across packages.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
