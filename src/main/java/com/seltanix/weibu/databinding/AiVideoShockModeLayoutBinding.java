/*
 * Binds the ai_video_shock_mode_layout layout, a RelativeLayout root with an EditText, an
 * ImageView, a Button, a VideoView from the doikki videoplayer library and a TextView. Inflation
 * always ends in bind. bind requires all five ids in field order and throws with the full name of
 * the first one it cannot find. Some of these ids are written in camelCase (ivFile, playBtn,
 * tvTip), and the R.id constants use exactly those spellings. Renaming an id in the layout means
 * renaming the constant here too.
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

import xyz.doikki.videoplayer.player.VideoView;

public final class AiVideoShockModeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final Button playBtn;

  /**
   * This is the library's player type, not the platform VideoView. A platform VideoView with this
   * id would fail the cast at the lookup in bind.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public static AiVideoShockModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiVideoShockModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_video_shock_mode_layout, parent, false);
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

  /**
   * Private, so instances come only from bind once every required view is found.
   */
  private AiVideoShockModeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText content, @NonNull ImageView ivFile, @NonNull Button playBtn,
      @NonNull VideoView player, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.content = content;
    this.ivFile = ivFile;
    this.playBtn = playBtn;
    this.player = player;
    this.tvTip = tvTip;
  }

  @NonNull
  public static AiVideoShockModeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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
      // The generic lookup casts to the library VideoView. A view of another class here throws
      // ClassCastException instead of returning null.
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The passed root must be a RelativeLayout, or this cast throws.
      return new AiVideoShockModeLayoutBinding((RelativeLayout) rootView, content, ivFile, playBtn,
          player, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
