/*
 * Binds the explore_merchant_item layout, whose ConstraintLayout root holds seven required views,
 * among them two RecyclerViews, labels and rvImg. inflate produces the tree and delegates to bind.
 * bind also accepts a view inflated elsewhere, as long as it carries the same ids. bind stops at
 * the first missing id and throws, so a returned instance never holds a null field.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ExploreMerchantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed ImageView, not TextView; the view under this id in the layout must match, or bind fails
   * with ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvNickname;

  /**
   * Called only by bind once every lookup has returned non-null.
   */
  private ExploreMerchantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView labels, @NonNull RecyclerView rvImg,
      @NonNull TextView tvAction, @NonNull TextView tvDesc, @NonNull ImageView tvLabel,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.labels = labels;
    this.rvImg = rvImg;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreMerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's root, which bind
    // requires; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.explore_merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreMerchantItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor to the throw below. Example: if ivAvatar is
    // present but labels is not, id holds R.id.labels when the block is left, and later ids are
    // never checked.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.labels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the cast of the root to ConstraintLayout is
      // the last check.
      return new ExploreMerchantItemBinding((ConstraintLayout) rootView, ivAvatar, labels, rvImg,
          tvAction, tvDesc, tvLabel, tvNickname);
    }
    // Turns the numeric id left in id into its package:id/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
