/*
 * Binds the gallery photo item layout, exposing its RelativeLayout root, the ImageViews ivBf and
 * ivPhoto, and the TextView tvBg. inflate creates the view tree and defers to bind. bind resolves
 * the three children in field order and returns an instance only when every one exists; otherwise
 * it throws.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ItemGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvBg;

  private ItemGalleryPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBf,
      @NonNull ImageView ivPhoto, @NonNull TextView tvBg) {
    this.rootView = rootView;
    this.ivBf = ivBf;
    this.ivPhoto = ivPhoto;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached use, such as when the caller attaches the root itself later; it is the
    // same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // tvBg is looked up last, so it is reported only when ivBf and ivPhoto were both found.
      id = R.id.tvBg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. ivBf and ivPhoto share a
      // type, so a swap would still compile.
      return new ItemGalleryPhotoBinding((RelativeLayout) rootView, ivBf, ivPhoto, tvBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
