/*
 * Binds the fragment_delimit layout: a RelativeLayout root holding a TileButton and a
 * MySurfaceView, both required. inflate hands the new root to bind, which finds the button first
 * and then the surface view, throwing with the name of the first one that is absent.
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
import com.seltanix.weibu.common.view.TileButton;

public final class FragmentDelimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final MySurfaceView mGLSurfaceView;

  @NonNull
  public static FragmentDelimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; when attachToParent is true with a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_delimit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks matters only for the error: when both views are missing, btnSubmit is
      // the one reported.
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.mGLSurfaceView;
      MySurfaceView mGLSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mGLSurfaceView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes the layout root is one; any other type throws
      // ClassCastException.
      return new FragmentDelimitBinding((RelativeLayout) rootView, btnSubmit, mGLSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fields are assigned only here, after bind has found each argument, and stay fixed for the
   * binding's lifetime.
   */
  private FragmentDelimitBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull MySurfaceView mGLSurfaceView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.mGLSurfaceView = mGLSurfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
