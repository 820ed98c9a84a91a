/*
 * Inflates the dialog_select_sex_qd layout and binds its RelativeLayout root and seven children: a
 * TileButton, a nested RelativeLayout and five TextViews. Both inflate overloads hand the new root
 * to bind. bind checks btnSubmit, rlContent, tvQx, tvSex, tvTip, tvTip2 and tvTitle in that order.
 * The binding is built only when every one is found. Otherwise a NullPointerException names the
 * first missing ID.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogSelectSexQdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  /**
   * Nested RelativeLayout found under R.id.rlContent. It is a separate view from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind after all seven lookups have succeeded, so no field is ever
   * null.
   */
  private DialogSelectSexQdBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvQx, @NonNull TextView tvSex,
      @NonNull TextView tvTip, @NonNull TextView tvTip2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvQx = tvQx;
    this.tvSex = tvSex;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSexQdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSexQdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size the root from its layout attributes. Attaching is deferred
    // so that root stays the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.dialog_select_sex_qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSexQdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it holds exactly the
    // ID that was not found.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvQx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectSexQdBinding((RelativeLayout) rootView, btnSubmit, rlContent, tvQx,
          tvSex, tvTip, tvTip2, tvTitle);
    }
    // Example: if tvTip2 is missing, the five earlier checks pass and id equals R.id.tvTip2.
    // getResourceName then yields its full package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
