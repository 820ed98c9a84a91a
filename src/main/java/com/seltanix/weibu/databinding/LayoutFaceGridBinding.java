/*
 * Binds the layout_face_grid tree, whose root is itself the GridView, so bind makes no child
 * lookups at all. bind only checks the root for null and casts it, so chartFaceGv and getRoot()
 * return the same object.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltanix.weibu.R;

public final class LayoutFaceGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView chartFaceGv;

  private LayoutFaceGridBinding(@NonNull GridView rootView, @NonNull GridView chartFaceGv) {
    this.rootView = rootView;
    this.chartFaceGv = chartFaceGv;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_face_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceGridBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException carrying the word rootView, not as a
    // missing view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a GridView; any other type throws a
    // ClassCastException here.
    GridView chartFaceGv = (GridView) rootView;

    return new LayoutFaceGridBinding((GridView) rootView, chartFaceGv);
  }
}
