/*
 * Wraps an inflated audio call screen layout so callers reach its child views through typed fields
 * rather than repeated lookups. Instances come from inflate, which builds the layout and passes
 * its root to bind, or from bind directly on an existing view tree. bind looks up every required
 * id in a fixed order and stops at the first that is absent, throwing with that id's resource
 * name. The private constructor only stores what bind found, so a returned instance has every
 * field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.widget.GearSelectorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds references into one view tree; the fields are final, so a new tree needs a new bind call
 * rather than reuse of this object.
 */
public final class AiAudioCallAtyBinding implements ViewBinding {
  /**
   * The layout's outer view; bind casts it to ConstraintLayout, so the root of the bound tree must
   * be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiAvatar;

  @NonNull
  public final FitHeightImageView aiCover;

  @NonNull
  public final BlurView blurViewAutoControlTip;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final View controlCard;

  @NonNull
  public final CircleImageView deviceImg;

  @NonNull
  public final View deviceStatus;

  @NonNull
  public final GearSelectorView gear;

  @NonNull
  public final View guideMsg;

  @NonNull
  public final ImageView ivSpeaking;

  @NonNull
  public final LottieAnimationView lavLj;

  @NonNull
  public final LottieAnimationView lavLt;

  @NonNull
  public final LottieAnimationView lavSh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roleAge;

  @NonNull
  public final ImageView roleGender;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View topCard;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final LinearLayout vAnim;

  @NonNull
  public final ImageView vAuto;

  @NonNull
  public final ImageView vAutoSwitch;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vCc;

  @NonNull
  public final ImageView vCloseAutoControlTip;

  @NonNull
  public final ImageView vCloseControl;

  @NonNull
  public final LinearLayout vDeviceContainer;

  /**
   * A ConstraintLayout nested inside the layout, separate from rootView; getRoot returns the outer
   * one, not this.
   */
  @NonNull
  public final ConstraintLayout vDeviceControl;

  @NonNull
  public final ImageView vExpand;

  @NonNull
  public final ImageView vGoBottom;

  @NonNull
  public final ImageView vHangup;

  @NonNull
  public final ImageView vMenu;

  @NonNull
  public final ImageView vMic;

  @NonNull
  public final TextView vNoTimeTip;

  @NonNull
  public final TextView vRemainAudio;

  @NonNull
  public final ImageView vStore;

  @NonNull
  public final ImageView vTopMask;

  /**
   * Private, so bind is the only way in and the null checks there always run before any field is
   * set.
   */
  private AiAudioCallAtyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiAvatar,
      @NonNull FitHeightImageView aiCover, @NonNull BlurView blurViewAutoControlTip,
      @NonNull RecyclerView chatList, @NonNull View controlCard, @NonNull CircleImageView deviceImg,
      @NonNull View deviceStatus, @NonNull GearSelectorView gear, @NonNull View guideMsg,
      @NonNull ImageView ivSpeaking, @NonNull LottieAnimationView lavLj,
      @NonNull LottieAnimationView lavLt, @NonNull LottieAnimationView lavSh,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView roleAge,
      @NonNull ImageView roleGender, @NonNull TextView roleName, @NonNull RelativeLayout toolbar,
      @NonNull View topCard, @NonNull TextView tvStatus, @NonNull TextView tvVoice,
      @NonNull LinearLayout vAnim, @NonNull ImageView vAuto, @NonNull ImageView vAutoSwitch,
      @NonNull ImageView vBack, @NonNull ImageView vCc, @NonNull ImageView vCloseAutoControlTip,
      @NonNull ImageView vCloseControl, @NonNull LinearLayout vDeviceContainer,
      @NonNull ConstraintLayout vDeviceControl, @NonNull ImageView vExpand,
      @NonNull ImageView vGoBottom, @NonNull ImageView vHangup, @NonNull ImageView vMenu,
      @NonNull ImageView vMic, @NonNull TextView vNoTimeTip, @NonNull TextView vRemainAudio,
      @NonNull ImageView vStore, @NonNull ImageView vTopMask) {
    this.rootView = rootView;
    this.aiAvatar = aiAvatar;
    this.aiCover = aiCover;
    this.blurViewAutoControlTip = blurViewAutoControlTip;
    this.chatList = chatList;
    this.controlCard = controlCard;
    this.deviceImg = deviceImg;
    this.deviceStatus = deviceStatus;
    this.gear = gear;
    this.guideMsg = guideMsg;
    this.ivSpeaking = ivSpeaking;
    this.lavLj = lavLj;
    this.lavLt = lavLt;
    this.lavSh = lavSh;
    this.refreshLayout = refreshLayout;
    this.roleAge = roleAge;
    this.roleGender = roleGender;
    this.roleName = roleName;
    this.toolbar = toolbar;
    this.topCard = topCard;
    this.tvStatus = tvStatus;
    this.tvVoice = tvVoice;
    this.vAnim = vAnim;
    this.vAuto = vAuto;
    this.vAutoSwitch = vAutoSwitch;
    this.vBack = vBack;
    this.vCc = vCc;
    this.vCloseAutoControlTip = vCloseAutoControlTip;
    this.vCloseControl = vCloseControl;
    this.vDeviceContainer = vDeviceContainer;
    this.vDeviceControl = vDeviceControl;
    this.vExpand = vExpand;
    this.vGoBottom = vGoBottom;
    this.vHangup = vHangup;
    this.vMenu = vMenu;
    this.vMic = vMic;
    this.vNoTimeTip = vNoTimeTip;
    this.vRemainAudio = vRemainAudio;
    this.vStore = vStore;
    this.vTopMask = vTopMask;
  }

  /**
   * Satisfies ViewBinding by handing back the same root that was passed to bind, typed as
   * ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * parent layout params until the caller adds it somewhere.
   */
  @NonNull
  public static AiAudioCallAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout params for the root; attachToParent decides whether
   * the root is also added to it. Passing true with a null parent makes the addView call throw
   * NullPointerException.
   */
  @NonNull
  public static AiAudioCallAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root,
    // which bind needs to cast; attaching, if asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.ai_audio_call_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here with the exception from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree built elsewhere, for example by setContentView or an adapter, as long as
   * its root is a ConstraintLayout holding every required id.
   */
  @NonNull
  public static AiAudioCallAtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported: if both chatList and v_mic were absent,
    // the message names chatList because it is checked first.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      id = R.id.ai_avatar;
      ImageView aiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aiAvatar == null) {
        break missingId;
      }

      id = R.id.ai_cover;
      FitHeightImageView aiCover = ViewBindings.findChildViewById(rootView, id);
      if (aiCover == null) {
        break missingId;
      }

      id = R.id.blur_view_auto_control_tip;
      BlurView blurViewAutoControlTip = ViewBindings.findChildViewById(rootView, id);
      if (blurViewAutoControlTip == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.control_card;
      View controlCard = ViewBindings.findChildViewById(rootView, id);
      if (controlCard == null) {
        break missingId;
      }

      id = R.id.device_img;
      CircleImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_status;
      View deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.gear;
      GearSelectorView gear = ViewBindings.findChildViewById(rootView, id);
      if (gear == null) {
        break missingId;
      }

      id = R.id.guide_msg;
      View guideMsg = ViewBindings.findChildViewById(rootView, id);
      if (guideMsg == null) {
        break missingId;
      }

      id = R.id.iv_speaking;
      ImageView ivSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaking == null) {
        break missingId;
      }

      // The three LottieAnimationView fields are looked up in the order lavLj, lavLt, lavSh; their
      // types are not checked at runtime beyond the assignment.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.top_card;
      View topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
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

      id = R.id.v_anim;
      LinearLayout vAnim = ViewBindings.findChildViewById(rootView, id);
      if (vAnim == null) {
        break missingId;
      }

      id = R.id.v_auto;
      ImageView vAuto = ViewBindings.findChildViewById(rootView, id);
      if (vAuto == null) {
        break missingId;
      }

      id = R.id.v_auto_switch;
      ImageView vAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vAutoSwitch == null) {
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

      id = R.id.v_close_auto_control_tip;
      ImageView vCloseAutoControlTip = ViewBindings.findChildViewById(rootView, id);
      if (vCloseAutoControlTip == null) {
        break missingId;
      }

      id = R.id.v_close_control;
      ImageView vCloseControl = ViewBindings.findChildViewById(rootView, id);
      if (vCloseControl == null) {
        break missingId;
      }

      id = R.id.v_device_container;
      LinearLayout vDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceContainer == null) {
        break missingId;
      }

      id = R.id.v_device_control;
      ConstraintLayout vDeviceControl = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceControl == null) {
        break missingId;
      }

      id = R.id.v_expand;
      ImageView vExpand = ViewBindings.findChildViewById(rootView, id);
      if (vExpand == null) {
        break missingId;
      }

      id = R.id.v_go_bottom;
      ImageView vGoBottom = ViewBindings.findChildViewById(rootView, id);
      if (vGoBottom == null) {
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

      id = R.id.v_no_time_tip;
      TextView vNoTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (vNoTimeTip == null) {
        break missingId;
      }

      id = R.id.v_remain_audio;
      TextView vRemainAudio = ViewBindings.findChildViewById(rootView, id);
      if (vRemainAudio == null) {
        break missingId;
      }

      id = R.id.v_store;
      ImageView vStore = ViewBindings.findChildViewById(rootView, id);
      if (vStore == null) {
        break missingId;
      }

      // This is the final check; reaching past it means every required view was found.
      id = R.id.v_top_mask;
      ImageView vTopMask = ViewBindings.findChildViewById(rootView, id);
      if (vTopMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is some other type, even when all children
      // were found.
      return new AiAudioCallAtyBinding((ConstraintLayout) rootView, aiAvatar, aiCover,
          blurViewAutoControlTip, chatList, controlCard, deviceImg, deviceStatus, gear, guideMsg,
          ivSpeaking, lavLj, lavLt, lavSh, refreshLayout, roleAge, roleGender, roleName, toolbar,
          topCard, tvStatus, tvVoice, vAnim, vAuto, vAutoSwitch, vBack, vCc, vCloseAutoControlTip,
          vCloseControl, vDeviceContainer, vDeviceControl, vExpand, vGoBottom, vHangup, vMenu, vMic,
          vNoTimeTip, vRemainAudio, vStore, vTopMask);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so callers of bind and
    // inflate never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
