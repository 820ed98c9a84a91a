/*
 * Binds the activity_greeting_settings layout to nine typed fields under a RelativeLayout root,
 * mixing platform widgets with the app's CircleProgressBar, FitImageView and TileButton. inflate
 * produces the tree and forwards it to bind. bind resolves each id in field order and stops at the
 * first absent one. A successful bind yields an object whose fields are all non-null and never
 * reassigned.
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
import com.seltanix.weibu.common.view.CircleProgressBar;
import com.seltanix.weibu.common.view.FitImageView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityGreetingSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final FitImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TileButton tbSetting;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipInfo;

  /**
   * Parameter order follows the field order. ivPhoto and ivVoice are both ImageView, and tvSign,
   * tvTime and tvTipInfo are all TextView, so swapping two of them would still compile but attach
   * the wrong view.
   */
  private ActivityGreetingSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull FitImageView ivHead,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout rlContent, @NonNull TileButton tbSetting, @NonNull TextView tvSign,
      @NonNull TextView tvTime, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.ivVoice = ivVoice;
    this.rlContent = rlContent;
    this.tbSetting = tbSetting;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this returns the layout root itself. Attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_greeting_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.circleProgress;
      // The declared type drives the cast inside findChildViewById. A view with this id that is
      // not a CircleProgressBar therefore throws ClassCastException instead of taking the
      // missing-view path.
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ivHead;
      FitImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // rlContent is looked up beneath the root, while getRoot returns the root itself, even
      // though both are RelativeLayout.
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tbSetting;
      TileButton tbSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbSetting == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast last, so a wrong root type
      // gives ClassCastException rather than the missing-view message.
      return new ActivityGreetingSettingsBinding((RelativeLayout) rootView, circleProgress, ivHead,
          ivPhoto, ivVoice, rlContent, tbSetting, tvSign, tvTime, tvTipInfo);
    }
    // id still holds the last id tried, which is the missing one. For example, a tree that has
    // every earlier view but lacks tvTime reports tvTime's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
