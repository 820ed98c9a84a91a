/*
 * Exposes the views of the activity_my_shell layout through final fields: a TileButton and four
 * TextViews under a RelativeLayout root. Control flows from either inflate overload into bind.
 * bind checks each required ID in turn and only then calls the private constructor. Because of
 * that order, a binding object never has a null field. If the layout lacks any of the five views,
 * bind throws instead of returning.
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

public final class ActivityMyShellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final TextView tvBkye;

  @NonNull
  public final TextView tvPersonRecharge;

  @NonNull
  public final TextView tvSystemHandsel;

  @NonNull
  public final TextView tvTotalShell;

  @NonNull
  public static ActivityMyShellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the new root detached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, because with attachToRoot set inflate would return parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_my_shell, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityMyShellBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull TextView tvBkye, @NonNull TextView tvPersonRecharge,
      @NonNull TextView tvSystemHandsel, @NonNull TextView tvTotalShell) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvBkye = tvBkye;
    this.tvPersonRecharge = tvPersonRecharge;
    this.tvSystemHandsel = tvSystemHandsel;
    this.tvTotalShell = tvTotalShell;
  }

  @NonNull
  public static ActivityMyShellBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the break it still holds the ID that produced null.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // The first null lookup ends the search. If btnSubmit and tvBkye exist but tvPersonRecharge
      // does not, id is R.id.tvPersonRecharge when control leaves the block.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvBkye;
      TextView tvBkye = ViewBindings.findChildViewById(rootView, id);
      if (tvBkye == null) {
        break missingId;
      }

      id = R.id.tvPersonRecharge;
      TextView tvPersonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonRecharge == null) {
        break missingId;
      }

      id = R.id.tvSystemHandsel;
      TextView tvSystemHandsel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemHandsel == null) {
        break missingId;
      }

      id = R.id.tvTotalShell;
      TextView tvTotalShell = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShell == null) {
        break missingId;
      }

      // Only reached after all five views were found. rootView must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityMyShellBinding((RelativeLayout) rootView, btnSubmit, tvBkye,
          tvPersonRecharge, tvSystemHandsel, tvTotalShell);
    }
    // Looks up the readable resource name of the missing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
