/*
 * Binds the dialog_hd_bj_tip layout, a LinearLayout with two Buttons and four text views, to typed
 * final fields. The inflate overloads build the tree and call bind, which looks up the six
 * children by ID in a fixed order. The first absent one aborts with a NullPointerException naming
 * it. Only after all six are found is the root cast and the instance built.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogHdBjTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnQd and btnQx are plain android.widget.Button views, not the TileButton class used in
   * several other dialogs.
   */
  @NonNull
  public final Button btnQd;

  @NonNull
  public final Button btnQx;

  /**
   * Declared as TextView, so the cast in bind accepts any TextView subclass found under this ID,
   * including a CheckBox.
   */
  @NonNull
  public final TextView rbTip;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private DialogHdBjTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnQd,
      @NonNull Button btnQx, @NonNull TextView rbTip, @NonNull TextView tvMsg,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnQd = btnQd;
    this.btnQx = btnQx;
    this.rbTip = rbTip;
    this.tvMsg = tvMsg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHdBjTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdBjTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is left to addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hd_bj_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHdBjTipBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups proceed in this order. For example, with only tvPrice absent, four views are found
      // and the block breaks at the fifth lookup, leaving tvTitle unsearched.
      id = R.id.btnQd;
      Button btnQd = ViewBindings.findChildViewById(rootView, id);
      if (btnQd == null) {
        break missingId;
      }

      id = R.id.btnQx;
      Button btnQx = ViewBindings.findChildViewById(rootView, id);
      if (btnQx == null) {
        break missingId;
      }

      id = R.id.rbTip;
      TextView rbTip = ViewBindings.findChildViewById(rootView, id);
      if (rbTip == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all six lookups succeed.
      return new DialogHdBjTipBinding((LinearLayout) rootView, btnQd, btnQx, rbTip, tvMsg, tvPrice,
          tvTitle);
    }
    // The message ends with the failing ID's full resource name, for example one ending in
    // id/tvPrice in the case where only tvPrice is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
