/*
 * Wraps the password retrieval layout as a RelativeLayout root plus fifteen typed child views: one
 * TileButton, four MyEditText inputs, two ImageViews and eight TextViews. inflate produces a root
 * that is detached or attached by hand, then delegates to bind. bind resolves the children by id
 * in declaration order. It returns a complete binding, or throws with the name of the first id it
 * cannot find. Only the final references are kept, so a binding stays tied to the one tree it was
 * built from.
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

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  /**
   * The four inputs use the project's MyEditText type, so the layout must declare that class or a
   * subclass at these ids, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MyEditText etAccount;

  @NonNull
  public final MyEditText etCode;

  @NonNull
  public final MyEditText etPwd;

  @NonNull
  public final MyEditText etPwd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvPwdTitle2;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvZhTitle;

  /**
   * Argument order must match the return in bind; the eight TextView parameters share a type, so a
   * swap among them would compile and bind the wrong labels.
   */
  private ActivityRetrievePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull MyEditText etAccount, @NonNull MyEditText etCode,
      @NonNull MyEditText etPwd, @NonNull MyEditText etPwd2, @NonNull ImageView ivBack,
      @NonNull ImageView ivWelcomeBg, @NonNull TextView tvCodeTitle, @NonNull TextView tvGetCode,
      @NonNull TextView tvHy, @NonNull TextView tvPwdTip, @NonNull TextView tvPwdTitle,
      @NonNull TextView tvPwdTitle2, @NonNull TextView tvT, @NonNull TextView tvZhTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivBack = ivBack;
    this.ivWelcomeBg = ivWelcomeBg;
    this.tvCodeTitle = tvCodeTitle;
    this.tvGetCode = tvGetCode;
    this.tvHy = tvHy;
    this.tvPwdTip = tvPwdTip;
    this.tvPwdTitle = tvPwdTitle;
    this.tvPwdTitle2 = tvPwdTitle2;
    this.tvT = tvT;
    this.tvZhTitle = tvZhTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which yields a detached root with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and uses parent only for layout params; when attachToParent
    // is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Lookups run in field order, so when several ids are absent only the first one in this
      // order is reported.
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

      id = R.id.tvPwdTitle2;
      TextView tvPwdTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle2 == null) {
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

      // Reached only after all fifteen lookups succeed; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityRetrievePasswordBinding((RelativeLayout) rootView, btnSubmit, etAccount,
          etCode, etPwd, etPwd2, ivBack, ivWelcomeBg, tvCodeTitle, tvGetCode, tvHy, tvPwdTip, tvPwdTitle,
          tvPwdTitle2, tvT, tvZhTitle);
    }
    // Example: a layout missing both tvHy and tvT fails at tvHy, the tenth lookup, so the message
    // names tvHy and tvT is not reported until tvHy is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
