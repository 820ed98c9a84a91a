/*
 * Binds the explore_ai_item layout: a ConstraintLayout root holding an avatar image, an image
 * RecyclerView, three text views and a second image view stored in tvLabel. Both inflate overloads
 * end in bind. bind resolves the six ids one by one in declaration order and throws
 * NullPointerException naming the first absent id, so every field of a returned binding is
 * non-null.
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

public final class ExploreAiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  /**
   * Holds an ImageView. bind needs the view with id tvLabel to be one, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvNickname;

  private ExploreAiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvImg, @NonNull TextView tvAction, @NonNull TextView tvDesc,
      @NonNull ImageView tvLabel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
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
  public static ExploreAiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreAiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but attaching is left to addView, so
    // it happens only when attachToParent is true. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.explore_ai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreAiItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvImg;
      // rvImg is returned as the RecyclerView itself. bind sets no adapter or layout manager, so
      // both have to be supplied before it shows any items.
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

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException
      // after all six lookups succeed.
      return new ExploreAiItemBinding((ConstraintLayout) rootView, ivAvatar, rvImg, tvAction,
          tvDesc, tvLabel, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
