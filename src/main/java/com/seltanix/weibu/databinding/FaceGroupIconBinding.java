/*
 * Inflates or wraps the face_group_icon layout and exposes its root RelativeLayout and a single
 * ImageView, faceGroupTabIcon. Both inflate overloads end in bind, which checks that one child
 * before calling the private constructor.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class FaceGroupIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faceGroupTabIcon;

  private FaceGroupIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView faceGroupTabIcon) {
    this.rootView = rootView;
    this.faceGroupTabIcon = faceGroupTabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceGroupIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceGroupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.face_group_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceGroupIconBinding bind(@NonNull View rootView) {
    // With only one required child the check is written directly instead of through a labelled
    // block; a null lookup throws with that child's resource name.
    ImageView faceGroupTabIcon = ViewBindings.findChildViewById(rootView, R.id.face_group_tab_icon);
    if (faceGroupTabIcon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.face_group_tab_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the given root is not a RelativeLayout.
    return new FaceGroupIconBinding((RelativeLayout) rootView, faceGroupTabIcon);
  }
}
