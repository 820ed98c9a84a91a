/*
 * Binds the item_ticket layout, a RelativeLayout root with seven required children: the ImageView
 * ivTj, the RelativeLayout rlItem and five TextViews. Callers reach bind either through inflate or
 * directly with an existing view. bind checks the seven ids one after another and constructs the
 * holder only when all are found. The fields are final, so the references cannot change once the
 * holder is built.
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

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTj;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvZk;

  private ItemTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTj,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDay, @NonNull TextView tvDayPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvText, @NonNull TextView tvZk) {
    this.rootView = rootView;
    this.ivTj = ivTj;
    this.rlItem = rlItem;
    this.tvDay = tvDay;
    this.tvDayPrice = tvDayPrice;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.tvZk = tvZk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root receives no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the inflater from attaching. Passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before calling findChildViewById, so on a break id identifies
    // exactly the lookup that returned null.
    missingId: {
      id = R.id.ivTj;
      ImageView ivTj = ViewBindings.findChildViewById(rootView, id);
      if (ivTj == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayPrice;
      TextView tvDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvZk;
      TextView tvZk = ViewBindings.findChildViewById(rootView, id);
      if (tvZk == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root. rlItem is a separate child found by id, not
      // the root.
      return new ItemTicketBinding((RelativeLayout) rootView, ivTj, rlItem, tvDay, tvDayPrice,
          tvPrice, tvText, tvZk);
    }
    // For example, if ivTj through tvPrice are found but tvText is not, execution breaks after the
    // sixth lookup and the message names tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
