/*
 * Binds the delimit_hudong_layout layout, a RelativeLayout root with one required MySurfaceView
 * child. Either inflate overload inflates the layout and passes the root to bind. bind finds the
 * surface view by id and builds the object, or throws when that view is absent.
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
import com.seltanix.weibu.common.view.MySurfaceView;

public final class DelimitHudongLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MySurfaceView mGLSurfaceView;

  @NonNull
  public static DelimitHudongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelimitHudongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and the view is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delimit_hudong_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DelimitHudongLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MySurfaceView mGLSurfaceView) {
    this.rootView = rootView;
    this.mGLSurfaceView = mGLSurfaceView;
  }

  @NonNull
  public static DelimitHudongLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    // With a single lookup, a failure here can only ever name mGLSurfaceView's id.
    missingId: {
      id = R.id.mGLSurfaceView;
      MySurfaceView mGLSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mGLSurfaceView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DelimitHudongLayoutBinding((RelativeLayout) rootView, mGLSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
