/*
 * Binds the ai_aty layout's ConstraintLayout root to two required children: a FrameLayout
 * container and an SVGAImageView. inflate builds the layout and calls bind, which finds both
 * children by id and throws a NullPointerException naming the first missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class AiAtyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SVGAImageView svga;

  /**
   * Only bind constructs this, once both children are known to be non-null.
   */
  private AiAtyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.container = container;
    this.svga = svga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only, so the call returns the inflated root.
    View root = inflater.inflate(R.layout.ai_aty, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAtyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // A missing child breaks out of this block with its id kept for the error.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type raises ClassCastException.
      return new AiAtyBinding((ConstraintLayout) rootView, container, svga);
    }
    // Example: if container exists but svga does not, id is R.id.svga and the message names svga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
