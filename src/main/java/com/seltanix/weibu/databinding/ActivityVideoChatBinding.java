/*
 * Gives typed, non-null handles to the twenty-four views of the activity_video_chat layout. Among
 * them are a pager, two SVGA animation views, a GIF view, two rounded image views, the local and
 * remote video containers and a set of text views. Either inflate path ends in bind, which
 * resolves each child by ID in field order and builds the binding only when every lookup succeeds.
 * If a lookup fails, bind throws with the first missing ID. One field, mainLayout, is never looked
 * up because it is the root view itself, and no field changes after construction.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityVideoChatBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to RelativeLayout; mainLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager customViewPager;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SVGAImageView lavDfDh;

  @NonNull
  public final SVGAImageView lavMineDh;

  @NonNull
  public final LinearLayout llYyy;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  /**
   * Same object as rootView and getRoot(). bind assigns it from the root instead of searching for
   * it, so it holds whatever root was passed in.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final RadiusImageView rivDfHead;

  @NonNull
  public final RadiusImageView rivMineHead;

  @NonNull
  public final RelativeLayout rlDf;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final GifView shakeIcon;

  @NonNull
  public final TextView tvDfAddTime;

  @NonNull
  public final TextView tvDfBjTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMineAddTime;

  @NonNull
  public final TextView tvMineBjTime;

  @NonNull
  public final TextView tvMkfCall;

  @NonNull
  public final TextView tvQhCall;

  @NonNull
  public final TextView tvQxCall;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so any view class carrying the viewZz ID satisfies the lookup.
   */
  @NonNull
  public final View viewZz;

  /**
   * Private, so the only way to obtain a binding is through bind, after every lookup has returned
   * non-null.
   */
  private ActivityVideoChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager customViewPager, @NonNull ImageView ivBj, @NonNull ImageView ivMore,
      @NonNull SVGAImageView lavDfDh, @NonNull SVGAImageView lavMineDh, @NonNull LinearLayout llYyy,
      @NonNull FrameLayout localVideoViewContainer, @NonNull RelativeLayout mainLayout,
      @NonNull FrameLayout remoteVideoViewContainer, @NonNull RadiusImageView rivDfHead,
      @NonNull RadiusImageView rivMineHead, @NonNull RelativeLayout rlDf,
      @NonNull RelativeLayout rlMine, @NonNull GifView shakeIcon, @NonNull TextView tvDfAddTime,
      @NonNull TextView tvDfBjTime, @NonNull TextView tvLocation, @NonNull TextView tvMineAddTime,
      @NonNull TextView tvMineBjTime, @NonNull TextView tvMkfCall, @NonNull TextView tvQhCall,
      @NonNull TextView tvQxCall, @NonNull TextView tvTime, @NonNull View viewZz) {
    this.rootView = rootView;
    this.customViewPager = customViewPager;
    this.ivBj = ivBj;
    this.ivMore = ivMore;
    this.lavDfDh = lavDfDh;
    this.lavMineDh = lavMineDh;
    this.llYyy = llYyy;
    this.localVideoViewContainer = localVideoViewContainer;
    this.mainLayout = mainLayout;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rivDfHead = rivDfHead;
    this.rivMineHead = rivMineHead;
    this.rlDf = rlDf;
    this.rlMine = rlMine;
    this.shakeIcon = shakeIcon;
    this.tvDfAddTime = tvDfAddTime;
    this.tvDfBjTime = tvDfBjTime;
    this.tvLocation = tvLocation;
    this.tvMineAddTime = tvMineAddTime;
    this.tvMineBjTime = tvMineBjTime;
    this.tvMkfCall = tvMkfCall;
    this.tvQhCall = tvQhCall;
    this.tvQxCall = tvQxCall;
    this.tvTime = tvTime;
    this.viewZz = viewZz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes produce no LayoutParams, and the inflated
    // tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent shape the LayoutParams without attaching, leaving the
    // explicit addView as the single attach. A true flag with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // Look up each required child view; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.customViewPager;
      // Each lookup result is cast to its declared type on assignment, so a view with the right ID
      // but a different class fails with ClassCastException rather than breaking out.
      CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      id = R.id.ivBj;
      ImageView ivBj = ViewBindings.findChildViewById(rootView, id);
      if (ivBj == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lavDfDh;
      SVGAImageView lavDfDh = ViewBindings.findChildViewById(rootView, id);
      if (lavDfDh == null) {
        break missingId;
      }

      id = R.id.lavMineDh;
      SVGAImageView lavMineDh = ViewBindings.findChildViewById(rootView, id);
      if (lavMineDh == null) {
        break missingId;
      }

      id = R.id.llYyy;
      LinearLayout llYyy = ViewBindings.findChildViewById(rootView, id);
      if (llYyy == null) {
        break missingId;
      }

      // The resource entry keeps its underscored name, and the missing-view message reports it
      // under that name.
      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the main layout. This cast
      // runs before the remaining lookups, so a root that is not a RelativeLayout fails at this
      // point even if later views are missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.rivDfHead;
      RadiusImageView rivDfHead = ViewBindings.findChildViewById(rootView, id);
      if (rivDfHead == null) {
        break missingId;
      }

      id = R.id.rivMineHead;
      RadiusImageView rivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (rivMineHead == null) {
        break missingId;
      }

      id = R.id.rlDf;
      RelativeLayout rlDf = ViewBindings.findChildViewById(rootView, id);
      if (rlDf == null) {
        break missingId;
      }

      id = R.id.rlMine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      // The resource entry is shake_icon while the field is shakeIcon. The ID name, not the field
      // name, is what appears in the missing-view message.
      id = R.id.shake_icon;
      GifView shakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shakeIcon == null) {
        break missingId;
      }

      id = R.id.tvDfAddTime;
      TextView tvDfAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDfAddTime == null) {
        break missingId;
      }

      id = R.id.tvDfBjTime;
      TextView tvDfBjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDfBjTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMineAddTime;
      TextView tvMineAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAddTime == null) {
        break missingId;
      }

      id = R.id.tvMineBjTime;
      TextView tvMineBjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBjTime == null) {
        break missingId;
      }

      id = R.id.tvMkfCall;
      TextView tvMkfCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMkfCall == null) {
        break missingId;
      }

      id = R.id.tvQhCall;
      TextView tvQhCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQhCall == null) {
        break missingId;
      }

      id = R.id.tvQxCall;
      TextView tvQxCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQxCall == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewZz;
      View viewZz = ViewBindings.findChildViewById(rootView, id);
      if (viewZz == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The root is passed twice, as rootView
      // and as mainLayout.
      return new ActivityVideoChatBinding((RelativeLayout) rootView, customViewPager, ivBj, ivMore,
          lavDfDh, lavMineDh, llYyy, localVideoViewContainer, mainLayout,
          remoteVideoViewContainer, rivDfHead, rivMineHead, rlDf, rlMine, shakeIcon, tvDfAddTime,
          tvDfBjTime, tvLocation, tvMineAddTime, tvMineBjTime, tvMkfCall, tvQhCall, tvQxCall,
          tvTime, viewZz);
    }
    // Only a break reaches here, so id is the first missing view's ID. The message carries its
    // full resource name, for example "com.seltanix.weibu:id/tvQxCall".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate overloads declare it; it passes up
    // through inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
