/*
 * Binds the R.layout.user_3d_item tree, a RelativeLayout with an image view and a text view, to
 * typed fields. inflate builds the tree and passes it to bind. bind looks up iv_star_icon and then
 * tv_star_name, and throws a NullPointerException naming the first one missing.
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

public final class User3dItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStarIcon;

  @NonNull
  public final TextView tvStarName;

  private User3dItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStarIcon,
      @NonNull TextView tvStarName) {
    this.rootView = rootView;
    this.ivStarIcon = ivStarIcon;
    this.tvStarName = tvStarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static User3dItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static User3dItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent adds the view by hand, so a true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_3d_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static User3dItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // If iv_star_icon is missing, id stays R.id.iv_star_icon and tv_star_name is never looked up,
    // so only the first missing id is reported.
    missingId: {
      id = R.id.iv_star_icon;
      ImageView ivStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.tv_star_name;
      TextView tvStarName = ViewBindings.findChildViewById(rootView, id);
      if (tvStarName == null) {
        break missingId;
      }

      return new User3dItemBinding((RelativeLayout) rootView, ivStarIcon, tvStarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
