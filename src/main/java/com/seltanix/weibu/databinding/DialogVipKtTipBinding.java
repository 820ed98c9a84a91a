/*
 * Wraps the dialog_vip_kt_tip layout so callers reach its views through typed final fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by ID in a fixed order and passes the results to the private
 * constructor. If any child is absent, bind throws before a binding exists, so every field of a
 * returned instance refers to a view in that tree.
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

public final class DialogVipKtTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCkfkjl;

  @NonNull
  public final TextView tvDiscountInformation;

  @NonNull
  public final TextView tvHycz;

  @NonNull
  public final TextView tvJsk;

  @NonNull
  public final TextView tvMfxdpp;

  @NonNull
  public final TextView tvPlp;

  @NonNull
  public final TextView tvZs;

  @NonNull
  public final TextView tvZsgn;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private DialogVipKtTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSubmit,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlContent, @NonNull TextView tvCkfkjl,
      @NonNull TextView tvDiscountInformation, @NonNull TextView tvHycz, @NonNull TextView tvJsk,
      @NonNull TextView tvMfxdpp, @NonNull TextView tvPlp, @NonNull TextView tvZs,
      @NonNull TextView tvZsgn) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvCkfkjl = tvCkfkjl;
    this.tvDiscountInformation = tvDiscountInformation;
    this.tvHycz = tvHycz;
    this.tvJsk = tvJsk;
    this.tvMfxdpp = tvMfxdpp;
    this.tvPlp = tvPlp;
    this.tvZs = tvZs;
    this.tvZsgn = tvZsgn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipKtTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipKtTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and bind searches the right tree. The parent still lets the inflater build the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_vip_kt_tip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipKtTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the exception.
    int id;
    // id is set before each lookup, so on a break it holds the first missing ID in this order. For
    // example, if btnSubmit is found but ivClose is not, the exception names ivClose and the later
    // views are never searched.
    missingId: {
      id = R.id.btnSubmit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCkfkjl;
      TextView tvCkfkjl = ViewBindings.findChildViewById(rootView, id);
      if (tvCkfkjl == null) {
        break missingId;
      }

      id = R.id.tvDiscountInformation;
      TextView tvDiscountInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInformation == null) {
        break missingId;
      }

      id = R.id.tvHycz;
      TextView tvHycz = ViewBindings.findChildViewById(rootView, id);
      if (tvHycz == null) {
        break missingId;
      }

      id = R.id.tvJsk;
      TextView tvJsk = ViewBindings.findChildViewById(rootView, id);
      if (tvJsk == null) {
        break missingId;
      }

      id = R.id.tvMfxdpp;
      TextView tvMfxdpp = ViewBindings.findChildViewById(rootView, id);
      if (tvMfxdpp == null) {
        break missingId;
      }

      id = R.id.tvPlp;
      TextView tvPlp = ViewBindings.findChildViewById(rootView, id);
      if (tvPlp == null) {
        break missingId;
      }

      id = R.id.tvZs;
      TextView tvZs = ViewBindings.findChildViewById(rootView, id);
      if (tvZs == null) {
        break missingId;
      }

      id = R.id.tvZsgn;
      TextView tvZsgn = ViewBindings.findChildViewById(rootView, id);
      if (tvZsgn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new DialogVipKtTipBinding((RelativeLayout) rootView, btnSubmit, ivClose, rlContent,
          tvCkfkjl, tvDiscountInformation, tvHycz, tvJsk, tvMfxdpp, tvPlp, tvZs, tvZsgn);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
