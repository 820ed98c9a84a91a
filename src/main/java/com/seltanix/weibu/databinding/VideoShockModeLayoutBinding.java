/*
 * Binds the video_shock_mode_layout view tree, whose root is a RelativeLayout, to typed fields for
 * its text input, pager, image, button, video player and tip text. Both inflate overloads inflate
 * the layout and pass the result to bind. bind looks up each required child by id and builds an
 * immutable holder, and callers then read the public fields or call getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoShockModeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final CustomViewPager cvp;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final Button playBtn;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public static VideoShockModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShockModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params come from the parent while
    // attaching stays under this method's control. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.video_shock_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private VideoShockModeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText content, @NonNull CustomViewPager cvp, @NonNull ImageView ivFile,
      @NonNull Button playBtn, @NonNull VideoView player, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.content = content;
    this.cvp = cvp;
    this.ivFile = ivFile;
    this.playBtn = playBtn;
    this.player = player;
    this.tvTip = tvTip;
  }

  @NonNull
  public static VideoShockModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. id always holds the
    // id of the lookup just tried, so the message names the first missing view in lookup order,
    // content through tvTip.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cvp;
      CustomViewPager cvp = ViewBindings.findChildViewById(rootView, id);
      if (cvp == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.playBtn;
      Button playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new VideoShockModeLayoutBinding((RelativeLayout) rootView, content, cvp, ivFile,
          playBtn, player, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
