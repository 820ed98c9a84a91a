/*
 * Binds recommend_image_item, whose root view is itself the ImageView, so the root field and
 * ivImage refer to one and the same object.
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

public final class RecommendImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private RecommendImageItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendImageItemBinding bind(@NonNull View rootView) {
    // An explicit null check in place of an id search, since nothing is looked up below the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done: the root is cast directly, so a root that is not an ImageView
    // throws ClassCastException here.
    ImageView ivImage = (ImageView) rootView;

    return new RecommendImageItemBinding((ImageView) rootView, ivImage);
  }
}
