/*
 * Binds the profile editing layout: six text views, one image view and five RelativeLayout rows
 * under a RelativeLayout root. bind walks twelve child lookups in a fixed order and throws a
 * NullPointerException naming the ID of the first one that returns null. The root itself becomes
 * both rootView and elv. inflate wraps layout inflation around bind, and the one-argument overload
 * inflates without a parent or attachment. The private constructor only stores references, so bind
 * is the single place where each view's presence and type are checked.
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

public final class ActivityInformationEditingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateLabel;

  /**
   * This is not a child: bind assigns the root view here, so elv and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout elv;

  @NonNull
  public final ImageView friendIconImage;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView tvEditHead;

  @NonNull
  public final TextView tvUsername;

  /**
   * The argument order must match the call at the end of bind. Several parameters share a type, so
   * a swapped pair would still compile and bind the wrong views.
   */
  private ActivityInformationEditingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateLabel, @NonNull RelativeLayout elv,
      @NonNull ImageView friendIconImage, @NonNull TextView idNumber, @NonNull TextView nickName,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlId,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlPhoneNumber,
      @NonNull RelativeLayout rlSex, @NonNull TextView sex, @NonNull TextView tvEditHead,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.elv = elv;
    this.friendIconImage = friendIconImage;
    this.idNumber = idNumber;
    this.nickName = nickName;
    this.rlHead = rlHead;
    this.rlId = rlId;
    this.rlNickName = rlNickName;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlSex = rlSex;
    this.sex = sex;
    this.tvEditHead = tvEditHead;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when a parent is given. Attachment, if
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_information_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationEditingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed. For
    // example, if rlId is absent, the message names rlId even though dateLabel through rlHead were
    // found.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because child lookups search only below the root.
      // This cast, like the one at the constructor call, needs a RelativeLayout root.
      RelativeLayout elv = (RelativeLayout) rootView;

      id = R.id.friendIconImage;
      ImageView friendIconImage = ViewBindings.findChildViewById(rootView, id);
      if (friendIconImage == null) {
        break missingId;
      }

      id = R.id.idNumber;
      TextView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlId;
      RelativeLayout rlId = ViewBindings.findChildViewById(rootView, id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rlNickName;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rlPhoneNumber;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rlSex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tvEditHead;
      TextView tvEditHead = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHead == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityInformationEditingBinding((RelativeLayout) rootView, dateLabel, elv,
          friendIconImage, idNumber, nickName, rlHead, rlId, rlNickName, rlPhoneNumber, rlSex, sex,
          tvEditHead, tvUsername);
    }
    // This is reached only through a break, since a successful run returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
