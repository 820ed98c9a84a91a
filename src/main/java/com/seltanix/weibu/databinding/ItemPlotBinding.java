/*
 * Binds the item_plot layout, a FrameLayout root holding image views, a LottieAnimationView and
 * three text views, to final typed fields. inflate creates the tree and defers to bind, and bind
 * can also wrap a tree inflated elsewhere. bind checks nine child ids in a fixed order. It either
 * builds the binding from all nine or throws, naming the first id it could not find, so a returned
 * binding never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;

public final class ItemPlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LottieAnimationView lvPlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowTip;

  @NonNull
  public final TextView tvTitle;

  private ItemPlotBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivImg, @NonNull ImageView ivLogo, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout layoutItem, @NonNull LottieAnimationView lvPlay,
      @NonNull TextView tvName, @NonNull TextView tvShowTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.layoutItem = layoutItem;
    this.lvPlay = lvPlay;
    this.tvName = tvName;
    this.tvShowTip = tvShowTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root; the parent only shapes layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_plot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup first records its id, so on a break the error names the first missing child in
    // this order. For example, if ivPlay is absent, the message names ivPlay even when tvTitle is
    // missing too.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The resource id is iv_logo while the field is ivLogo; a failure message shows the resource
      // name iv_logo.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lvPlay;
      LottieAnimationView lvPlay = ViewBindings.findChildViewById(rootView, id);
      if (lvPlay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShowTip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemPlotBinding((FrameLayout) rootView, ivBg, ivImg, ivLogo, ivPlay, layoutItem,
          lvPlay, tvName, tvShowTip, tvTitle);
    }
    // Converts the recorded id to its full resource name for the exception message; it is only
    // reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
