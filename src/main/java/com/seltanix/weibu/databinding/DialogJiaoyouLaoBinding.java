/*
 * Inflates the dialog_jiaoyou_lao layout and binds its LinearLayout root and ten views inside it
 * to final fields: four ImageViews, one RelativeLayout and five TextViews. The inflate overloads
 * create the root and pass it to bind, which looks up the ten ids in a fixed order. Only when
 * every lookup succeeds does it call the private constructor; otherwise it throws naming the first
 * absent id.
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

import com.seltanix.weibu.R;

public final class DialogJiaoyouLaoBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQuxiao;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTc;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGm;

  @NonNull
  public final TextView tvJx;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvXz;

  private DialogJiaoyouLaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivQuxiao, @NonNull ImageView ivSex, @NonNull ImageView ivTc,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvGm, @NonNull TextView tvJx,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvXz) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivQuxiao = ivQuxiao;
    this.ivSex = ivSex;
    this.ivTc = ivTc;
    this.rlContent = rlContent;
    this.tvGm = tvGm;
    this.tvJx = tvJx;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvXz = tvXz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiaoyouLaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiaoyouLaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so root is the layout's own root and
    // not parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_jiaoyou_lao, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiaoyouLaoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order; if ivSex and tvXz are both absent the error names ivSex, the
      // earlier one.
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivQuxiao;
      ImageView ivQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxiao == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivTc;
      ImageView ivTc = ViewBindings.findChildViewById(rootView, id);
      if (ivTc == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvGm;
      TextView tvGm = ViewBindings.findChildViewById(rootView, id);
      if (tvGm == null) {
        break missingId;
      }

      id = R.id.tvJx;
      TextView tvJx = ViewBindings.findChildViewById(rootView, id);
      if (tvJx == null) {
        break missingId;
      }

      // The field tvMsg is bound to id tv_msg, not tvMsg. A missing view here is reported as
      // "com.seltanix.weibu:id/tv_msg".
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvXz;
      TextView tvXz = ViewBindings.findChildViewById(rootView, id);
      if (tvXz == null) {
        break missingId;
      }

      // The cast follows all ten lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new DialogJiaoyouLaoBinding((LinearLayout) rootView, ivHead, ivQuxiao, ivSex, ivTc,
          rlContent, tvGm, tvJx, tvMsg, tvName, tvXz);
    }
    // getResourceName gives the package-qualified name, so the message reads like
    // "com.seltanix.weibu:id/tvName" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so no method signature warns callers to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
