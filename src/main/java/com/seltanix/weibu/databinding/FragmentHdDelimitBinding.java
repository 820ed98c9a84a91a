/*
 * Binds fragment_hd_delimit, which holds a MySurfaceView as its only required child under a
 * RelativeLayout root. Both inflate paths end in bind, which returns the binding when
 * mGLSurfaceView is found among the root's descendants and otherwise throws naming that id.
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

public final class FragmentHdDelimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MySurfaceView mGLSurfaceView;

  @NonNull
  public static FragmentHdDelimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdDelimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_hd_delimit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdDelimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mGLSurfaceView;
      // The generic lookup is cast to MySurfaceView, so a view with this id of another class
      // throws ClassCastException here.
      MySurfaceView mGLSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mGLSurfaceView == null) {
        break missingId;
      }

      return new FragmentHdDelimitBinding((RelativeLayout) rootView, mGLSurfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentHdDelimitBinding(@NonNull RelativeLayout rootView,
      @NonNull MySurfaceView mGLSurfaceView) {
    this.rootView = rootView;
    this.mGLSurfaceView = mGLSurfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, typed so callers need no cast.
    return rootView;
  }
}
