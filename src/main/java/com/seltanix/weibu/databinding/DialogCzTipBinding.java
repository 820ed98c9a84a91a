/*
 * Binds the dialog_cz_tip layout, a LinearLayout holding an image, a CheckBox and two text views,
 * to typed fields. The inflate overloads create the tree and call bind. bind resolves the four
 * children by ID in a fixed order and throws a NullPointerException naming the first absent one.
 * Only after all four are found is the root cast and the instance built.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogCzTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuxiao;

  /**
   * The field's declared type fixes the cast applied when bind assigns the lookup result.
   */
  @NonNull
  public final CheckBox rbTip;

  @NonNull
  public final TextView tvGm;

  @NonNull
  public final TextView tvMsg;

  private DialogCzTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuxiao,
      @NonNull CheckBox rbTip, @NonNull TextView tvGm, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivQuxiao = ivQuxiao;
    this.rbTip = rbTip;
    this.tvGm = tvGm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCzTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCzTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_cz_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCzTipBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivQuxiao;
      ImageView ivQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxiao == null) {
        break missingId;
      }

      id = R.id.rbTip;
      // The assignment casts to CheckBox, so a view of another class under this ID throws a
      // ClassCastException rather than the missing-view NullPointerException.
      CheckBox rbTip = ViewBindings.findChildViewById(rootView, id);
      if (rbTip == null) {
        break missingId;
      }

      id = R.id.tvGm;
      TextView tvGm = ViewBindings.findChildViewById(rootView, id);
      if (tvGm == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null.
      return new DialogCzTipBinding((LinearLayout) rootView, ivQuxiao, rbTip, tvGm, tvMsg);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // rbTip is absent, id equals R.id.rbTip and tvGm and tvMsg are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
