/*
 * Binds the home_fragment layout: a ConstraintLayout root with two ImageViews, a nested
 * ConstraintLayout and LinearLayout, a MagicIndicator, two TextViews and a ViewPager2. inflate
 * creates the hierarchy and passes it to bind, which resolves all eight children in declaration
 * order and constructs the holder in one step. If any child is missing, nothing is built and
 * NullPointerException names the first absent id. Holders are immutable after construction, so
 * they keep the views present when bind ran.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The view is attached by hand, and only when
    // attachToParent is true, so a container can be passed with false to get correct params while
    // leaving attachment to the caller.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutDevice,
      @NonNull LinearLayout layoutUser, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvNickname, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.layoutDevice = layoutDevice;
    this.layoutUser = layoutUser;
    this.magicIndicator = magicIndicator;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: with ivAvatar present and ivIcon missing, the block breaks
    // while id equals R.id.ivIcon, and the six later ids are never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      // Typed lookup: if the view with this id is not a ConstraintLayout, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      ConstraintLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two ImageViews and two TextViews
      // share types, so a swap would compile yet bind the wrong views.
      return new HomeFragmentBinding((ConstraintLayout) rootView, ivAvatar, ivIcon, layoutDevice,
          layoutUser, magicIndicator, tvNickname, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
