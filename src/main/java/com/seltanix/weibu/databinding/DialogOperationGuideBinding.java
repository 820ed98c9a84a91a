/*
 * Binds the dialog_operation_guide layout, a FrameLayout root holding one required ImageView,
 * ivGuide. inflate always ends in bind, which either wraps the root and image or throws a
 * NullPointerException naming ivGuide's resource.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogOperationGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null once constructed, because bind throws before construction when the lookup
   * fails.
   */
  @NonNull
  public final ImageView ivGuide;

  private DialogOperationGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is added by addView
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_operation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is of another type.
      return new DialogOperationGuideBinding((FrameLayout) rootView, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
