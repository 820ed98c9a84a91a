/*
 * Wraps the dialog_jiaoyou_tip layout, whose root is a LinearLayout, and exposes five typed
 * children, among them the CheckBox rbTip. inflate always delegates to bind, which resolves the
 * children in declaration order. It returns a complete instance or throws an exception naming the
 * first ID it could not find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogJiaoyouTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuxiao;

  @NonNull
  public final CheckBox rbTip;

  @NonNull
  public final TextView tvGm;

  @NonNull
  public final TextView tvMf;

  @NonNull
  public final TextView tvMsg;

  private DialogJiaoyouTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuxiao,
      @NonNull CheckBox rbTip, @NonNull TextView tvGm, @NonNull TextView tvMf,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivQuxiao = ivQuxiao;
    this.rbTip = rbTip;
    this.tvGm = tvGm;
    this.tvMf = tvMf;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiaoyouTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiaoyouTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means the result is the inflated root, not
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_jiaoyou_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiaoyouTipBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.ivQuxiao;
      ImageView ivQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxiao == null) {
        break missingId;
      }

      id = R.id.rbTip;
      // rbTip is typed CheckBox here, so a view with this ID of another type would throw
      // ClassCastException at this assignment instead of the missing-view error.
      CheckBox rbTip = ViewBindings.findChildViewById(rootView, id);
      if (rbTip == null) {
        break missingId;
      }

      id = R.id.tvGm;
      TextView tvGm = ViewBindings.findChildViewById(rootView, id);
      if (tvGm == null) {
        break missingId;
      }

      id = R.id.tvMf;
      TextView tvMf = ViewBindings.findChildViewById(rootView, id);
      if (tvMf == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every public
      // field be declared @NonNull.
      return new DialogJiaoyouTipBinding((LinearLayout) rootView, ivQuxiao, rbTip, tvGm, tvMf,
          tvMsg);
    }
    // id still holds the ID that failed. For example, if ivQuxiao and rbTip were found but tvGm
    // was not, id is R.id.tvGm and the message names tvGm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
