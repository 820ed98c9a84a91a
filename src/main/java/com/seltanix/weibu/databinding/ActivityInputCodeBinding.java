/*
 * Binds the code input screen: an AutoIdentifyView, a TileButton, two image views and three text
 * views inside a RelativeLayout root. Either inflate overload produces the tree and passes it to
 * bind, and bind can also take a root inflated elsewhere. bind performs seven lookups in the order
 * the fields are declared and builds the binding only after the last one succeeds. As a result,
 * every public field is non-null once construction returns.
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
import com.seltanix.weibu.common.view.AutoIdentifyView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityInputCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoIdentifyView autoIdentify;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvTipMsg;

  private ActivityInputCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoIdentifyView autoIdentify, @NonNull TileButton btnSubmit,
      @NonNull ImageView ivBack, @NonNull ImageView ivWelcomeBg, @NonNull TextView tvHy,
      @NonNull TextView tvT, @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.autoIdentify = autoIdentify;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.ivWelcomeBg = ivWelcomeBg;
    this.tvHy = tvHy;
    this.tvT = tvT;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument, false, keeps the inflater from attaching, so the explicit addView below
    // is the only attachment.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. For example, if tvT is missing, the first five lookups
    // succeed, the break leaves id equal to R.id.tvT, and the message names it.
    missingId: {
      // The lookup uses auto_identify, so a missing view is reported by that name, not by the
      // field name.
      id = R.id.auto_identify;
      AutoIdentifyView autoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (autoIdentify == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.tvHy;
      TextView tvHy = ViewBindings.findChildViewById(rootView, id);
      if (tvHy == null) {
        break missingId;
      }

      id = R.id.tvT;
      TextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a RelativeLayout or a subclass
      // of it.
      return new ActivityInputCodeBinding((RelativeLayout) rootView, autoIdentify, btnSubmit,
          ivBack, ivWelcomeBg, tvHy, tvT, tvTipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
