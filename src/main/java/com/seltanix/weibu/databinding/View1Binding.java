/*
 * Wraps the view1 layout, whose root is a LinearLayout with no id-bound children, so the holder
 * carries only the root. inflate inflates the layout and hands it to bind.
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

public final class View1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static View1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view1, parent, false);
    if (attachToParent) {
      // Adding here, instead of inflating with attach set to true, keeps the returned root as the
      // inflated layout rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private View1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static View1Binding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new View1Binding((LinearLayout) rootView);
  }
}
