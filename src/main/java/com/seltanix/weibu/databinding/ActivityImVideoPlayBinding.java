/*
 * Binds the video playback layout: a back image, a VideoView player, a RelativeLayout container
 * and a text view. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or from bind directly. bind checks four children in order and throws a
 * NullPointerException naming the first missing one, so no field is ever left null.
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

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityImVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RelativeLayout rlSwitchover;

  @NonNull
  public final TextView saveFile;

  private ActivityImVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull VideoView player, @NonNull RelativeLayout rlSwitchover, @NonNull TextView saveFile) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.player = player;
    this.rlSwitchover = rlSwitchover;
    this.saveFile = saveFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_im_video_play, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported. If both ivBack and player were
    // missing, the message would name ivBack, because the block exits at the first null.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rlSwitchover;
      RelativeLayout rlSwitchover = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchover == null) {
        break missingId;
      }

      // The layout ID is save_file. Renaming it in the layout without changing this line makes
      // bind throw with that name.
      id = R.id.save_file;
      TextView saveFile = ViewBindings.findChildViewById(rootView, id);
      if (saveFile == null) {
        break missingId;
      }

      return new ActivityImVideoPlayBinding((RelativeLayout) rootView, ivBack, player,
          rlSwitchover, saveFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
