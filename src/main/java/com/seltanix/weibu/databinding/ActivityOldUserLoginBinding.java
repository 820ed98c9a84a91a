/*
 * Binds the activity_old_user_login layout: a RelativeLayout root holding a TileButton, two
 * MyEditText fields, two ImageViews and four TextViews. Each inflate overload inflates the layout
 * and hands its root to bind. bind finds the nine children by ID in a fixed sequence. Any child
 * that cannot be found makes bind throw instead of returning a partial object. The private
 * constructor is reached only from bind, so every stored reference is non-null and final.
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
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityOldUserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final MyEditText etAccount;

  @NonNull
  public final MyEditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final TextView tvAccountReport;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvT;

  @NonNull
  public static ActivityOldUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root is left detached and gets
    // no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so inflate returns the layout's own root. When attachToRoot is
    // true, inflate returns parent, which would break the lookups in bind.
    View root = inflater.inflate(R.layout.activity_old_user_login, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Always returns the root stored by the constructor.
    return rootView;
  }

  private ActivityOldUserLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull MyEditText etAccount, @NonNull MyEditText etPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivWelcomeBg,
      @NonNull TextView tvAccountReport, @NonNull TextView tvAccountTip, @NonNull TextView tvHy,
      @NonNull TextView tvT) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivWelcomeBg = ivWelcomeBg;
    this.tvAccountReport = tvAccountReport;
    this.tvAccountTip = tvAccountTip;
    this.tvHy = tvHy;
    this.tvT = tvT;
  }

  @NonNull
  public static ActivityOldUserLoginBinding bind(@NonNull View rootView) {
    // Tracks which ID is being resolved, so a failed lookup leaves the exact missing ID here for
    // the error below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Checks run strictly in order, and the first null ends them. The remaining fields are never
      // looked up in that case.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAccount;
      MyEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      // Example: if btnSubmit and etAccount resolve but etPwd does not, control breaks here with
      // id set to R.id.etPwd. The six later lookups are skipped.
      MyEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.tvAccountReport;
      TextView tvAccountReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountReport == null) {
        break missingId;
      }

      id = R.id.tvAccountTip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tvHy;
      TextView tvHy = ViewBindings.findChildViewById(rootView, id);
      if (tvHy == null) {
        break missingId;
      }

      id = R.id.tvT;
      // Last of the nine checks. Passing it means every required view was found.
      TextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout. Otherwise it builds a
      // binding whose fields are all non-null.
      return new ActivityOldUserLoginBinding((RelativeLayout) rootView, btnSubmit, etAccount, etPwd,
          ivBack, ivWelcomeBg, tvAccountReport, tvAccountTip, tvHy, tvT);
    }
    // Converts the recorded ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
