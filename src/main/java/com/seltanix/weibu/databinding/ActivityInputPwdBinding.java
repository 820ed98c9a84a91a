/*
 * Holds typed references to the views of the activity_input_pwd layout, so callers can reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind on a root view they already hold. bind
 * looks up each required child by id in a fixed order. It either returns an instance whose public
 * fields are all non-null or throws. The fields are final and set once, and the instance keeps no
 * other state.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityInputPwdBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, which is the same object passed to bind; it is private
   * and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivFind2;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlPwd2;

  @NonNull
  public final TextView tvPwdErrorTip;

  @NonNull
  public final TextView tvPwdErrorTip2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityInputPwdBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull EditText etPwd, @NonNull EditText etPwd2, @NonNull ImageView ivBack,
      @NonNull ImageView ivFind, @NonNull ImageView ivFind2, @NonNull ImageView ivWelcomeBg,
      @NonNull RelativeLayout rlPwd, @NonNull RelativeLayout rlPwd2,
      @NonNull TextView tvPwdErrorTip, @NonNull TextView tvPwdErrorTip2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivBack = ivBack;
    this.ivFind = ivFind;
    this.ivFind2 = ivFind2;
    this.ivWelcomeBg = ivWelcomeBg;
    this.rlPwd = rlPwd;
    this.rlPwd2 = rlPwd2;
    this.tvPwdErrorTip = tvPwdErrorTip;
    this.tvPwdErrorTip2 = tvPwdErrorTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params suit that container; attachToRoot is always
    // false, so inflate returns the layout's own root rather than parent, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_input_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPwdBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any lookup that finds nothing breaks out to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below rootView and returns null when no view has this id; the
      // implicit cast to TileButton throws ClassCastException if a different view type carries it.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFind;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.ivFind2;
      ImageView ivFind2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFind2 == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.rlPwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rlPwd2;
      RelativeLayout rlPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd2 == null) {
        break missingId;
      }

      id = R.id.tvPwdErrorTip;
      TextView tvPwdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdErrorTip == null) {
        break missingId;
      }

      id = R.id.tvPwdErrorTip2;
      TextView tvPwdErrorTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdErrorTip2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the inflated root to be
      // a RelativeLayout.
      return new ActivityInputPwdBinding((RelativeLayout) rootView, btnSubmit, etPwd, etPwd2,
          ivBack, ivFind, ivFind2, ivWelcomeBg, rlPwd, rlPwd2, tvPwdErrorTip, tvPwdErrorTip2,
          tvTitle);
    }
    // Converts the failing integer id into its full resource name for the message. Because the
    // checks run in order, if both etPwd2 and tvTitle are missing, only etPwd2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means a layout lacking any required view is caught before a field
    // could be used as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
