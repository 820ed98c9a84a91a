/*
 * Binds the dialog_nv_white_tips layout, whose RelativeLayout root serves as both rootView and
 * lLayoutBg, and whose only looked-up child is tvQd. Both inflate overloads end in bind, which
 * returns the binding or throws a NullPointerException naming tvQd's resource id when that child
 * is absent.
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

public final class DialogNvWhiteTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final TextView tvQd;

  private DialogNvWhiteTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lLayoutBg, @NonNull TextView tvQd) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.tvQd = tvQd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNvWhiteTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNvWhiteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nv_white_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNvWhiteTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never be the missing view.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      id = R.id.tvQd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      return new DialogNvWhiteTipsBinding((RelativeLayout) rootView, lLayoutBg, tvQd);
    }
    // getResourceName yields the full package:type/entry form, here ending in id/tvQd, which the
    // message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
