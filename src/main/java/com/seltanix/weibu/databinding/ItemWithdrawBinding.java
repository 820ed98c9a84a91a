/*
 * Binds the item_withdraw layout, a RelativeLayout root with an inner RelativeLayout and three
 * TextViews. inflate creates the view tree and delegates to bind. bind resolves the four children
 * by ID and builds the binding only when all exist. Otherwise it throws NullPointerException with
 * the missing ID's resource name.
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

public final class ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvPearlCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent just provides layout params. When attachToParent is true
    // the view is added next, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.item_withdraw, parent, false);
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

  private ItemWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvPearlCount, @NonNull TextView tvPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvPearlCount = tvPearlCount;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rlItem, tvPearlCount, tvPrice, tvStatus. The first null breaks out
    // with id set to that view's ID, so later views are not searched and only that one is named.
    missingId: {
      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvPearlCount;
      TextView tvPearlCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPearlCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new ItemWithdrawBinding((RelativeLayout) rootView, rlItem, tvPearlCount, tvPrice,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
