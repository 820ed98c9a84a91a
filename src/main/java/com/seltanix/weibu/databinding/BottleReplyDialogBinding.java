/*
 * Holds typed references to the ten child views of the bottle_reply_dialog layout, whose root is a
 * ConstraintLayout. Callers go through either inflate overload, which inflates the layout,
 * optionally adds it to a parent and then calls bind, or call bind directly on an existing root.
 * bind looks up each child by id and hands the full set to the private constructor, and getRoot
 * returns the root afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;

public final class BottleReplyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that carries its own id, so it is found by lookup like
   * the other views, and bind fails if the layout lacks it.
   */
  @NonNull
  public final Group groupVoice;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSameCity;

  /**
   * Reached only from bind after every lookup succeeded, so each stored reference is non-null.
   */
  private BottleReplyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupVoice,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPlay,
      @NonNull LottieAnimationView lavVoice, @NonNull TextView tvAge, @NonNull TextView tvContent,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvReply,
      @NonNull TextView tvSameCity) {
    this.rootView = rootView;
    this.groupVoice = groupVoice;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.lavVoice = lavVoice;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvSameCity = tvSameCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static BottleReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottleReplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns this layout's root. When attaching is requested,
    // it happens below and before bind, so a missing view throws after the root has already been
    // added to parent.
    View root = inflater.inflate(R.layout.bottle_reply_dialog, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottleReplyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    // Lookups run in field order, so when several ids are absent, only the first is reported.
    missingId: {
      id = R.id.groupVoice;
      Group groupVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupVoice == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lavVoice;
      LottieAnimationView lavVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavVoice == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvSameCity;
      TextView tvSameCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCity == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new BottleReplyDialogBinding((ConstraintLayout) rootView, groupVoice, ivAvatar, ivPlay,
          lavVoice, tvAge, tvContent, tvGender, tvNickname, tvReply, tvSameCity);
    }
    // id holds the failing lookup's id. The message carries its full resource name, for example
    // "com.seltanix.weibu:id/tvReply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
