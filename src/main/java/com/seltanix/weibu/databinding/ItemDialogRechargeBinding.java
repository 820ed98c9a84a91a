/*
 * Holds typed references to the views of an inflated item_dialog_recharge layout whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up five children by ID and builds the binding only if all are found; otherwise it throws, naming
 * the first missing ID. The fields never change after construction.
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

public final class ItemDialogRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShell;

  @NonNull
  public final TextView ivZs;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShellNumber;

  /**
   * Private, so instances only come from bind, which supplies a non-null view for every argument.
   */
  private ItemDialogRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShell,
      @NonNull TextView ivZs, @NonNull RelativeLayout rlItem, @NonNull TextView tvPrice,
      @NonNull TextView tvShellNumber) {
    this.rootView = rootView;
    this.ivShell = ivShell;
    this.ivZs = ivZs;
    this.rlItem = rlItem;
    this.tvPrice = tvPrice;
    this.tvShellNumber = tvShellNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives params suited to parent while returning the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.item_dialog_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.ivShell;
      ImageView ivShell = ViewBindings.findChildViewById(rootView, id);
      if (ivShell == null) {
        break missingId;
      }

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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShellNumber;
      TextView tvShellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShellNumber == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, once all five children
      // are found.
      return new ItemDialogRechargeBinding((RelativeLayout) rootView, ivShell, ivZs, rlItem,
          tvPrice, tvShellNumber);
    }
    // For example, if only tvPrice is missing, lookups stop at it and the message ends in
    // id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
