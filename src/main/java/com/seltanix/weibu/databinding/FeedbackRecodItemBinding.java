/*
 * Inflates or wraps the feedback_recod_item layout and exposes its root RelativeLayout plus six
 * children: an ImageView, a GridView, a RelativeLayout found by id and three TextViews. Every path
 * to an instance goes through bind, which finds all six by id before the private constructor runs,
 * and bind may also be given a root that was inflated elsewhere.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class FeedbackRecodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final GridView photoList;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTime;

  private FeedbackRecodItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull GridView photoList, @NonNull RelativeLayout rlItem, @NonNull TextView tvName,
      @NonNull TextView tvPhoto, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.photoList = photoList;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackRecodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached and the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackRecodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; addView
    // then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_recod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackRecodItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Example: with ivHead and photoList present but rlItem absent, the third check leaves the
    // block with id equal to R.id.rlItem, and tvName, tvPhoto and tvTime are never looked up.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.photoList;
      GridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException when the
      // root passed in is not a RelativeLayout.
      return new FeedbackRecodItemBinding((RelativeLayout) rootView, ivHead, photoList, rlItem,
          tvName, tvPhoto, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
