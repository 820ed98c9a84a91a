/*
 * Turns the recharge screen layout into one object that holds its RelativeLayout root and six
 * typed child views. Each inflate overload builds the view tree and passes it to bind. bind looks
 * up each child by resource id in a fixed order. It either returns a complete binding or throws on
 * the first id it cannot find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityRechargeShellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final TextView tvLjzz;

  @NonNull
  public final CheckBox tvRechargeXy;

  @NonNull
  public final TextView tvTotalPearl;

  /**
   * Private, so instances come only from bind, which checks every reference for null before
   * calling this.
   */
  private ActivityRechargeShellBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull CustomScrollView cScrollView,
      @NonNull MyGridView myGridView, @NonNull TextView tvLjzz, @NonNull CheckBox tvRechargeXy,
      @NonNull TextView tvTotalPearl) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cScrollView = cScrollView;
    this.myGridView = myGridView;
    this.tvLjzz = tvLjzz;
    this.tvRechargeXy = tvRechargeXy;
    this.tvTotalPearl = tvTotalPearl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeShellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so the inflater uses parent only to build layout params
    // and the attach happens by hand below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeShellBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // The TileButton type is inferred from the assignment, so a view at this id of an unrelated
      // type fails with ClassCastException rather than yielding null.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cScrollView;
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.tvLjzz;
      TextView tvLjzz = ViewBindings.findChildViewById(rootView, id);
      if (tvLjzz == null) {
        break missingId;
      }

      id = R.id.tvRechargeXy;
      CheckBox tvRechargeXy = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeXy == null) {
        break missingId;
      }

      id = R.id.tvTotalPearl;
      TextView tvTotalPearl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPearl == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's top element to
      // be a RelativeLayout.
      return new ActivityRechargeShellBinding((RelativeLayout) rootView, btnSubmit, cScrollView,
          myGridView, tvLjzz, tvRechargeXy, tvTotalPearl);
    }
    // Example: if tvLjzz is absent, the three lookups before it succeed and id holds R.id.tvLjzz,
    // so the message ends with its full name in package:id/tvLjzz form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
