/*
 * Binds the dialog_img_notice_tips layout to typed fields: two images and a nested RelativeLayout
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up the
 * three children in order and either returns a binding or throws an exception naming the first
 * missing id.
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

public final class DialogImgNoticeTipsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is a different object from rlContent,
   * which is found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public static DialogImgNoticeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgNoticeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_img_notice_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogImgNoticeTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.rlContent = rlContent;
  }

  @NonNull
  public static DialogImgNoticeTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rlContent;
      // The lookup searches beneath rootView, so rlContent is a descendant and not the root
      // itself.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new DialogImgNoticeTipsBinding((RelativeLayout) rootView, ivClose, ivPhoto, rlContent);
    }
    // With ivPhoto and rlContent both absent, the message names ivPhoto, the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
