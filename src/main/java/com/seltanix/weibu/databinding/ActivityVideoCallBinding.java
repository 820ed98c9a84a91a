/*
 * Gives typed, non-null handles to the views of the activity_video_call layout: five images, the
 * local and remote video containers and three text views. Callers either inflate the layout
 * through inflate, which always ends in bind, or hand an already inflated root straight to bind.
 * bind resolves every child by ID in a fixed order and builds the binding only when all ten are
 * found. Otherwise it throws, naming the first ID it could not find. The binding keeps no state
 * beyond these final view references.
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

public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHandsFree;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityVideoCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHandsFree, @NonNull ImageView ivHangUp, @NonNull ImageView ivHead,
      @NonNull ImageView ivMute, @NonNull FrameLayout localVideoViewContainer,
      @NonNull FrameLayout remoteVideoViewContainer, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHandsFree = ivHandsFree;
    this.ivHangUp = ivHangUp;
    this.ivHead = ivHead;
    this.ivMute = ivMute;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's own
    // layout_* attributes are dropped and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply LayoutParams while leaving the root
    // detached, so the addView below is the only attach. Passing attachToParent true with a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // Look up each required child view; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHandsFree;
      ImageView ivHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsFree == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root's type is checked only by this cast.
      return new ActivityVideoCallBinding((RelativeLayout) rootView, ivBack, ivHandsFree, ivHangUp,
          ivHead, ivMute, localVideoViewContainer, remoteVideoViewContainer, tvName, tvTime,
          tvTitleName);
    }
    // Reached only through a break, so id still holds the missing view's ID. The name takes the
    // package:id/entry form, for example "com.seltanix.weibu:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
