/*
 * Binds the device_add_activity layout: a ConstraintLayout root with an ImageView, a
 * RelativeLayout, four TextViews, a ZXingView scanner view from the bingoogolapple QR code
 * library, and an included title bar. Both inflate overloads end in bind, which checks eight ids
 * in turn. bind wraps the title bar in its own TitleBarIncludeBinding and builds the object
 * through the private constructor. An object exists only when every child was found, so each
 * public field is non-null after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.seltanix.weibu.R;

public final class DeviceAddActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScanArea;

  @NonNull
  public final RelativeLayout layoutScanArea;

  /**
   * A nested binding built from the included title bar view, through which its children are
   * reached.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvOpenPermission;

  @NonNull
  public final TextView tvScantTip;

  /**
   * The scanner view from the ZXing-based library. It is looked up last in bind.
   */
  @NonNull
  public final ZXingView zXingView;

  @NonNull
  public static DeviceAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root suitable LayoutParams without being attached. Attachment
    // happens below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.device_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DeviceAddActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScanArea, @NonNull RelativeLayout layoutScanArea,
      @NonNull TitleBarIncludeBinding titleBar, @NonNull TextView tvCode,
      @NonNull TextView tvFlashlight, @NonNull TextView tvOpenPermission,
      @NonNull TextView tvScantTip, @NonNull ZXingView zXingView) {
    this.rootView = rootView;
    this.ivScanArea = ivScanArea;
    this.layoutScanArea = layoutScanArea;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvFlashlight = tvFlashlight;
    this.tvOpenPermission = tvOpenPermission;
    this.tvScantTip = tvScantTip;
    this.zXingView = zXingView;
  }

  @NonNull
  public static DeviceAddActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    // Eight lookups run in field order, and the first null one exits with its id kept in id. If
    // tvCode and zXingView are both missing, the message names tvCode because it comes earlier.
    missingId: {
      id = R.id.ivScanArea;
      ImageView ivScanArea = ViewBindings.findChildViewById(rootView, id);
      if (ivScanArea == null) {
        break missingId;
      }

      id = R.id.layoutScanArea;
      RelativeLayout layoutScanArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanArea == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because its typed children are reached through the nested binding
      // built next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before the four TextViews and the scanner view are checked, so anything the nested
      // bind throws comes before their missing-view errors.
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFlashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tvOpenPermission;
      TextView tvOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tvScantTip;
      TextView tvScantTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScantTip == null) {
        break missingId;
      }

      // Last in order, so a missing scanner view is reported only when all seven earlier children
      // were found.
      id = R.id.zXingView;
      ZXingView zXingView = ViewBindings.findChildViewById(rootView, id);
      if (zXingView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other class throws ClassCastException
      // here.
      return new DeviceAddActivityBinding((ConstraintLayout) rootView, ivScanArea, layoutScanArea,
          binding_titleBar, tvCode, tvFlashlight, tvOpenPermission, tvScantTip, zXingView);
    }
    // Maps the failing numeric id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
