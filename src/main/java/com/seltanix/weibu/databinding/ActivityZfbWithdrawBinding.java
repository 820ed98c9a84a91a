/*
 * Binds the views of the activity_zfb_withdraw layout to typed final fields. The inflate overloads
 * build the layout and pass its root to bind. bind looks up eleven required children (a
 * TileButton, two MyEditText fields and eight TextViews) one after another, then builds the
 * instance through the private constructor. The first id that cannot be found stops the lookups
 * and is reported in a NullPointerException, so a returned binding never holds a null view. The
 * root is cast to RelativeLayout, so this layout must have one at its top.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityZfbWithdrawBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final MyEditText etAccount;

  @NonNull
  public final MyEditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGsGz;

  @NonNull
  public final TextView tvKse;

  @NonNull
  public final TextView tvLjTx;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTxJe;

  @NonNull
  public final TextView tvYzm;

  @NonNull
  public final TextView tvZh;

  /**
   * Only bind calls this, after checking each child for null.
   */
  private ActivityZfbWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull MyEditText etAccount, @NonNull MyEditText etCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvGsGz, @NonNull TextView tvKse,
      @NonNull TextView tvLjTx, @NonNull TextView tvTip, @NonNull TextView tvTxJe,
      @NonNull TextView tvYzm, @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvGsGz = tvGsGz;
    this.tvKse = tvKse;
    this.tvLjTx = tvLjTx;
    this.tvTip = tvTip;
    this.tvTxJe = tvTxJe;
    this.tvYzm = tvYzm;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZfbWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come from the layout file alone, and the view stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZfbWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_zfb_withdraw, parent, false);
    // addView is called on the parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZfbWithdrawBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Every failed check jumps past the return to the error code below, carrying the id of the
    // view that was not found.
    missingId: {
      id = R.id.btnSubmit;
      // The search covers the root's descendants only, and the result is null when no descendant
      // has the id.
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

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvGsGz;
      TextView tvGsGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGsGz == null) {
        break missingId;
      }

      id = R.id.tvKse;
      TextView tvKse = ViewBindings.findChildViewById(rootView, id);
      if (tvKse == null) {
        break missingId;
      }

      id = R.id.tvLjTx;
      TextView tvLjTx = ViewBindings.findChildViewById(rootView, id);
      if (tvLjTx == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTxJe;
      TextView tvTxJe = ViewBindings.findChildViewById(rootView, id);
      if (tvTxJe == null) {
        break missingId;
      }

      id = R.id.tvYzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      id = R.id.tvZh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      // All eleven children were found, so each constructor argument is non-null.
      return new ActivityZfbWithdrawBinding((RelativeLayout) rootView, btnSubmit, etAccount, etCode,
          tvGetCode, tvGsGz, tvKse, tvLjTx, tvTip, tvTxJe, tvYzm, tvZh);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if etAccount is absent, the lookups stop there and the message ends in
    // id/etAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
