/*
 * Binds the integral_rank_rule_dialog layout: its ConstraintLayout root plus an image, a toolbar
 * container and a close image. inflate produces the tree and hands it to bind, which requires all
 * three children and otherwise throws with the missing ID's name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class IntegralRankRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView vClose;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private IntegralRankRuleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout toolbar, @NonNull ImageView vClose) {
    this.rootView = rootView;
    this.img = img;
    this.toolbar = toolbar;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralRankRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralRankRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back and is passed to bind. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.integral_rank_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralRankRuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img, then toolbar, then v_close; the first one that returns null breaks out with
    // id still set to it.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new IntegralRankRuleDialogBinding((ConstraintLayout) rootView, img, toolbar, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
