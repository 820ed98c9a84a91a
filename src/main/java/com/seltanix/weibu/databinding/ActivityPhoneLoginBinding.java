/*
 * Binds the activity_phone_login layout: it finds twenty child views plus the root and exposes
 * them as final fields. Both inflate methods create the tree and pass its root to bind, which is
 * the only place the private constructor is called. bind checks the ids one after another and
 * stops at the first absent one, reporting it by resource name in a NullPointerException. Because
 * of that, a returned binding always has all twenty references set, and callers never need null
 * checks on them.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns exactly the view bind was handed
   * after casting it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlDjMs;

  /**
   * Typed as LinearLayout even though its name starts with rl; bind assigns the lookup result to
   * this type, so a view with this id of any other class makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlMore;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView tvDjMs;

  @NonNull
  public final TextView tvFindPwd;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvHyDes;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPwdErrorTip;

  @NonNull
  public final TextView tvRig;

  @NonNull
  public final TextView tvZhErrorTip;

  /**
   * Private, so a binding can only come out of bind after every lookup succeeded; this is what
   * makes the NonNull marks on the fields hold.
   */
  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull CheckBox checkbox2, @NonNull EditText etAccount,
      @NonNull EditText etPwd, @NonNull ImageView ivClose, @NonNull ImageView ivFind,
      @NonNull ImageView ivWelcomeBg, @NonNull LinearLayout llOr, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlDjMs, @NonNull LinearLayout rlMore, @NonNull RelativeLayout rlPwd,
      @NonNull TextView tvDjMs, @NonNull TextView tvFindPwd, @NonNull TextView tvHy,
      @NonNull TextView tvHyDes, @NonNull TextView tvPhoneLogin, @NonNull TextView tvPwdErrorTip,
      @NonNull TextView tvRig, @NonNull TextView tvZhErrorTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkbox2 = checkbox2;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.ivFind = ivFind;
    this.ivWelcomeBg = ivWelcomeBg;
    this.llOr = llOr;
    this.rlAccount = rlAccount;
    this.rlDjMs = rlDjMs;
    this.rlMore = rlMore;
    this.rlPwd = rlPwd;
    this.tvDjMs = tvDjMs;
    this.tvFindPwd = tvFindPwd;
    this.tvHy = tvHy;
    this.tvHyDes = tvHyDes;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPwdErrorTip = tvPwdErrorTip;
    this.tvRig = tvRig;
    this.tvZhErrorTip = tvZhErrorTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false; no parent is involved,
    // so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with true it would return parent instead of
    // the new root; the manual addView below gives the attaching without losing the root.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent being true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its resource name is then reported.
    int id;
    // The lookups run in declaration order, btnSubmit first and tvZhErrorTip last. When several
    // views are absent only the earliest is reported: if checkbox2 and tvRig are both missing, the
    // message names checkbox2, since the break happens while id still holds R.id.checkbox2.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFind;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlDjMs;
      RelativeLayout rlDjMs = ViewBindings.findChildViewById(rootView, id);
      if (rlDjMs == null) {
        break missingId;
      }

      // The lookup type is inferred from the variable, so this one is a LinearLayout lookup
      // regardless of the rl prefix.
      id = R.id.rlMore;
      LinearLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rlPwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.tvDjMs;
      TextView tvDjMs = ViewBindings.findChildViewById(rootView, id);
      if (tvDjMs == null) {
        break missingId;
      }

      id = R.id.tvFindPwd;
      TextView tvFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPwd == null) {
        break missingId;
      }

      id = R.id.tvHy;
      TextView tvHy = ViewBindings.findChildViewById(rootView, id);
      if (tvHy == null) {
        break missingId;
      }

      id = R.id.tvHyDes;
      TextView tvHyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHyDes == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvPwdErrorTip;
      TextView tvPwdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdErrorTip == null) {
        break missingId;
      }

      id = R.id.tvRig;
      TextView tvRig = ViewBindings.findChildViewById(rootView, id);
      if (tvRig == null) {
        break missingId;
      }

      id = R.id.tvZhErrorTip;
      TextView tvZhErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZhErrorTip == null) {
        break missingId;
      }

      // Runs only after all twenty lookups returned non-null; the cast needs the given root to be
      // a RelativeLayout, or it throws ClassCastException.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, btnSubmit, checkbox2,
          etAccount, etPwd, ivClose, ivFind, ivWelcomeBg, llOr, rlAccount, rlDjMs, rlMore, rlPwd,
          tvDjMs, tvFindPwd, tvHy, tvHyDes, tvPhoneLogin, tvPwdErrorTip, tvRig, tvZhErrorTip);
    }
    // Converts the id that failed into its full resource name, in the form "<package>:id/tvHy", so
    // the message shows which view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
