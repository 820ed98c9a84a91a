/*
 * Binds the activity_photo_find layout by locating five child views under a RelativeLayout root.
 * The inflate methods produce the tree and delegate to bind. bind either returns a binding with
 * every field set, or throws naming the first view it could not find. The private constructor
 * keeps bind as the only way in.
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
import com.seltanix.weibu.common.view.CustomViewPager;

public final class ActivityPhotoFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlSwitchover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityPhotoFindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull RelativeLayout rlSwitchover, @NonNull TextView tvName,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rlSwitchover = rlSwitchover;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes have no
    // parent to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root stays the layout's top view; the optional
    // addView below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoFindBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its resource name is then reported.
    int id;
    // id always holds the id currently being looked up, so the break leaves the failed one in it.
    // For example, if ivBack and ivMore are found but rlSwitchover is not, the message names
    // rlSwitchover, and later views are not checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rlSwitchover;
      RelativeLayout rlSwitchover = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the cast throws ClassCastException unless the
      // root handed in is a RelativeLayout.
      return new ActivityPhotoFindBinding((RelativeLayout) rootView, ivBack, ivMore,
          rlSwitchover, tvName, viewPager);
    }
    // The reported name is package-qualified, as in "<package>:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
