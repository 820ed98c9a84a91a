/*
 * Binds the activity_video_play layout to three typed fields: a back image, a VideoView player
 * from the doikki player library, and the rlSwitchover RelativeLayout. Both inflate overloads end
 * in bind, which finds the three children by ID and throws naming the first missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RelativeLayout rlSwitchover;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull VideoView player, @NonNull RelativeLayout rlSwitchover) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.player = player;
    this.rlSwitchover = rlSwitchover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView attaches the root at most once. A true flag with
    // a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Look up each required child view; leave the block at the first one that is missing.
    int id;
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

      // Reached only after all three lookups succeed. The root is cast here, so a root that is not
      // a RelativeLayout fails with ClassCastException.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivBack, player, rlSwitchover);
    }
    // Only a break reaches here, leaving id at the missing view's ID. getResourceName turns that
    // into the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
