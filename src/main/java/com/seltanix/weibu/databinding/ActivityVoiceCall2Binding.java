/*
 * Wraps the views of the activity_voice_call2 layout in typed, non-null fields so callers reach
 * each widget without repeated id lookups. Both inflate methods end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind resolves eleven child views by id in a fixed
 * order and builds the object only when every one of them is found. The root must itself be a
 * RelativeLayout. Compared with ActivityVoiceCallBinding, the field set adds two TextureViews,
 * preview and remoteUserView.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class ActivityVoiceCall2Binding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout. It is kept private and is reachable
   * only through getRoot.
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
  public final TextureView preview;

  @NonNull
  public final TextureView remoteUserView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  private ActivityVoiceCall2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHandsFree, @NonNull ImageView ivHangUp, @NonNull ImageView ivHead,
      @NonNull FitHeightImageView ivHeadBg, @NonNull ImageView ivMute,
      @NonNull TextureView preview, @NonNull TextureView remoteUserView, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHandsFree = ivHandsFree;
    this.ivHangUp = ivHangUp;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivMute = ivMute;
    this.preview = preview;
    this.remoteUserView = remoteUserView;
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
  public static ActivityVoiceCall2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only lets the inflater build matching
    // layout params for the root. Attaching is done by hand below so that bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_voice_call2, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCall2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. Only the first missing view is reported, even when several are absent.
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

      id = R.id.preview;
      TextureView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.remoteUserView;
      TextureView remoteUserView = ViewBindings.findChildViewById(rootView, id);
      if (remoteUserView == null) {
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

      // The cast throws ClassCastException when the layout root is not a RelativeLayout. It is
      // reached only after all eleven lookups succeed.
      return new ActivityVoiceCall2Binding((RelativeLayout) rootView, ivBack, ivHandsFree, ivHangUp,
          ivHead, ivHeadBg, ivMute, preview, remoteUserView, tvName, tvTime, tvTitleName);
    }
    // For example, if ivHangUp is absent, ivBack and ivHandsFree are found and the third lookup
    // breaks out with id equal to R.id.ivHangUp. The message then ends with a resource name of the
    // form package:id/ivHangUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
