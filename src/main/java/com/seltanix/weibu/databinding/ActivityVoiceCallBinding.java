/*
 * Holds typed, non-null references to the views of the activity_voice_call layout. Either inflate
 * method inflates the layout and passes its root to bind. bind looks up nine child views by id,
 * stops at the first one it cannot find, and otherwise returns a binding whose root is the
 * layout's RelativeLayout. Its fields match ActivityVoiceCall2Binding without the two
 * TextureViews.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;

public final class ActivityVoiceCallBinding implements ViewBinding {
  /**
   * This is the root given to bind, exposed only via getRoot.
   */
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
  public final FitHeightImageView ivHeadBg;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  /**
   * The constructor is reachable only from bind, which passes it nothing but views it has already
   * checked for null.
   */
  private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHandsFree, @NonNull ImageView ivHangUp, @NonNull ImageView ivHead,
      @NonNull FitHeightImageView ivHeadBg, @NonNull ImageView ivMute, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHandsFree = ivHandsFree;
    this.ivHangUp = ivHangUp;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivMute = ivMute;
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
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with attachToParent false: the root is created
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when a parent is
    // supplied. The parent then serves only to size the root's layout params.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    // A null parent combined with attachToParent set to true fails here, because addView is called
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out of this block with id naming that
    // view, so later ids are never searched.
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

      id = R.id.ivHeadBg;
      FitHeightImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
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

      // rootView must be a RelativeLayout or this cast throws ClassCastException. That failure
      // comes only after all nine children were found.
      return new ActivityVoiceCallBinding((RelativeLayout) rootView, ivBack, ivHandsFree, ivHangUp,
          ivHead, ivHeadBg, ivMute, tvName, tvTime, tvTitleName);
    }
    // getResourceName turns the int id back into its package:id/name form. For example, a missing
    // tvTime yields a message ending in id/tvTime, and that message is carried by a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
