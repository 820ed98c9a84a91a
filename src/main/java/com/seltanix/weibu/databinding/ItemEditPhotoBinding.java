/*
 * Collects the two required children of the item_edit_photo layout into typed fields: a delete
 * ImageView and a RadiusImageView. Its fields, lookup order and error handling match
 * ItemFeedbackPhotoBinding; only the inflated layout differs. bind throws NullPointerException
 * naming ivDelete or ivPhoto, whichever is checked first and found absent.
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

public final class ItemEditPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadiusImageView ivPhoto;

  private ItemEditPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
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
  public static ItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root, then adds it to
    // parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPhotoBinding bind(@NonNull View rootView) {
    int id;
    // ivDelete is checked first, so when both views are absent the message names only ivDelete.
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

      // The cast needs a RelativeLayout root; another root class throws ClassCastException after
      // both lookups succeed.
      return new ItemEditPhotoBinding((RelativeLayout) rootView, ivDelete, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
