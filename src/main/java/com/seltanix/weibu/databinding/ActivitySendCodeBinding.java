/*
 * Gives typed, non-null references to the fourteen views bind requires in the activity_send_code
 * layout, including two EditText fields and a CheckBox. inflate builds the tree and passes its
 * root to bind; bind looks up every listed id under that root in field order and, once all are
 * found, passes them to the private constructor. getRoot returns the same root. If any id is not
 * found, bind throws a NullPointerException naming it, and no partial binding is ever returned.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivitySendCodeBinding implements ViewBinding {
  /**
   * Top view of the layout, stored as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TileButton, so the view at this id must be that class or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final TextView tvCodeErrorTip;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhErrorTip;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked non-null.
   */
  private ActivitySendCodeBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull CheckBox checkbox2, @NonNull EditText etAccount, @NonNull EditText etCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivWelcomeBg,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlCode,
      @NonNull TextView tvCodeErrorTip, @NonNull TextView tvGetCode, @NonNull TextView tvTitle,
      @NonNull TextView tvZhErrorTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkbox2 = checkbox2;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivWelcomeBg = ivWelcomeBg;
    this.rlAccount = rlAccount;
    this.rlCode = rlCode;
    this.tvCodeErrorTip = tvCodeErrorTip;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
    this.tvZhErrorTip = tvZhErrorTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not turned into
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, when attaching, it returns the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_send_code, parent, false);
    // The root is added by hand only on request; this step requires parent to be non-null, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: with etCode absent, btnSubmit, checkbox2 and etAccount are found, id is left as
    // R.id.etCode, and the nine later lookups never run.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches only below rootView, so the root's own id is never matched
      // here.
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

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlCode;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tvCodeErrorTip;
      TextView tvCodeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeErrorTip == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZhErrorTip;
      TextView tvZhErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZhErrorTip == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root of another class fails this cast
      // with a ClassCastException.
      return new ActivitySendCodeBinding((RelativeLayout) rootView, btnSubmit, checkbox2, etAccount,
          etCode, ivBack, ivClose, ivWelcomeBg, rlAccount, rlCode, tvCodeErrorTip, tvGetCode,
          tvTitle, tvZhErrorTip);
    }
    // Converts the id that caused the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
