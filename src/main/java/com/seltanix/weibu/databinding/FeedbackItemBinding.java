/*
 * Inflates or wraps the feedback_item layout and exposes its root RelativeLayout with two
 * ImageViews, deleteFeedback and feedbackImage. The inflate overloads build the view and pass it
 * to bind, which requires both children before calling the private constructor, so a built
 * instance never holds a null field.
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

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteFeedback;

  @NonNull
  public final ImageView feedbackImage;

  private FeedbackItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteFeedback, @NonNull ImageView feedbackImage) {
    this.rootView = rootView;
    this.deleteFeedback = deleteFeedback;
    this.feedbackImage = feedbackImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true, addView attaches
    // the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Lookups run as deleteFeedback then feedbackImage; if both are missing, id still holds
    // R.id.delete_feedback when the block is left, so only that name is reported.
    missingId: {
      id = R.id.delete_feedback;
      ImageView deleteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (deleteFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_image;
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      return new FeedbackItemBinding((RelativeLayout) rootView, deleteFeedback, feedbackImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
