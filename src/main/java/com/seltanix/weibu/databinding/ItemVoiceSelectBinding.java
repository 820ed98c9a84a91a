/*
 * Binds the item_voice_select layout: a RelativeLayout root containing three ImageViews, a
 * LottieAnimationView and three TextViews. inflate builds the tree and passes it to bind. bind
 * finds each child by ID in declaration order and throws NullPointerException naming the first
 * absent one. The layoutItem field is not a child but the root itself, so it and getRoot refer to
 * the same view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;

public final class ItemVoiceSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBk;

  @NonNull
  public final ImageView ivIamge;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LottieAnimationView lvPlay;

  @NonNull
  public final TextView tvBk;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemVoiceSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBk,
      @NonNull ImageView ivIamge, @NonNull ImageView ivPlay, @NonNull RelativeLayout layoutItem,
      @NonNull LottieAnimationView lvPlay, @NonNull TextView tvBk, @NonNull TextView tvShow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBk = ivBk;
    this.ivIamge = ivIamge;
    this.ivPlay = ivPlay;
    this.layoutItem = layoutItem;
    this.lvPlay = lvPlay;
    this.tvBk = tvBk;
    this.tvShow = tvShow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVoiceSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the ID just tried, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.ivBk;
      ImageView ivBk = ViewBindings.findChildViewById(rootView, id);
      if (ivBk == null) {
        break missingId;
      }

      id = R.id.ivIamge;
      ImageView ivIamge = ViewBindings.findChildViewById(rootView, id);
      if (ivIamge == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // layoutItem is the root itself, taken by cast rather than looked up, because
      // findChildViewById searches only the root's descendants and would not return the root. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.lvPlay;
      LottieAnimationView lvPlay = ViewBindings.findChildViewById(rootView, id);
      if (lvPlay == null) {
        break missingId;
      }

      id = R.id.tvBk;
      TextView tvBk = ViewBindings.findChildViewById(rootView, id);
      if (tvBk == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVoiceSelectBinding((RelativeLayout) rootView, ivBk, ivIamge, ivPlay,
          layoutItem, lvPlay, tvBk, tvShow, tvTitle);
    }
    // getResourceName gives the full resource name of the missing ID, for example the name of
    // R.id.lvPlay when the animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
