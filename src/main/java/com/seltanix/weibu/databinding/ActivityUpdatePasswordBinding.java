/*
 * Maps the activity_update_password layout onto thirteen typed fields: a submit button, four
 * MyEditText inputs, an image and seven text views. Callers either inflate the layout, which then
 * delegates to bind, or call bind directly on a view already inflated from it. bind resolves every
 * field before constructing, so a returned binding never holds a null field, and the instance
 * keeps no other state.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final MyEditText etAccount;

  @NonNull
  public final MyEditText etCode;

  @NonNull
  public final MyEditText etPwd;

  @NonNull
  public final MyEditText etPwd2;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvPwdTitle2;

  @NonNull
  public final TextView tvZhTitle;

  /**
   * Private, so every instance comes from bind after all thirteen lookups succeeded; it stores the
   * arguments as given, without checks.
   */
  private ActivityUpdatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull MyEditText etAccount, @NonNull MyEditText etCode,
      @NonNull MyEditText etPwd, @NonNull MyEditText etPwd2, @NonNull ImageView ivFind,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvGetCode, @NonNull TextView tvPhone,
      @NonNull TextView tvPwdTip, @NonNull TextView tvPwdTitle, @NonNull TextView tvPwdTitle2,
      @NonNull TextView tvZhTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivFind = ivFind;
    this.tvCodeTitle = tvCodeTitle;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvPwdTip = tvPwdTip;
    this.tvPwdTitle = tvPwdTitle;
    this.tvPwdTitle2 = tvPwdTitle2;
    this.tvZhTitle = tvZhTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, leaving the caller to place
   * getRoot() into a window or hierarchy.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams are generated for the root. Attaching inside inflate
    // would make it return parent, so attachment is done separately with addView before binding.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups run in declaration order from btnSubmit to tvZhTitle, and the first that
   * returns null stops the rest. A layout lacking both etCode and tvPhone therefore reports only
   * etCode.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.etCode;
      MyEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPwd;
      MyEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwd2;
      MyEditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.ivFind;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.tvCodeTitle;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.tvPwdTitle2;
      TextView tvPwdTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle2 == null) {
        break missingId;
      }

      id = R.id.tvZhTitle;
      TextView tvZhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the root view to be a
      // RelativeLayout, matching the return type of getRoot.
      return new ActivityUpdatePasswordBinding((RelativeLayout) rootView, btnSubmit, etAccount,
          etCode, etPwd, etPwd2, ivFind, tvCodeTitle, tvGetCode, tvPhone, tvPwdTip, tvPwdTitle,
          tvPwdTitle2, tvZhTitle);
    }
    // Turns the id left in place by the break into its full resource name, so the
    // NullPointerException names the view; in the case above the message ends in id/etCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
