/*
 * Wraps the views of the layout_video_control layout, a FrameLayout root and sixteen child views
 * for the video controls, so callers reach each one through a final field instead of repeated
 * lookups. Both inflate overloads lead to bind, which looks up every child by ID in a fixed order
 * and constructs the binding only once all of them are found. A missing view ends the lookup early
 * and raises a NullPointerException naming its resource, so any binding that exists has every
 * field set.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Instances come only from bind, because the constructor is private, so each field is filled once
 * from the checked lookups and never reassigned.
 */
public final class LayoutVideoControlBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so binding a view
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout controlBottom;

  @NonNull
  public final LinearLayout controlCenter;

  @NonNull
  public final RelativeLayout controlTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivControlImg;

  @NonNull
  public final ImageView ivIsFullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView playBackward;

  @NonNull
  public final ImageView playerForward;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView saveFile;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView videoTitle;

  /**
   * Only bind calls this, after it has checked every view for null; the arguments are assigned
   * positionally, so their order must match the parameter list.
   */
  private LayoutVideoControlBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout controlBottom, @NonNull LinearLayout controlCenter,
      @NonNull RelativeLayout controlTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivControlImg, @NonNull ImageView ivIsFullscreen,
      @NonNull ImageView ivPlay, @NonNull ImageView playBackward, @NonNull ImageView playerForward,
      @NonNull ProgressBar progressbar, @NonNull TextView saveFile, @NonNull SeekBar seekbar,
      @NonNull TextView tvControl, @NonNull TextView tvFast, @NonNull TextView tvTime,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.controlBottom = controlBottom;
    this.controlCenter = controlCenter;
    this.controlTop = controlTop;
    this.ivBack = ivBack;
    this.ivControlImg = ivControlImg;
    this.ivIsFullscreen = ivIsFullscreen;
    this.ivPlay = ivPlay;
    this.playBackward = playBackward;
    this.playerForward = playerForward;
    this.progressbar = progressbar;
    this.saveFile = saveFile;
    this.seekbar = seekbar;
    this.tvControl = tvControl;
    this.tvFast = tvFast;
    this.tvTime = tvTime;
    this.videoTitle = videoTitle;
  }

  /**
   * Returns the same view that was handed to bind, typed as FrameLayout; this is the view callers
   * attach to show the controls.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_ attributes and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root itself rather than the
    // parent; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_video_control, parent, false);
    // Attaching is done by hand after inflation so that bind still receives the inflated root; a
    // true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, such as a root inflated elsewhere, because
   * ViewBindings.findChildViewById searches the descendants of rootView. Lookups run top to
   * bottom, so when several views are absent the first one in this order is reported.
   */
  @NonNull
  public static LayoutVideoControlBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name whichever one is missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.control_bottom;
      RelativeLayout controlBottom = ViewBindings.findChildViewById(rootView, id);
      if (controlBottom == null) {
        break missingId;
      }

      id = R.id.control_center;
      LinearLayout controlCenter = ViewBindings.findChildViewById(rootView, id);
      if (controlCenter == null) {
        break missingId;
      }

      id = R.id.control_top;
      RelativeLayout controlTop = ViewBindings.findChildViewById(rootView, id);
      if (controlTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_control_img;
      ImageView ivControlImg = ViewBindings.findChildViewById(rootView, id);
      if (ivControlImg == null) {
        break missingId;
      }

      id = R.id.iv_is_fullscreen;
      ImageView ivIsFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivIsFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.play_backward;
      ImageView playBackward = ViewBindings.findChildViewById(rootView, id);
      if (playBackward == null) {
        break missingId;
      }

      id = R.id.player_forward;
      ImageView playerForward = ViewBindings.findChildViewById(rootView, id);
      if (playerForward == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.save_file;
      TextView saveFile = ViewBindings.findChildViewById(rootView, id);
      if (saveFile == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, even though all sixteen IDs were
      // already found.
      return new LayoutVideoControlBinding((FrameLayout) rootView, controlBottom, controlCenter,
          controlTop, ivBack, ivControlImg, ivIsFullscreen, ivPlay, playBackward, playerForward,
          progressbar, saveFile, seekbar, tvControl, tvFast, tvTime, videoTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing seekbar is
    // reported as seekbar instead of a bare number; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for any missing view, and the resource name is carried only
    // in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
