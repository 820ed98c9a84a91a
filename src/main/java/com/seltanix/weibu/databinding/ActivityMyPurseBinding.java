/*
 * Ties the activity_my_purse layout to a binding object holding its root RelativeLayout, a
 * TileButton and four TextViews. inflate creates the views from the layout resource and passes the
 * root to bind. bind resolves each child by ID before the private constructor stores them. A
 * missing child stops binding with an exception, so an instance exists only when the whole layout
 * matched.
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

public final class ActivityMyPurseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final TextView tvKtx;

  @NonNull
  public final TextView tvLjzz;

  @NonNull
  public final TextView tvTotalPearl;

  @NonNull
  public final TextView tvWithdrawPearl;

  @NonNull
  public static ActivityMyPurseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root therefore gets no LayoutParams from its
    // layout_* attributes until a container assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Attaching, when asked for,
    // happens separately through addView.
    View root = inflater.inflate(R.layout.activity_my_purse, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityMyPurseBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull TextView tvKtx, @NonNull TextView tvLjzz,
      @NonNull TextView tvTotalPearl, @NonNull TextView tvWithdrawPearl) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvKtx = tvKtx;
    this.tvLjzz = tvLjzz;
    this.tvTotalPearl = tvTotalPearl;
    this.tvWithdrawPearl = tvWithdrawPearl;
  }

  @NonNull
  public static ActivityMyPurseBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break it identifies which required view was
    // absent.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Each lookup must succeed before the next one runs. For example, a layout without tvLjzz
      // breaks here with id set to R.id.tvLjzz, and tvTotalPearl and tvWithdrawPearl are never
      // looked up.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvKtx;
      TextView tvKtx = ViewBindings.findChildViewById(rootView, id);
      if (tvKtx == null) {
        break missingId;
      }

      id = R.id.tvLjzz;
      TextView tvLjzz = ViewBindings.findChildViewById(rootView, id);
      if (tvLjzz == null) {
        break missingId;
      }

      id = R.id.tvTotalPearl;
      TextView tvTotalPearl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPearl == null) {
        break missingId;
      }

      id = R.id.tvWithdrawPearl;
      TextView tvWithdrawPearl = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawPearl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. Casting the root fails with
      // ClassCastException if it is not a RelativeLayout.
      return new ActivityMyPurseBinding((RelativeLayout) rootView, btnSubmit, tvKtx, tvLjzz,
          tvTotalPearl, tvWithdrawPearl);
    }
    // getResourceName gives the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
