/*
 * Gives typed access to the BlurView and text view of the ai_header_view layout. inflate produces
 * the root and calls bind. bind finds blur_view, then content, under the root and wraps them
 * together with the root cast to ConstraintLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

import eightbitlab.com.blurview.BlurView;

public final class AiHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView content;

  private AiHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent, because attaching is left to the check
    // below. This is also why a null parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.ai_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by ID.
    int id;
    // With blur_view missing, the block ends at the first break, and the thrown message names
    // blur_view even if content is also absent.
    missingId: {
      BlurView blurView = ViewBindings.findChildViewById(rootView, R.id.blur_view);
      if (blurView == null) {
        id = R.id.blur_view;
        break missingId;
      }

      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      // This cast is what requires the view passed to bind to be a ConstraintLayout.
      return new AiHeaderViewBinding((ConstraintLayout) rootView, blurView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
