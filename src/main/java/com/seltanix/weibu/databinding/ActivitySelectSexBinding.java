/*
 * Gives typed, non-null references to the views of the activity_select_sex layout so callers do
 * not look each one up by id. Either inflate overload builds the view tree and passes its root to
 * bind; bind finds every required child by id and hands them all to the private constructor.
 * getRoot then returns that same root. The root must be a RelativeLayout and all fifteen ids must
 * be found under it, or bind throws before any binding exists. Every field is final and set once,
 * so one binding always describes exactly one inflated tree.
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
import com.seltanix.weibu.common.view.FitWidthImageView;

public final class ActivitySelectSexBinding implements ViewBinding {
  /**
   * The layout's top view, which is the same object passed to bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as FitWidthImageView, so the view found at this id must be that class; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FitWidthImageView ivBgTopBar;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivSexBg;

  @NonNull
  public final ImageView ivSexChoose;

  @NonNull
  public final ImageView ivSexNv;

  @NonNull
  public final ImageView ivSexNvBg;

  @NonNull
  public final RelativeLayout rlNextStep;

  @NonNull
  public final RelativeLayout rlSexChoose;

  @NonNull
  public final RelativeLayout rlSexNv;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSexChooseName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipDesc;

  @NonNull
  public final TextView tvTitleName;

  private ActivitySelectSexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull FitWidthImageView ivBgTopBar, @NonNull ImageView ivPageBg,
      @NonNull ImageView ivSexBg, @NonNull ImageView ivSexChoose, @NonNull ImageView ivSexNv,
      @NonNull ImageView ivSexNvBg, @NonNull RelativeLayout rlNextStep,
      @NonNull RelativeLayout rlSexChoose, @NonNull RelativeLayout rlSexNv,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSexChooseName, @NonNull TextView tvTip,
      @NonNull TextView tvTipDesc, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBgTopBar = ivBgTopBar;
    this.ivPageBg = ivPageBg;
    this.ivSexBg = ivSexBg;
    this.ivSexChoose = ivSexChoose;
    this.ivSexNv = ivSexNv;
    this.ivSexNvBg = ivSexNvBg;
    this.rlNextStep = rlNextStep;
    this.rlSexChoose = rlSexChoose;
    this.rlSexNv = rlSexNv;
    this.rlTitle = rlTitle;
    this.tvSexChooseName = tvSexChooseName;
    this.tvTip = tvTip;
    this.tvTipDesc = tvTipDesc;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Returns the layout's top view, the one to pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root has no parent to build LayoutParams from, so its layout_*
   * attributes are not applied until something adds it to a container.
   */
  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with attachToRoot true, LayoutInflater.inflate returns the parent
    // instead of the new root, and bind needs the new root; parent is still given so the root gets
    // LayoutParams matching it.
    View root = inflater.inflate(R.layout.activity_select_sex, parent, false);
    // Adding is done by hand after inflating; attachToParent true with a null parent makes
    // parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, checking the ids in field order;
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static ActivitySelectSexBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if ivSexChoose is absent, the four earlier lookups succeed, id holds
    // R.id.ivSexChoose at the break, and the later ids are never checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgTopBar;
      FitWidthImageView ivBgTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTopBar == null) {
        break missingId;
      }

      id = R.id.ivPageBg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.ivSexBg;
      ImageView ivSexBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSexBg == null) {
        break missingId;
      }

      id = R.id.ivSexChoose;
      ImageView ivSexChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivSexChoose == null) {
        break missingId;
      }

      id = R.id.ivSexNv;
      ImageView ivSexNv = ViewBindings.findChildViewById(rootView, id);
      if (ivSexNv == null) {
        break missingId;
      }

      id = R.id.ivSexNvBg;
      ImageView ivSexNvBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSexNvBg == null) {
        break missingId;
      }

      id = R.id.rlNextStep;
      RelativeLayout rlNextStep = ViewBindings.findChildViewById(rootView, id);
      if (rlNextStep == null) {
        break missingId;
      }

      id = R.id.rlSexChoose;
      RelativeLayout rlSexChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlSexChoose == null) {
        break missingId;
      }

      id = R.id.rlSexNv;
      RelativeLayout rlSexNv = ViewBindings.findChildViewById(rootView, id);
      if (rlSexNv == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvSexChooseName;
      TextView tvSexChooseName = ViewBindings.findChildViewById(rootView, id);
      if (tvSexChooseName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipDesc;
      TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new ActivitySelectSexBinding((RelativeLayout) rootView, ivBack, ivBgTopBar, ivPageBg,
          ivSexBg, ivSexChoose, ivSexNv, ivSexNvBg, rlNextStep, rlSexChoose, rlSexNv, rlTitle,
          tvSexChooseName, tvTip, tvTipDesc, tvTitleName);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
