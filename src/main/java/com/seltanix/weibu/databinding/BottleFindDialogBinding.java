/*
 * Inflates or wraps the bottle_find_dialog layout and exposes 27 typed child views, including text
 * fields, images, four ConstraintLayout groups, a Lottie animation view and an SVGA player view.
 * Both inflate overloads end in bind. bind searches the root for each child ID in declaration
 * order and fails fast with a NullPointerException naming the first absent ID. Every successful
 * bind therefore yields an instance whose public fields are all final and non-null. The root
 * itself is reachable only through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottleFindDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView container;

  /**
   * This field is held only as a plain View, so the layout may give this ID any view class without
   * changing the binding; callers needing a specific type must cast it themselves.
   */
  @NonNull
  public final View content;

  @NonNull
  public final ImageView danmu;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout genderBg;

  @NonNull
  public final ImageView genderIc;

  /**
   * The four Group fields are ConstraintLayout helpers; setting visibility or elevation on one
   * applies it to every view that group references. Toggling one group can therefore show or hide
   * several other fields at once.
   */
  @NonNull
  public final Group groupBtnIc;

  @NonNull
  public final Group groupText;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupVoice;

  /**
   * This is a LottieAnimationView; the binding only looks it up and neither loads nor starts any
   * animation.
   */
  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView recordTime;

  /**
   * This player view comes from the SVGA library and, likewise, is only located here; loading and
   * playback are left to the caller.
   */
  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvKingCount;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView vKing;

  @NonNull
  public final ImageView vLeftBtnIc;

  @NonNull
  public final ImageView vPlay;

  @NonNull
  public final LinearLayout vRecordTime;

  @NonNull
  public final TextView vReply;

  @NonNull
  public final ImageView vRightBtnIc;

  /**
   * The constructor is private, so instances come only from bind. Its arguments follow the same
   * order as the lookups there. Many neighbouring parameters share a type, so a swapped pair would
   * still compile; keep the order aligned when adding a view.
   */
  private BottleFindDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView avatar, @NonNull ImageView container, @NonNull View content,
      @NonNull ImageView danmu, @NonNull TextView desc, @NonNull LinearLayout genderBg,
      @NonNull ImageView genderIc, @NonNull Group groupBtnIc, @NonNull Group groupText,
      @NonNull Group groupTop, @NonNull Group groupVoice, @NonNull LottieAnimationView lavVoice,
      @NonNull TextView msg, @NonNull TextView nickname, @NonNull TextView recordTime,
      @NonNull SVGAImageView svga, @NonNull TextView title, @NonNull ImageView topImg,
      @NonNull TextView tvKingCount, @NonNull ImageView vClose, @NonNull TextView vKing,
      @NonNull ImageView vLeftBtnIc, @NonNull ImageView vPlay,
      @NonNull LinearLayout vRecordTime, @NonNull TextView vReply,
      @NonNull ImageView vRightBtnIc) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.container = container;
    this.content = content;
    this.danmu = danmu;
    this.desc = desc;
    this.genderBg = genderBg;
    this.genderIc = genderIc;
    this.groupBtnIc = groupBtnIc;
    this.groupText = groupText;
    this.groupTop = groupTop;
    this.groupVoice = groupVoice;
    this.lavVoice = lavVoice;
    this.msg = msg;
    this.nickname = nickname;
    this.recordTime = recordTime;
    this.svga = svga;
    this.title = title;
    this.topImg = topImg;
    this.tvKingCount = tvKingCount;
    this.vClose = vClose;
    this.vKing = vKing;
    this.vLeftBtnIc = vLeftBtnIc;
    this.vPlay = vPlay;
    this.vRecordTime = vRecordTime;
    this.vReply = vReply;
    this.vRightBtnIc = vRightBtnIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static BottleFindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottleFindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attachment is done by addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottle_find_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottleFindDialogBinding bind(@NonNull View rootView) {
    int id;
    // All 27 lookups sit in this labeled block. A null result breaks out with id still set to that
    // view's ID, and only a complete run reaches the constructor call.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this ID throws ClassCastException instead of taking the
      // missing-view path.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.danmu;
      ImageView danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.gender_bg;
      LinearLayout genderBg = ViewBindings.findChildViewById(rootView, id);
      if (genderBg == null) {
        break missingId;
      }

      id = R.id.gender_ic;
      ImageView genderIc = ViewBindings.findChildViewById(rootView, id);
      if (genderIc == null) {
        break missingId;
      }

      id = R.id.group_btn_ic;
      // A Group is itself a child view in the hierarchy, so it is found by ID exactly like the
      // views it controls.
      Group groupBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnIc == null) {
        break missingId;
      }

      id = R.id.group_text;
      Group groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.group_voice;
      Group groupVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupVoice == null) {
        break missingId;
      }

      id = R.id.lav_voice;
      LottieAnimationView lavVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavVoice == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Lookup order follows field order, not screen order. For example, if both tvKingCount and
      // v_play were absent, the error would name tvKingCount because it is searched first.
      id = R.id.tvKingCount;
      TextView tvKingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKingCount == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_king;
      TextView vKing = ViewBindings.findChildViewById(rootView, id);
      if (vKing == null) {
        break missingId;
      }

      id = R.id.v_left_btn_ic;
      ImageView vLeftBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBtnIc == null) {
        break missingId;
      }

      id = R.id.v_play;
      ImageView vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.v_record_time;
      LinearLayout vRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (vRecordTime == null) {
        break missingId;
      }

      id = R.id.v_reply;
      TextView vReply = ViewBindings.findChildViewById(rootView, id);
      if (vReply == null) {
        break missingId;
      }

      id = R.id.v_right_btn_ic;
      ImageView vRightBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (vRightBtnIc == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all 27 children were found.
      return new BottleFindDialogBinding((ConstraintLayout) rootView, age, avatar, container,
          content, danmu, desc, genderBg, genderIc, groupBtnIc, groupText, groupTop, groupVoice,
          lavVoice, msg, nickname, recordTime, svga, title, topImg, tvKingCount, vClose, vKing,
          vLeftBtnIc, vPlay, vRecordTime, vReply, vRightBtnIc);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a failure reads like
    // "Missing required view with ID: <package>:id/v_reply" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
