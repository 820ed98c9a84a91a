/*
 * Binds the scan screen layout, whose root is a FrameLayout, to ten typed child references: three
 * ImageViews, four TextViews, a nested FrameLayout, a RelativeLayout and a plain View. inflate
 * builds the tree and passes it to bind. bind looks up each child by id in field order and returns
 * a complete binding, or throws on the first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Typed as TextView here, while the recharge and password bindings type R.id.btnSubmit as
   * TileButton; each binding casts to its own field type, so the same id can hold a different
   * widget in each layout.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView flushBtn;

  @NonNull
  public final TextView imgBtn;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final RelativeLayout rlQx;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final TextView tvScantTip;

  /**
   * Declared as plain View, so any widget at this id passes bind without a cast failure.
   */
  @NonNull
  public final View viewBg;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView btnSubmit, @NonNull TextView flushBtn, @NonNull TextView imgBtn,
      @NonNull FrameLayout rim, @NonNull RelativeLayout rlQx, @NonNull ImageView scanArea,
      @NonNull ImageView scanLine, @NonNull TextView tvScantTip, @NonNull View viewBg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.btnSubmit = btnSubmit;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.rim = rim;
    this.rlQx = rlQx;
    this.scanArea = scanArea;
    this.scanLine = scanLine;
    this.tvScantTip = tvScantTip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params, and the manual addView
    // below runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      // Ids written with underscores, such as back_img, flush_btn, img_btn, scan_area and
      // scan_line, map to camel-case fields, so searching the XML by field name will not find
      // them.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      TextView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      TextView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rlQx;
      RelativeLayout rlQx = ViewBindings.findChildViewById(rootView, id);
      if (rlQx == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.tvScantTip;
      TextView tvScantTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScantTip == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires the layout's top
      // element to be a FrameLayout, the type getRoot returns.
      return new ActivityScanBinding((FrameLayout) rootView, backImg, btnSubmit, flushBtn, imgBtn,
          rim, rlQx, scanArea, scanLine, tvScantTip, viewBg);
    }
    // Example: if scan_line is absent, the seven lookups before it succeed and id is
    // R.id.scan_line, so the message names it in package:id/scan_line form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
