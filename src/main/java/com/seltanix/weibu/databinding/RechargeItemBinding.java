/*
 * Binds the recharge_item layout, a RelativeLayout holding three TextViews and two ImageViews, to
 * final fields. The inflate overloads build the tree and pass it to bind. bind looks up each child
 * by id in field order and constructs the binding only when all five exist. If any child is
 * absent, a NullPointerException reports the first missing id. btnJg is bound as a TextView, so
 * only TextView methods reach it without a cast.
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

public final class RechargeItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout. bind enforces the type through its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnJg;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ImageView ivBeike;

  @NonNull
  public final TextView tvHandsel;

  @NonNull
  public final TextView tvName;

  private RechargeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnJg,
      @NonNull ImageView gifView, @NonNull ImageView ivBeike, @NonNull TextView tvHandsel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnJg = btnJg;
    this.gifView = gifView;
    this.ivBeike = ivBeike;
    this.tvHandsel = tvHandsel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. If attachToParent is true, the
    // view is added afterwards, so a non-null parent is then required.
    View root = inflater.inflate(R.layout.recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups stop at the first missing child. For example, if btnJg and gifView exist but ivBeike
    // does not, id stays at R.id.ivBeike and the last two are never searched.
    missingId: {
      id = R.id.btnJg;
      TextView btnJg = ViewBindings.findChildViewById(rootView, id);
      if (btnJg == null) {
        break missingId;
      }

      id = R.id.gifView;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.ivBeike;
      ImageView ivBeike = ViewBindings.findChildViewById(rootView, id);
      if (ivBeike == null) {
        break missingId;
      }

      id = R.id.tvHandsel;
      TextView tvHandsel = ViewBindings.findChildViewById(rootView, id);
      if (tvHandsel == null) {
        break missingId;
      }

      // This field is found under the snake-case id tv_name, so the layout must use that exact id.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five children exist. A root that is not a RelativeLayout fails this
      // cast with a ClassCastException.
      return new RechargeItemBinding((RelativeLayout) rootView, btnJg, gifView, ivBeike, tvHandsel,
          tvName);
    }
    // The resource name of the id from the failed step, in package:id/entry form, becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
