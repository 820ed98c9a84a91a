/*
 * Binds the item_speed_dating_photo layout, a RelativeLayout root holding a FitImageView and a
 * TextView. The inflate overloads create the tree and delegate to bind, which resolves both
 * children by id before constructing the holder of final references.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitImageView;

public final class ItemSpeedDatingPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FitImageView ivPhoto;

  @NonNull
  public final TextView tvCount;

  private ItemSpeedDatingPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull FitImageView ivPhoto, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedDatingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedDatingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root.
    // The add is left to the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_speed_dating_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedDatingPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // If the view with this id is not a FitImageView, the implicit cast on assignment throws
      // ClassCastException instead of reaching the missing-id path.
      FitImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ItemSpeedDatingPhotoBinding((RelativeLayout) rootView, ivPhoto, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
