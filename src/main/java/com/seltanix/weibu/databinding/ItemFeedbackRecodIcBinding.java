/*
 * Gives typed access to the views of the feedback-record item layout: a RelativeLayout root
 * holding an ImageView, a GridView, a nested RelativeLayout and three TextViews. Both inflate
 * overloads end in bind. bind looks up every child by ID, then either passes them all to the
 * private constructor or throws, naming the absent one. The references are final, so an instance
 * stays tied to the one view tree it was built from.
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

public final class ItemFeedbackRecodIcBinding implements ViewBinding {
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

  private ItemFeedbackRecodIcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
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
  public static ItemFeedbackRecodIcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot derive layout params for the root, so it gets defaults if
    // later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackRecodIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the item's root. The parent still lets the inflater build matching layout params, and
    // addView then attaches the item by hand.
    View root = inflater.inflate(R.layout.item_feedback_recod_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackRecodIcBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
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

      return new ItemFeedbackRecodIcBinding((RelativeLayout) rootView, ivHead, photoList, rlItem,
          tvName, tvPhoto, tvTime);
    }
    // Example: if only tvTime is absent, the five earlier lookups pass, id stays R.id.tvTime, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
