/*
 * Wraps the bottle_dialog layout, exposing only its ConstraintLayout root, with no child lookups
 * at all.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltanix.weibu.R;

public final class BottleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottleDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, and the root is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottleDialogBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test, which throws with the
    // message "rootView", and the cast below, which requires a ConstraintLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottleDialogBinding((ConstraintLayout) rootView);
  }
}
