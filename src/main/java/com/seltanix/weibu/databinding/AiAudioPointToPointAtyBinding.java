/*
 * Gives typed access to the child views of the point-to-point audio screen layout. inflate builds
 * the layout without attaching it, optionally adds it to a parent, then hands the root to bind.
 * bind resolves each required id in turn, stops at the first missing one and throws with its
 * resource name; otherwise it passes the views to the private constructor. The root must be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;

/**
 * Shares the lookup scheme of the audio call binding but covers a smaller set of views, with aiBg
 * in place of the avatar and cover.
 */
public final class AiAudioPointToPointAtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitHeightImageView aiBg;

  @NonNull
  public final LottieAnimationView lavLj;

  @NonNull
  public final LottieAnimationView lavLt;

  @NonNull
  public final LottieAnimationView lavSh;

  @NonNull
  public final TextView roleAge;

  @NonNull
  public final ImageView roleGender;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final ImageView vAuto;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vCc;

  @NonNull
  public final ImageView vHangup;

  @NonNull
  public final ImageView vMenu;

  @NonNull
  public final ImageView vMic;

  /**
   * Only reached from bind after every lookup succeeded, so each stored reference is non-null.
   */
  private AiAudioPointToPointAtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitHeightImageView aiBg, @NonNull LottieAnimationView lavLj,
      @NonNull LottieAnimationView lavLt, @NonNull LottieAnimationView lavSh,
      @NonNull TextView roleAge, @NonNull ImageView roleGender, @NonNull TextView roleName,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvStatus, @NonNull TextView tvVoice,
      @NonNull ImageView vAuto, @NonNull ImageView vBack, @NonNull ImageView vCc,
      @NonNull ImageView vHangup, @NonNull ImageView vMenu, @NonNull ImageView vMic) {
    this.rootView = rootView;
    this.aiBg = aiBg;
    this.lavLj = lavLj;
    this.lavLt = lavLt;
    this.lavSh = lavSh;
    this.roleAge = roleAge;
    this.roleGender = roleGender;
    this.roleName = roleName;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
    this.tvVoice = tvVoice;
    this.vAuto = vAuto;
    this.vBack = vBack;
    this.vCc = vCc;
    this.vHangup = vHangup;
    this.vMenu = vMenu;
    this.vMic = vMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAudioPointToPointAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root is what gets bound; parent, when given,
   * still supplies layout params.
   */
  @NonNull
  public static AiAudioPointToPointAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_audio_point_to_point_aty, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A caller with an already inflated tree can bind it here; the tree's root must be a
   * ConstraintLayout containing each required id.
   */
  @NonNull
  public static AiAudioPointToPointAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order, so aiBg is reported first if it is absent, even when
      // later ids are missing too.
      id = R.id.aiBg;
      FitHeightImageView aiBg = ViewBindings.findChildViewById(rootView, id);
      if (aiBg == null) {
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

      id = R.id.role_age;
      TextView roleAge = ViewBindings.findChildViewById(rootView, id);
      if (roleAge == null) {
        break missingId;
      }

      id = R.id.role_gender;
      ImageView roleGender = ViewBindings.findChildViewById(rootView, id);
      if (roleGender == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.v_auto;
      ImageView vAuto = ViewBindings.findChildViewById(rootView, id);
      if (vAuto == null) {
        break missingId;
      }

      id = R.id.v_back;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_cc;
      ImageView vCc = ViewBindings.findChildViewById(rootView, id);
      if (vCc == null) {
        break missingId;
      }

      id = R.id.v_hangup;
      ImageView vHangup = ViewBindings.findChildViewById(rootView, id);
      if (vHangup == null) {
        break missingId;
      }

      id = R.id.v_menu;
      ImageView vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      id = R.id.v_mic;
      ImageView vMic = ViewBindings.findChildViewById(rootView, id);
      if (vMic == null) {
        break missingId;
      }

      // Constructed only after the last check passes; a non-ConstraintLayout root fails here with
      // ClassCastException instead of the missing-view message.
      return new AiAudioPointToPointAtyBinding((ConstraintLayout) rootView, aiBg, lavLj, lavLt,
          lavSh, roleAge, roleGender, roleName, toolbar, tvStatus, tvVoice, vAuto, vBack, vCc,
          vHangup, vMenu, vMic);
    }
    // Reached only through a break, with id still naming the failed lookup; getResourceName gives
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
