/*
 * Binds the explore_fragment layout to typed view references. inflate builds the view tree from
 * the layout resource, adds it to a parent if asked, and passes the root to bind. bind looks up
 * sixteen child views by id in a fixed order and throws at the first one it cannot find. Only bind
 * calls the private constructor, so every instance it returns has a non-null reference in each
 * public field, with the root held as a ConstraintLayout. Callers use getRoot for the whole tree
 * and the fields for single views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurView;

public final class ExploreFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it received, so it
   * is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BlurView blurGoRecommend;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsingToolbar;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvModule1;

  @NonNull
  public final RecyclerView rvModule2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFlame;

  @NonNull
  public final TextView tvGoRecommend;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  private ExploreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull BlurView blurGoRecommend,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivIcon,
      @NonNull CollapsingToolbarLayout layoutCollapsingToolbar,
      @NonNull ConstraintLayout layoutDevice, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvLike, @NonNull RecyclerView rvModule1,
      @NonNull RecyclerView rvModule2, @NonNull Toolbar toolbar, @NonNull TextView tvFlame,
      @NonNull TextView tvGoRecommend, @NonNull TextView tvLike, @NonNull TextView tvNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.blurGoRecommend = blurGoRecommend;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.layoutCollapsingToolbar = layoutCollapsingToolbar;
    this.layoutDevice = layoutDevice;
    this.refreshLayout = refreshLayout;
    this.rvLike = rvLike;
    this.rvModule1 = rvModule1;
    this.rvModule2 = rvModule2;
    this.toolbar = toolbar;
    this.tvFlame = tvFlame;
    this.tvGoRecommend = tvGoRecommend;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so LayoutInflater builds no layout parameters for
    // the root from a container; use the three-argument form when the view's container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the inflated view, and bind needs the layout's own root. The parent, when given,
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.explore_fragment, parent, false);
    // Attachment happens by hand after inflation, so the view is added only when the caller asks
    // for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when the block below is left early, it names the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor. Lookups
    // run in field order, so only the first absent id is reported even if several are missing.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById yields null when no view under rootView has this id. The generic result
      // is cast to the variable's type on assignment, so a view of another class under the id
      // fails here with ClassCastException.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.blurGoRecommend;
      BlurView blurGoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (blurGoRecommend == null) {
        break missingId;
      }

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

      id = R.id.layoutCollapsingToolbar;
      CollapsingToolbarLayout layoutCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      ConstraintLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvLike;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.rvModule1;
      RecyclerView rvModule1 = ViewBindings.findChildViewById(rootView, id);
      if (rvModule1 == null) {
        break missingId;
      }

      id = R.id.rvModule2;
      RecyclerView rvModule2 = ViewBindings.findChildViewById(rootView, id);
      if (rvModule2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFlame;
      TextView tvFlame = ViewBindings.findChildViewById(rootView, id);
      if (tvFlame == null) {
        break missingId;
      }

      id = R.id.tvGoRecommend;
      TextView tvGoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecommend == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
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

      // Reached only when all sixteen lookups succeed. The cast of rootView to ConstraintLayout
      // comes last, so a root of the wrong type is detected only after every child was found.
      return new ExploreFragmentBinding((ConstraintLayout) rootView, appbarLayout,
          blurGoRecommend, ivAvatar, ivIcon, layoutCollapsingToolbar, layoutDevice, refreshLayout,
          rvLike, rvModule1, rvModule2, toolbar, tvFlame, tvGoRecommend, tvLike, tvNickname,
          tvTitle);
    }
    // Example: if tvFlame is absent, the lookups up to toolbar succeed, id holds R.id.tvFlame, and
    // getResourceName gives a name of the form package:id/tvFlame, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
