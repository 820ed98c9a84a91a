/*
 * Holds typed references to the views of the activity_setting_pwd layout: a RelativeLayout root, a
 * TileButton, two MyEditText fields, two ImageViews and five TextViews. inflate builds the view
 * tree from the layout and passes it to bind, and callers that already have the tree call bind
 * directly. bind finds the ten child views by id in a fixed order and calls the private
 * constructor only when none is missing, so every public field of a built binding is non-null.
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

public final class ActivitySettingPwdBinding implements ViewBinding {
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
  public final TextView tvHy;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvZhTitle;

  private ActivitySettingPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull MyEditText etAccount, @NonNull MyEditText etPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivWelcomeBg, @NonNull TextView tvHy,
      @NonNull TextView tvPwdTip, @NonNull TextView tvPwdTitle, @NonNull TextView tvT,
      @NonNull TextView tvZhTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivWelcomeBg = ivWelcomeBg;
    this.tvHy = tvHy;
    this.tvPwdTip = tvPwdTip;
    this.tvPwdTitle = tvPwdTitle;
    this.tvT = tvT;
    this.tvZhTitle = tvZhTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Passing parent still
    // lets it give the root layout parameters of the parent's type, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before the null check, and a null result leaves the block
    // at once. The lines after the block therefore know which view failed, and later lookups are
    // skipped.
    missingId: {
      id = R.id.btnSubmit;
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

      id = R.id.tvHy;
      TextView tvHy = ViewBindings.findChildViewById(rootView, id);
      if (tvHy == null) {
        break missingId;
      }

      id = R.id.tvPwdTip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tvPwdTitle;
      TextView tvPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      id = R.id.tvT;
      TextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tvZhTitle;
      TextView tvZhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if bind is
      // handed a root that is not a RelativeLayout.
      return new ActivitySettingPwdBinding((RelativeLayout) rootView, btnSubmit, etAccount, etPwd,
          ivBack, ivWelcomeBg, tvHy, tvPwdTip, tvPwdTitle, tvT, tvZhTitle);
    }
    // Example: if etPwd is absent, the btnSubmit and etAccount already found are dropped and id
    // still equals R.id.etPwd. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
