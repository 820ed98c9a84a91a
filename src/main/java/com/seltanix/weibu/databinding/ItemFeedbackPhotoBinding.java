/*
 * Collects the two required children of the item_feedback_photo layout, a delete ImageView and a
 * RadiusImageView, into typed fields. inflate creates the layout and passes its root to bind. bind
 * checks ivDelete and then ivPhoto, and it throws NullPointerException naming the first one that
 * is missing, so an instance exists only when both are present.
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
import com.seltanix.weibu.common.view.RadiusImageView;

public final class ItemFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadiusImageView ivPhoto;

  private ItemFeedbackPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RadiusImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is the layout root itself; parent only
    // supplies layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still set to the lookup that failed.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RadiusImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // bind accepts any RelativeLayout holding these two ids, including roots from other layouts
      // that reuse them.
      return new ItemFeedbackPhotoBinding((RelativeLayout) rootView, ivDelete, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
