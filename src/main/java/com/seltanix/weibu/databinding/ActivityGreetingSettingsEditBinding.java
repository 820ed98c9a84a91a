/*
 * Binds the views of the activity_greeting_settings_edit layout to typed final fields so that
 * callers can reach them without repeated lookups. Both inflate overloads create the layout and
 * hand its root to bind. bind looks up fifteen required child IDs in a fixed order. It either
 * builds the binding or throws, naming the first ID it could not find. The root must be a
 * RelativeLayout, and each field is set once in the constructor and never changes.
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
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.CircleProgressBar;
import com.seltanix.weibu.common.view.FitImageView;

public final class ActivityGreetingSettingsEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final MyEditText etSignature;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final FitImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView tvCxlz;

  @NonNull
  public final TextView tvGxqm;

  @NonNull
  public final TextView tvLy;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTp;

  /**
   * Held as a RelativeLayout even though its name starts with tv, so code that treats it as a
   * TextView will not compile.
   */
  @NonNull
  public final RelativeLayout tvYy;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityGreetingSettingsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull MyEditText etSignature,
      @NonNull ImageView ivDelete, @NonNull FitImageView ivHead, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivVoice, @NonNull RelativeLayout rlSign, @NonNull TextView tvCxlz,
      @NonNull TextView tvGxqm, @NonNull TextView tvLy, @NonNull TextView tvTextNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTipMsg, @NonNull TextView tvTp,
      @NonNull RelativeLayout tvYy) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.etSignature = etSignature;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.ivVoice = ivVoice;
    this.rlSign = rlSign;
    this.tvCxlz = tvCxlz;
    this.tvGxqm = tvGxqm;
    this.tvLy = tvLy;
    this.tvTextNumber = tvTextNumber;
    this.tvTime = tvTime;
    this.tvTipMsg = tvTipMsg;
    this.tvTp = tvTp;
    this.tvYy = tvYy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGreetingSettingsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root afterwards, so parent still supplies
   * layout params when one is given. Passing true for attachToParent requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityGreetingSettingsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_greeting_settings_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated and casts rootView to RelativeLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  public static ActivityGreetingSettingsEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still holds the one that
      // was not found.
      id = R.id.circleProgress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.etSignature;
      MyEditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHead;
      FitImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rlSign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.tvCxlz;
      TextView tvCxlz = ViewBindings.findChildViewById(rootView, id);
      if (tvCxlz == null) {
        break missingId;
      }

      id = R.id.tvGxqm;
      TextView tvGxqm = ViewBindings.findChildViewById(rootView, id);
      if (tvGxqm == null) {
        break missingId;
      }

      id = R.id.tvLy;
      TextView tvLy = ViewBindings.findChildViewById(rootView, id);
      if (tvLy == null) {
        break missingId;
      }

      id = R.id.tvTextNumber;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      id = R.id.tvTp;
      TextView tvTp = ViewBindings.findChildViewById(rootView, id);
      if (tvTp == null) {
        break missingId;
      }

      id = R.id.tvYy;
      RelativeLayout tvYy = ViewBindings.findChildViewById(rootView, id);
      if (tvYy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, and the order of the arguments must match
      // the constructor's parameter order.
      return new ActivityGreetingSettingsEditBinding((RelativeLayout) rootView, circleProgress,
          etSignature, ivDelete, ivHead, ivPhoto, ivVoice, rlSign, tvCxlz, tvGxqm, tvLy,
          tvTextNumber, tvTime, tvTipMsg, tvTp, tvYy);
    }
    // getResourceName turns the int into a readable name of the form package:id/entry. If ivVoice
    // and tvTp are both missing, only ivVoice is reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
