/*
 * Gives typed access to the views of the mine_account_security_activity layout: a ConstraintLayout
 * root, an included title bar and nine TextViews. inflate builds the layout and passes the root to
 * bind. bind looks up each id in turn and wraps the title bar view in its own
 * TitleBarIncludeBinding before it calls the private constructor. Any missing view stops bind with
 * an exception that names it, so an instance exists only after every lookup has succeeded.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class MineAccountSecurityActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included title bar view, not the view itself.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWechatBind;

  private MineAccountSecurityActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarIncludeBinding titleBar, @NonNull TextView tvBindStatus,
      @NonNull TextView tvChangePassword, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvRealName, @NonNull TextView tvWallet, @NonNull TextView tvWechatBind) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBindStatus = tvBindStatus;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvInviteFriends = tvInviteFriends;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRealName = tvRealName;
    this.tvWallet = tvWallet;
    this.tvWechatBind = tvWechatBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already typed as the layout's ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static MineAccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the check below does it and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_account_security_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAccountSecurityActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.titleBar;
      // The include is fetched as a plain View because only its id matters here. It is then handed
      // to TitleBarIncludeBinding.bind, so the nested binding is built before any TextView is
      // checked.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      // From here the nine TextViews are checked in a fixed order; if tvPhone and tvWallet were
      // both absent, the exception would name tvPhone, the first one reached.
      id = R.id.tvBindStatus;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvWechatBind;
      TextView tvWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatBind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new MineAccountSecurityActivityBinding((ConstraintLayout) rootView, binding_titleBar,
          tvBindStatus, tvChangePassword, tvDeleteAccount, tvInviteFriends, tvPhone, tvPhoneNumber,
          tvRealName, tvWallet, tvWechatBind);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
