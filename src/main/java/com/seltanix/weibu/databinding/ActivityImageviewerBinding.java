/*
 * Binds the image viewer layout, whose RelativeLayout root holds a ScaleImageView. inflate
 * inflates the layout and hands the root to bind. bind requires the image view and throws a
 * NullPointerException naming its ID when it is absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.ScaleImageView;

public final class ActivityImageviewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleImageView imageView;

  /**
   * This is the same object as the root view, exposed under a second name, not a separate child.
   */
  @NonNull
  public final RelativeLayout layout;

  private ActivityImageviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleImageView imageView, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imageviewer, parent, false);
    // The view is attached only when asked. A parent passed without attaching is used just to
    // build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageviewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is taken by cast instead of a child lookup, because findChildViewById searches
      // only below the root and would not return the root itself.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ActivityImageviewerBinding((RelativeLayout) rootView, imageView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
