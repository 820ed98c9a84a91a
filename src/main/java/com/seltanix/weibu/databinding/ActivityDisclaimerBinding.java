/*
 * Wraps the disclaimer layout, whose root LinearLayout is the only view exposed; no child views
 * are looked up.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltanix.weibu.R;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDisclaimerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // With no id lookups that could fail, a null root would otherwise pass the cast, since casting
    // null succeeds, and be stored; this check stops it early.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated layout's top element is not a LinearLayout.
    return new ActivityDisclaimerBinding((LinearLayout) rootView);
  }
}
