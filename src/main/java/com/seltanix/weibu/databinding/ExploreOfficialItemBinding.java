/*
 * Binds the explore_official_item layout to six required child views under a ConstraintLayout
 * root, two of them the RecyclerViews labels and rvImg. Both inflate overloads end in bind, which
 * resolves each id in field order. bind throws at the first missing view, so callers either get a
 * fully populated instance or an exception.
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

public final class ExploreOfficialItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvNickname;

  /**
   * Private; bind is the only caller, and it checks each argument for null before passing it.
   */
  private ExploreOfficialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView labels, @NonNull RecyclerView rvImg,
      @NonNull TextView tvAction, @NonNull TextView tvDesc, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.labels = labels;
    this.rvImg = rvImg;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreOfficialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout parameters are not built
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreOfficialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's root as the return value; with true, LayoutInflater
    // would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.explore_official_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreOfficialItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivAvatar, labels, rvImg, tvAction, tvDesc, tvNickname. If rvImg is missing, the
    // first two succeed and the block exits with id set to R.id.rvImg; tvAction and later are not
    // looked up.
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

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six children exist, so a root of another
      // type throws ClassCastException here, not during the lookups.
      return new ExploreOfficialItemBinding((ConstraintLayout) rootView, ivAvatar, labels, rvImg,
          tvAction, tvDesc, tvNickname);
    }
    // Reached only through a break; id is the first id that could not be resolved, reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
