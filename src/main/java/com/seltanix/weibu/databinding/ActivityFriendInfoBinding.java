/*
 * Wraps the inflated activity_friend_info layout and exposes its views that carry ids as typed,
 * final fields. inflate builds the view tree and hands its root to bind. bind looks up each
 * required id in a fixed order, casts the root to RelativeLayout and passes every found view to
 * the private constructor. The object holds nothing but these references, so it can come from
 * either inflate overload or from bind on a tree inflated elsewhere. If any id is absent, no
 * binding is built and bind throws instead.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances only come from bind. Once built, every field is fixed
 * and non-null, so callers can use any view without a null check.
 */
public final class ActivityFriendInfoBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept under its cast type so getRoot can return a
   * RelativeLayout without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final MyGridView contentMg;

  @NonNull
  public final MyGridView flBq;

  @NonNull
  public final HorizontalScrollView hsTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMoreCz;

  @NonNull
  public final ImageView ivPhotoBg;

  @NonNull
  public final ImageView ivPhotoZz;

  @NonNull
  public final ImageView ivPlatinum;

  @NonNull
  public final ImageView ivVipBs;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView myDynamic;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSwitchover;

  @NonNull
  public final ImageView tbDs;

  @NonNull
  public final ImageView tbDsZz;

  @NonNull
  public final TileButton tbGz;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvYyqm;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Stores references only and does no lookup or validation; it relies on bind having already
   * null-checked each argument. The argument order must match the call at the end of bind. There
   * are three MyGridView parameters and many ImageView and TextView ones, so a swap would still
   * compile but wire the wrong view to a field.
   */
  private ActivityFriendInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView cScrollView, @NonNull MyGridView contentMg,
      @NonNull MyGridView flBq, @NonNull HorizontalScrollView hsTag, @NonNull ImageView ivBack,
      @NonNull ImageView ivLevel, @NonNull ImageView ivMoreCz, @NonNull ImageView ivPhotoBg,
      @NonNull ImageView ivPhotoZz, @NonNull ImageView ivPlatinum, @NonNull ImageView ivVipBs,
      @NonNull LinearLayout layoutLabel, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView myDynamic, @NonNull MyGridView myGridView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSwitchover,
      @NonNull ImageView tbDs, @NonNull ImageView tbDsZz, @NonNull TileButton tbGz,
      @NonNull TextView tvDynamic, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvSign, @NonNull TextView tvYyqm, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.cScrollView = cScrollView;
    this.contentMg = contentMg;
    this.flBq = flBq;
    this.hsTag = hsTag;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.ivMoreCz = ivMoreCz;
    this.ivPhotoBg = ivPhotoBg;
    this.ivPhotoZz = ivPhotoZz;
    this.ivPlatinum = ivPlatinum;
    this.ivVipBs = ivVipBs;
    this.layoutLabel = layoutLabel;
    this.llBottom = llBottom;
    this.myDynamic = myDynamic;
    this.myGridView = myGridView;
    this.refreshLayout = refreshLayout;
    this.rlSwitchover = rlSwitchover;
    this.tbDs = tbDs;
    this.tbDsZz = tbDsZz;
    this.tbGz = tbGz;
    this.tvDynamic = tvDynamic;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvYyqm = tvYyqm;
    this.userTitle = userTitle;
    this.userTitleContainer = userTitleContainer;
    this.userTitleImg = userTitleImg;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of the bound view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so no parent supplies layout params
   * for the root.
   */
  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree and binds it in one step. When attachToParent is true, parent must be
   * non-null, since it is dereferenced to add the new root.
   */
  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout's own root rather
    // than parent. A non-null parent still supplies layout params for that root, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required id is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree with these ids and a RelativeLayout root. Views are searched for beneath
   * rootView, one id at a time, in the same order as the fields.
   */
  @NonNull
  public static ActivityFriendInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the code after
    // the block, so that return is reached only when every lookup succeeded. The label shares its
    // name with the String declared later, which Java allows because labels and variables use
    // separate namespaces.
    missingId: {
      // id is assigned before each lookup so that, at the moment of a break, it still holds the id
      // that failed.
      id = R.id.cScrollView;
      // The generic return type of findChildViewById is inferred from this variable. A view with
      // this id but of another class therefore fails with ClassCastException here rather than
      // being reported as missing.
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.contentMg;
      MyGridView contentMg = ViewBindings.findChildViewById(rootView, id);
      if (contentMg == null) {
        // If cScrollView is found but contentMg is not, this break leaves id equal to
        // R.id.contentMg, and the exception names that resource rather than cScrollView's.
        break missingId;
      }

      id = R.id.flBq;
      MyGridView flBq = ViewBindings.findChildViewById(rootView, id);
      if (flBq == null) {
        break missingId;
      }

      id = R.id.hsTag;
      HorizontalScrollView hsTag = ViewBindings.findChildViewById(rootView, id);
      if (hsTag == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivMoreCz;
      ImageView ivMoreCz = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCz == null) {
        break missingId;
      }

      id = R.id.ivPhotoBg;
      ImageView ivPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBg == null) {
        break missingId;
      }

      id = R.id.ivPhotoZz;
      ImageView ivPhotoZz = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoZz == null) {
        break missingId;
      }

      id = R.id.ivPlatinum;
      ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum == null) {
        break missingId;
      }

      id = R.id.ivVipBs;
      ImageView ivVipBs = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBs == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.myDynamic;
      RecyclerView myDynamic = ViewBindings.findChildViewById(rootView, id);
      if (myDynamic == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlSwitchover;
      RelativeLayout rlSwitchover = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchover == null) {
        break missingId;
      }

      id = R.id.tbDs;
      ImageView tbDs = ViewBindings.findChildViewById(rootView, id);
      if (tbDs == null) {
        break missingId;
      }

      id = R.id.tbDsZz;
      ImageView tbDsZz = ViewBindings.findChildViewById(rootView, id);
      if (tbDsZz == null) {
        break missingId;
      }

      id = R.id.tbGz;
      TileButton tbGz = ViewBindings.findChildViewById(rootView, id);
      if (tbGz == null) {
        break missingId;
      }

      id = R.id.tvDynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvYyqm;
      TextView tvYyqm = ViewBindings.findChildViewById(rootView, id);
      if (tvYyqm == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.userTitleContainer;
      FrameLayout userTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTitleContainer == null) {
        break missingId;
      }

      id = R.id.userTitleImg;
      ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityFriendInfoBinding((RelativeLayout) rootView, cScrollView, contentMg, flBq,
          hsTag, ivBack, ivLevel, ivMoreCz, ivPhotoBg, ivPhotoZz, ivPlatinum, ivVipBs, layoutLabel,
          llBottom, myDynamic, myGridView, refreshLayout, rlSwitchover, tbDs, tbDsZz, tbGz,
          tvDynamic, tvInfo, tvName, tvSign, tvYyqm, userTitle, userTitleContainer, userTitleImg,
          viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets an unchecked NullPointerException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
