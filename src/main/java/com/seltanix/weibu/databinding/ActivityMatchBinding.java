/*
 * Binds the activity_match layout, whose root is a ConstraintLayout, to eight typed view fields,
 * two of them SVGAImageView views from the SVGA player library. inflate builds the tree and passes
 * its root to bind, which finds each view by id in declaration order. On the first absent view,
 * bind throws a NullPointerException naming that id; otherwise it calls the private constructor
 * with every view found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityMatchBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final SVGAImageView svgaAvatar;

  @NonNull
  public final SVGAImageView svgaCenter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTipMsg;

  /**
   * Stores the views found by bind without checking them, since bind calls it only once all eight
   * lookups have succeeded.
   */
  private ActivityMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivTitle, @NonNull SVGAImageView svgaAvatar,
      @NonNull SVGAImageView svgaCenter, @NonNull TextView tvCancel, @NonNull TextView tvNickname,
      @NonNull TextView tvStatus, @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTitle = ivTitle;
    this.svgaAvatar = svgaAvatar;
    this.svgaCenter = svgaCenter;
    this.tvCancel = tvCancel;
    this.tvNickname = tvNickname;
    this.tvStatus = tvStatus;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent while still returning the root itself. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The eight lookups run in order. If tvStatus were absent, the six before it would succeed,
    // the break would leave id at R.id.tvStatus, and tvTipMsg would never be searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.svgaAvatar;
      SVGAImageView svgaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatar == null) {
        break missingId;
      }

      id = R.id.svgaCenter;
      SVGAImageView svgaCenter = ViewBindings.findChildViewById(rootView, id);
      if (svgaCenter == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMatchBinding((ConstraintLayout) rootView, ivAvatar, ivTitle, svgaAvatar,
          svgaCenter, tvCancel, tvNickname, tvStatus, tvTipMsg);
    }
    // Converts the recorded id to its resource name so the exception message identifies the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
