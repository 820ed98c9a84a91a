/*
 * Binds the item_recharge layout, a RelativeLayout root with six required children, to public
 * final fields. inflate builds the tree without attaching, optionally adds it to the parent, and
 * calls bind. bind finds the six children by id in a fixed order and throws on the first one that
 * is missing, so a returned binding has every field set.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShell;

  /**
   * Typed as TextView, so the view with id ivZs must be a TextView or subclass; otherwise
   * assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivZs;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShell;

  @NonNull
  public final TextView tvShellNumber;

  private ItemRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShell,
      @NonNull TextView ivZs, @NonNull RelativeLayout rlItem, @NonNull TextView tvPrice,
      @NonNull TextView tvShell, @NonNull TextView tvShellNumber) {
    this.rootView = rootView;
    this.ivShell = ivShell;
    this.ivZs = ivZs;
    this.rlItem = rlItem;
    this.tvPrice = tvPrice;
    this.tvShell = tvShell;
    this.tvShellNumber = tvShellNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root rather than the parent is returned; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id tracks the current lookup, so a break reports the first missing child in this order. For
    // example, an absent rlItem is reported even when tvPrice is also missing.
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

      id = R.id.tvShell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      id = R.id.tvShellNumber;
      TextView tvShellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShellNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRechargeBinding((RelativeLayout) rootView, ivShell, ivZs, rlItem, tvPrice,
          tvShell, tvShellNumber);
    }
    // Only reached through a break; getResourceName gives the readable resource name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
