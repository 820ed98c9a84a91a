/*
 * Binds the integral_rank_empty_layout, which exposes no child views, so the binding only wraps
 * the ConstraintLayout root and returns it from getRoot.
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

public final class IntegralRankEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IntegralRankEmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralRankEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralRankEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach sequence as the other bindings; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.integral_rank_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralRankEmptyLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only validation; the
    // message names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new IntegralRankEmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
