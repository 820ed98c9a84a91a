/*
 * Collects the three required children of the item_edit_dynamic_photo layout, whose root is a
 * RelativeLayout, into typed fields. inflate creates the layout and hands its root to bind. bind
 * looks up ivBf, ivDelete and ivPhoto in that order and throws NullPointerException naming the
 * first one that is absent, so an instance exists only when all three were found.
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

public final class ItemEditDynamicPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Uses the project's RadiusImageView class, so the view with this id in the layout must be of
   * that class or a subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView ivPhoto;

  private ItemEditDynamicPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBf,
      @NonNull ImageView ivDelete, @NonNull RadiusImageView ivPhoto) {
    this.rootView = rootView;
    this.ivBf = ivBf;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDynamicPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root itself, and attaches
    // it separately below; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_dynamic_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDynamicPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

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

      // Any RelativeLayout that holds these three ids passes; a root of another class throws
      // ClassCastException here.
      return new ItemEditDynamicPhotoBinding((RelativeLayout) rootView, ivBf, ivDelete, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
