/*
 * Binds the explore_match_item layout. inflate creates the view tree from the resource, adds it to
 * a parent if asked, and passes the root to bind. bind finds six child views by id in a fixed
 * order and throws on the first one missing, so every field of a returned instance is non-null and
 * the root is held as a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ExploreMatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed ImageView, so the view under R.id.tvLabel in the layout must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvNickname;

  private ExploreMatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAction, @NonNull TextView tvDesc,
      @NonNull ImageView tvLabel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.img = img;
    this.ivAvatar = ivAvatar;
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
  public static ExploreMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not the parent. The parent
    // only shapes layout parameters, and the view is added below only when requested.
    View root = inflater.inflate(R.layout.explore_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreMatchItemBinding bind(@NonNull View rootView) {
    int id;
    // The order img, ivAvatar, tvAction, tvDesc, tvLabel, tvNickname decides which id is reported.
    // With both tvDesc and tvNickname absent, the message names tvDesc.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // The root cast to ConstraintLayout runs only after all six children were found.
      return new ExploreMatchItemBinding((ConstraintLayout) rootView, img, ivAvatar, tvAction,
          tvDesc, tvLabel, tvNickname);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
