/*
 * Binds the views of the activity_ai_chat_voice layout to typed final fields. The root is a
 * RelativeLayout holding a FitHeightImageView, two ImageViews, three LottieAnimationViews, a
 * LinearLayout, a title RelativeLayout and four TextViews. Both inflate overloads inflate the
 * layout and pass the result to bind, which is also the entry point for a tree inflated elsewhere.
 * bind resolves all twelve child views by id in a fixed order and constructs the binding only
 * after the last one is found, so every public field is non-null for the binding's lifetime.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;

public final class ActivityAiChatVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. The type comes from the cast in bind, not from a
   * check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FitHeightImageView aiBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMkf;

  /**
   * lavLj, lavLt and lavSh are views from the Lottie library. The binding only holds them and sets
   * no animation on them.
   */
  @NonNull
  public final LottieAnimationView lavLj;

  @NonNull
  public final LottieAnimationView lavLt;

  @NonNull
  public final LottieAnimationView lavSh;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvNetTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so an instance can only come out of bind once all twelve lookups have succeeded.
   * Arguments must follow the field order used in bind.
   */
  private ActivityAiChatVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FitHeightImageView aiBg, @NonNull ImageView ivClose, @NonNull ImageView ivMkf,
      @NonNull LottieAnimationView lavLj, @NonNull LottieAnimationView lavLt,
      @NonNull LottieAnimationView lavSh, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvNetTip, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.aiBg = aiBg;
    this.ivClose = ivClose;
    this.ivMkf = ivMkf;
    this.lavLj = lavLj;
    this.lavLt = lavLt;
    this.lavSh = lavSh;
    this.llVoice = llVoice;
    this.rlTitle = rlTitle;
    this.tvNetTip = tvNetTip;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view has no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root, and attachToRoot
    // stays false. Attaching happens below, and only then must parent be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_ai_chat_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it always holds the id of the first missing view. For example,
    // if lavLt is missing, the lookups for lavSh through tvVoice are skipped and the message names
    // lavLt's resource.
    missingId: {
      id = R.id.aiBg;
      FitHeightImageView aiBg = ViewBindings.findChildViewById(rootView, id);
      if (aiBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMkf;
      ImageView ivMkf = ViewBindings.findChildViewById(rootView, id);
      if (ivMkf == null) {
        break missingId;
      }

      id = R.id.lavLj;
      LottieAnimationView lavLj = ViewBindings.findChildViewById(rootView, id);
      if (lavLj == null) {
        break missingId;
      }

      id = R.id.lavLt;
      LottieAnimationView lavLt = ViewBindings.findChildViewById(rootView, id);
      if (lavLt == null) {
        break missingId;
      }

      id = R.id.lavSh;
      LottieAnimationView lavSh = ViewBindings.findChildViewById(rootView, id);
      if (lavSh == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvNetTip;
      TextView tvNetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast is checked only at run time. A layout whose root is not a RelativeLayout throws a
      // ClassCastException here even though all twelve lookups succeeded.
      return new ActivityAiChatVoiceBinding((RelativeLayout) rootView, aiBg, ivClose, ivMkf, lavLj,
          lavLt, lavSh, llVoice, rlTitle, tvNetTip, tvStatus, tvTime, tvVoice);
    }
    // Runs only after a break. Converts the numeric id to its resource name so the exception names
    // the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
