/*
 * Binds the explore_plot_item layout, a ConstraintLayout root with nine required children: two
 * ImageViews, two RecyclerViews, four TextViews and tvLabel, also an ImageView. inflate creates
 * the view tree and passes it to bind. bind resolves the ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor is reached
 * only after every lookup succeeds, so all public fields of an instance are non-null.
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

public final class ExplorePlotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescToggle;

  /**
   * Typed ImageView, so the layout must hold an ImageView under R.id.tvLabel, and callers set
   * images on it, not text.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ExplorePlotItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLock, @NonNull RecyclerView labels, @NonNull RecyclerView rvImg,
      @NonNull TextView tvAction, @NonNull TextView tvDesc, @NonNull TextView tvDescToggle,
      @NonNull ImageView tvLabel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLock = ivLock;
    this.labels = labels;
    this.rvImg = rvImg;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvDescToggle = tvDescToggle;
    this.tvLabel = tvLabel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplorePlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout parameters for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplorePlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate hands back the layout's own root, which bind needs; a true
    // value would return the parent.
    View root = inflater.inflate(R.layout.explore_plot_item, parent, false);
    // The view is added to the parent by hand, only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplorePlotItemBinding bind(@NonNull View rootView) {
    // Tracks which lookup is running, so the exception after the block can name it.
    int id;
    // Order here is ivAvatar, ivLock, labels, rvImg, tvAction, tvDesc, tvDescToggle, tvLabel,
    // tvNickname. Example: if both ivLock and tvDescToggle are absent, the block exits at ivLock
    // and the message names only that id.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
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

      id = R.id.tvDescToggle;
      TextView tvDescToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescToggle == null) {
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

      // Reached after all nine views were found; the root's cast to ConstraintLayout is checked
      // last.
      return new ExplorePlotItemBinding((ConstraintLayout) rootView, ivAvatar, ivLock, labels,
          rvImg, tvAction, tvDesc, tvDescToggle, tvLabel, tvNickname);
    }
    // getResourceName converts the failing id into its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
