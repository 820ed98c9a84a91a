/*
 * Binds the dialog_tool_call_tip layout. inflate creates the tree and hands its root to bind,
 * which fetches five children by id: one image, one nested RelativeLayout and three text views. It
 * keeps them with the root. Callers reach the views through the public final fields and the root
 * through getRoot, and nothing is reassigned after construction.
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

public final class DialogToolCallTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public static DialogToolCallTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolCallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here, not by the inflater, so a true value with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_tool_call_tip, parent, false);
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

  private DialogToolCallTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLine,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCancel, @NonNull TextView tvVideo,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static DialogToolCallTipBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.ivLine;
      // The variable's type fixes the class expected under each id. A view of an unrelated class
      // under R.id.ivLine would throw ClassCastException at this assignment.
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new DialogToolCallTipBinding((RelativeLayout) rootView, ivLine, rlContent, tvCancel,
          tvVideo, tvVoice);
    }
    // Example: if ivLine, rlContent and tvCancel are found but tvVideo is not, the break leaves id
    // at R.id.tvVideo, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
