/*
 * Binds the item_tag2 layout, whose LinearLayout root exposes the ImageView ivDelete, the TextView
 * tvTag and the root itself as llContent. Inflation delegates to bind, which resolves ivDelete and
 * tvTag by id and reuses the root for llContent, so only two lookups can fail.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ItemTag2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTag;

  private ItemTag2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llContent, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llContent = llContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTag2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // llContent is the root itself, not a looked-up child, so this cast and the one in the
      // constructor call need a LinearLayout root or throw ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemTag2Binding((LinearLayout) rootView, ivDelete, llContent, tvTag);
    }
    // Reached only when ivDelete or tvTag is missing. id names whichever was checked last, so a
    // missing ivDelete is reported even if tvTag is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
