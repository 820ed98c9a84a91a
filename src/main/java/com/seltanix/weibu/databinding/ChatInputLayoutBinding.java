/*
 * Binds the chat_input_layout layout, whose root is a LinearLayout, to typed fields for its
 * TIMMentionEditText, two Buttons, the llMore and more_groups containers, and thirteen ImageViews.
 * Its fields match those of ChatInputIcLayoutBinding, except that kf_xc_btn takes the place of
 * ivSwitchSuo. The inflate overloads inflate the layout and call bind; bind can also be used on a
 * root inflated elsewhere. bind resolves all eighteen children in a fixed order and either builds
 * the binding or throws naming the first missing id. An existing binding therefore has every field
 * set, and the fields are final.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.layout.input.TIMMentionEditText;

public final class ChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final Button chatVoiceInput;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final ImageView ivCameraSuo;

  @NonNull
  public final ImageView ivPhotoSuo;

  @NonNull
  public final ImageView ivVoiceSuo;

  @NonNull
  public final ImageView ivYxSuo;

  /**
   * Bound only in this layout's binding. A root from chat_input_ic_layout lacks kf_xc_btn, so bind
   * would throw there.
   */
  @NonNull
  public final ImageView kfXcBtn;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ImageView voiceInputCamera;

  @NonNull
  public final ImageView voiceInputGift;

  @NonNull
  public final ImageView voiceInputPhoto;

  @NonNull
  public final ImageView voiceInputSwitch;

  @NonNull
  public final ImageView voiceInputVoice;

  @NonNull
  public final ImageView voiceInputYx;

  /**
   * Parameters are positional, and thirteen of them are ImageView. A swapped pair in the call from
   * bind compiles and silently wires the wrong views.
   */
  private ChatInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull Button chatVoiceInput,
      @NonNull ImageView faceBtn, @NonNull ImageView ivCameraSuo, @NonNull ImageView ivPhotoSuo,
      @NonNull ImageView ivVoiceSuo, @NonNull ImageView ivYxSuo, @NonNull ImageView kfXcBtn,
      @NonNull LinearLayout llMore, @NonNull ImageView moreBtn,
      @NonNull RelativeLayout moreGroups, @NonNull Button sendBtn,
      @NonNull ImageView voiceInputCamera, @NonNull ImageView voiceInputGift,
      @NonNull ImageView voiceInputPhoto, @NonNull ImageView voiceInputSwitch,
      @NonNull ImageView voiceInputVoice, @NonNull ImageView voiceInputYx) {
    this.rootView = rootView;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceInput = chatVoiceInput;
    this.faceBtn = faceBtn;
    this.ivCameraSuo = ivCameraSuo;
    this.ivPhotoSuo = ivPhotoSuo;
    this.ivVoiceSuo = ivVoiceSuo;
    this.ivYxSuo = ivYxSuo;
    this.kfXcBtn = kfXcBtn;
    this.llMore = llMore;
    this.moreBtn = moreBtn;
    this.moreGroups = moreGroups;
    this.sendBtn = sendBtn;
    this.voiceInputCamera = voiceInputCamera;
    this.voiceInputGift = voiceInputGift;
    this.voiceInputPhoto = voiceInputPhoto;
    this.voiceInputSwitch = voiceInputSwitch;
    this.voiceInputVoice = voiceInputVoice;
    this.voiceInputYx = voiceInputYx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This root is the view to add to a hierarchy when the binding was inflated without attaching.
    return rootView;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout parameters from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout parameters. The manual addView
    // keeps the returned root as the layout's own LinearLayout. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each id is stored before its search, so on a break it names the first missing view in this
    // order. For example, if both face_btn and kf_xc_btn are absent, face_btn is reported.
    missingId: {
      id = R.id.chat_message_input;
      // The return type is inferred from this local, so a view with this id but of another class
      // throws ClassCastException instead of returning null.
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      Button chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.ivCameraSuo;
      ImageView ivCameraSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSuo == null) {
        break missingId;
      }

      id = R.id.ivPhotoSuo;
      ImageView ivPhotoSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSuo == null) {
        break missingId;
      }

      id = R.id.ivVoiceSuo;
      ImageView ivVoiceSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSuo == null) {
        break missingId;
      }

      id = R.id.ivYxSuo;
      ImageView ivYxSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivYxSuo == null) {
        break missingId;
      }

      // kf_xc_btn sits between ivYxSuo and llMore in the lookup order, which decides which id is
      // reported when several are missing.
      id = R.id.kf_xc_btn;
      ImageView kfXcBtn = ViewBindings.findChildViewById(rootView, id);
      if (kfXcBtn == null) {
        break missingId;
      }

      id = R.id.llMore;
      // llMore must be a LinearLayout and more_groups below a RelativeLayout. Changing either in
      // the layout requires changing the field, the constructor and this lookup.
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.voice_input_camera;
      ImageView voiceInputCamera = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputCamera == null) {
        break missingId;
      }

      id = R.id.voice_input_gift;
      ImageView voiceInputGift = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputGift == null) {
        break missingId;
      }

      id = R.id.voice_input_photo;
      ImageView voiceInputPhoto = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputPhoto == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      ImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      id = R.id.voice_input_voice;
      ImageView voiceInputVoice = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputVoice == null) {
        break missingId;
      }

      // voice_input_yx is checked last; reaching the return means every lookup succeeded.
      id = R.id.voice_input_yx;
      ImageView voiceInputYx = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputYx == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException. The arguments must follow
      // the constructor's parameter order, with kfXcBtn after ivYxSuo.
      return new ChatInputLayoutBinding((LinearLayout) rootView, chatMessageInput, chatVoiceInput,
          faceBtn, ivCameraSuo, ivPhotoSuo, ivVoiceSuo, ivYxSuo, kfXcBtn, llMore, moreBtn,
          moreGroups, sendBtn, voiceInputCamera, voiceInputGift, voiceInputPhoto, voiceInputSwitch,
          voiceInputVoice, voiceInputYx);
    }
    // getResourceName converts the failing id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
