/*
 * Holds typed references to the nine views of the item_vip_recharge layout under its
 * RelativeLayout root: three RelativeLayouts and six TextViews. The inflate overloads create the
 * tree from the layout and then delegate to bind, so both paths end in the same lookups. bind
 * resolves every view by ID in a fixed order and returns a binding only when all nine are found.
 * Otherwise it throws NullPointerException naming the first missing ID.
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

public final class ItemVipRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView: if the layout puts another view class under this ID, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView ivZs;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlJg;

  @NonNull
  public final RelativeLayout rlYj;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvShellNumber;

  @NonNull
  public final TextView tvTh;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public static ItemVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes the layout params. The explicit
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_vip_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemVipRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivZs,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlJg, @NonNull RelativeLayout rlYj,
      @NonNull TextView tvPrice, @NonNull TextView tvQ, @NonNull TextView tvShellNumber,
      @NonNull TextView tvTh, @NonNull TextView tvYj) {
    this.rootView = rootView;
    this.ivZs = ivZs;
    this.rlItem = rlItem;
    this.rlJg = rlJg;
    this.rlYj = rlYj;
    this.tvPrice = tvPrice;
    this.tvQ = tvQ;
    this.tvShellNumber = tvShellNumber;
    this.tvTh = tvTh;
    this.tvYj = tvYj;
  }

  @NonNull
  public static ItemVipRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this exit: a null result breaks out with id still set to the ID just
    // tried. For example, if rlJg is missing, ivZs and rlItem have already been found, id equals
    // R.id.rlJg, and that name goes into the exception.
    missingId: {
      id = R.id.ivZs;
      TextView ivZs = ViewBindings.findChildViewById(rootView, id);
      if (ivZs == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rlJg;
      RelativeLayout rlJg = ViewBindings.findChildViewById(rootView, id);
      if (rlJg == null) {
        break missingId;
      }

      id = R.id.rlYj;
      RelativeLayout rlYj = ViewBindings.findChildViewById(rootView, id);
      if (rlYj == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQ;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tvShellNumber;
      TextView tvShellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShellNumber == null) {
        break missingId;
      }

      id = R.id.tvTh;
      TextView tvTh = ViewBindings.findChildViewById(rootView, id);
      if (tvTh == null) {
        break missingId;
      }

      id = R.id.tvYj;
      TextView tvYj = ViewBindings.findChildViewById(rootView, id);
      if (tvYj == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // RelativeLayout.
      return new ItemVipRechargeBinding((RelativeLayout) rootView, ivZs, rlItem, rlJg, rlYj,
          tvPrice, tvQ, tvShellNumber, tvTh, tvYj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
