/*
 * Collects the same two required children as ItemFeedbackPhotoBinding, an ImageView and a
 * RadiusImageView, but from the item_feedback_photo_white layout. inflate creates that layout and
 * hands its root to bind. bind checks ivDelete and then ivPhoto, throwing NullPointerException
 * with the resource name of the first one that is absent.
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

public final class ItemFeedbackPhotoWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadiusImageView ivPhoto;

  private ItemFeedbackPhotoWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RadiusImageView ivPhoto) {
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
  public static ItemFeedbackPhotoWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPhotoWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root, then adds it to
    // parent only when asked; passing true with no parent fails at addView.
    View root = inflater.inflate(R.layout.item_feedback_photo_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackPhotoWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block with id still naming the view that was missing.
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

      // Because the ids match ItemFeedbackPhotoBinding, either class's bind accepts either
      // layout's RelativeLayout root, and only the inflate methods pick the layout.
      return new ItemFeedbackPhotoWhiteBinding((RelativeLayout) rootView, ivDelete, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
