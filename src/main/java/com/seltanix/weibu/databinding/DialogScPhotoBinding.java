/*
 * Inflates the dialog_sc_photo layout and exposes its RelativeLayout root together with a
 * TileButton, an ImageView and two TextViews found inside it. Both inflate overloads end in bind,
 * which also serves views inflated elsewhere. bind checks btnSubmit, ivSl, tvMsg and tvTitle in
 * that order and throws NullPointerException naming the first absent one. A returned instance
 * therefore always has every field set.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogScPhotoBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout rather than View, so callers can use it without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivSl;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogScPhotoBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull ImageView ivSl, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivSl = ivSl;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sc_photo, parent, false);
    if (attachToParent) {
      // parent is non-null here only if the caller supplied one. Passing true with a null parent
      // throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivSl;
      ImageView ivSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSl == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogScPhotoBinding((RelativeLayout) rootView, btnSubmit, ivSl, tvMsg, tvTitle);
    }
    // Example: a layout lacking tvMsg passes the btnSubmit and ivSl checks and breaks with id set
    // to R.id.tvMsg. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
