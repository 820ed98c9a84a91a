/*
 * Wraps the explore_image_item layout, whose root is itself a single ImageView, so bind looks up
 * no children and only checks and casts the view it is given.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltanix.weibu.R;

public final class ExploreImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ExploreImageItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.explore_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreImageItemBinding bind(@NonNull View rootView) {
    // The explicit check throws with the parameter name, because there are no child lookups here
    // that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException at this cast.
    return new ExploreImageItemBinding((ImageView) rootView);
  }
}
