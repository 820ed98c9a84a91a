/*
 * Binds the dialog_voice_call_tip layout, which holds a ShapeBlurView and two app image views, to
 * typed fields. inflate creates the tree and calls bind. bind looks up seven children by ID and
 * stops at the first missing one with a NullPointerException naming it. rlContent is never looked
 * up: bind reuses the root itself, so rlContent and getRoot return the same RelativeLayout.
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
import com.seltanix.weibu.common.utils.SuperellipseImageView;
import com.seltanix.weibu.common.view.FitWidthImageView;

import net.center.blurview.ShapeBlurView;

public final class DialogVoiceCallTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final FitWidthImageView ivBg;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SuperellipseImageView ivHead;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is its only caller, and it passes the root twice, as rootView and as rlContent.
   */
  private DialogVoiceCallTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull FitWidthImageView ivBg, @NonNull ImageView ivCall,
      @NonNull ImageView ivClose, @NonNull SuperellipseImageView ivHead,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.ivBg = ivBg;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.rlContent = rlContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceCallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back. If attachToParent
    // is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_voice_call_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCallTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the exception.
    int id;
    // Lookup order decides which ID is reported. If both ivBg and tvName are absent, ivBg is
    // checked first and named.
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.ivBg;
      FitWidthImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      SuperellipseImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is taken as rlContent. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogVoiceCallTipBinding((RelativeLayout) rootView, blurview, ivBg, ivCall,
          ivClose, ivHead, rlContent, tvDesc, tvName);
    }
    // Runs only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
