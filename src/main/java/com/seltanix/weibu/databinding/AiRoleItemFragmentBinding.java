/*
 * Binds the ai_role_item_fragment layout, whose root is a ConstraintLayout, to twelve typed child
 * references: image views, a FullImage, a BlurView, text views, a LinearLayout and a RecyclerView.
 * A caller can inflate through either inflate overload or pass an existing root to bind, and both
 * paths end in bind. bind checks the twelve ids one by one in the same order as the fields. The
 * first miss ends with a NullPointerException, so a holder exists only when every view was found.
 * All fields are final and are set once by the private constructor.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FullImage;

import eightbitlab.com.blurview.BlurView;

public final class AiRoleItemFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this. It is always the ConstraintLayout root, because bind casts the passed
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiAvatar;

  /**
   * The lookup in bind is generic, so a view with this id but another class fails with
   * ClassCastException on assignment instead of giving null.
   */
  @NonNull
  public final FullImage aiCover;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView roleDesc;

  @NonNull
  public final ImageView roleGender;

  @NonNull
  public final TextView roleJobAge;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final LinearLayout roleVoiceIntroduce;

  @NonNull
  public final RecyclerView rvRoleTag;

  @NonNull
  public final ImageView vTopMask;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final ImageView voiceIc;

  @NonNull
  public static AiRoleItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_role_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AiRoleItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiAvatar, @NonNull FullImage aiCover, @NonNull BlurView blurView,
      @NonNull TextView roleDesc, @NonNull ImageView roleGender, @NonNull TextView roleJobAge,
      @NonNull TextView roleName, @NonNull LinearLayout roleVoiceIntroduce,
      @NonNull RecyclerView rvRoleTag, @NonNull ImageView vTopMask,
      @NonNull TextView voiceDuration, @NonNull ImageView voiceIc) {
    this.rootView = rootView;
    this.aiAvatar = aiAvatar;
    this.aiCover = aiCover;
    this.blurView = blurView;
    this.roleDesc = roleDesc;
    this.roleGender = roleGender;
    this.roleJobAge = roleJobAge;
    this.roleName = roleName;
    this.roleVoiceIntroduce = roleVoiceIntroduce;
    this.rvRoleTag = rvRoleTag;
    this.vTopMask = vTopMask;
    this.voiceDuration = voiceDuration;
    this.voiceIc = voiceIc;
  }

  @NonNull
  public static AiRoleItemFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks start with ai_avatar. If both ai_avatar and voice_ic were missing, the message
      // would name only ai_avatar, because the first failure leaves the block.
      id = R.id.ai_avatar;
      ImageView aiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aiAvatar == null) {
        break missingId;
      }

      id = R.id.ai_cover;
      FullImage aiCover = ViewBindings.findChildViewById(rootView, id);
      if (aiCover == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.role_desc;
      TextView roleDesc = ViewBindings.findChildViewById(rootView, id);
      if (roleDesc == null) {
        break missingId;
      }

      id = R.id.role_gender;
      ImageView roleGender = ViewBindings.findChildViewById(rootView, id);
      if (roleGender == null) {
        break missingId;
      }

      id = R.id.role_job_age;
      TextView roleJobAge = ViewBindings.findChildViewById(rootView, id);
      if (roleJobAge == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.role_voice_introduce;
      LinearLayout roleVoiceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (roleVoiceIntroduce == null) {
        break missingId;
      }

      id = R.id.rv_role_tag;
      // Only the presence of the RecyclerView is checked. No adapter or layout manager is set
      // here, so whoever uses the binding has to configure them.
      RecyclerView rvRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleTag == null) {
        break missingId;
      }

      id = R.id.v_top_mask;
      ImageView vTopMask = ViewBindings.findChildViewById(rootView, id);
      if (vTopMask == null) {
        break missingId;
      }

      id = R.id.voice_duration;
      TextView voiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.voice_ic;
      ImageView voiceIc = ViewBindings.findChildViewById(rootView, id);
      if (voiceIc == null) {
        break missingId;
      }

      // Reaching this point means all twelve lookups returned views. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AiRoleItemFragmentBinding((ConstraintLayout) rootView, aiAvatar, aiCover,
          blurView, roleDesc, roleGender, roleJobAge, roleName, roleVoiceIntroduce, rvRoleTag,
          vTopMask, voiceDuration, voiceIc);
    }
    // Gives the full name, for example "com.seltanix.weibu:id/blur_view", so the message points at
    // the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
