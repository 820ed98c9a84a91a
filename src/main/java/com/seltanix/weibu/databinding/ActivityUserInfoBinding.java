/*
 * Binds the views of the activity_user_info layout into one object, with a typed final field for
 * each view, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and hands its root to bind. bind can also wrap a root that was inflated elsewhere. It
 * looks up all thirty-four child ids in a fixed order and calls the private constructor only when
 * every one is found; otherwise it throws, naming the first id that is missing. The root must be a
 * RelativeLayout, since bind casts it and getRoot returns it with that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so each public field holds a non-null view; the fields are final
 * and set once, so callers read them directly but can never swap a view.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The layout root itself, not looked up by id like the other fields: it is the very view passed
   * to bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view is a descendant of rootView found by its R.id in bind; its declared type must
   * match the view class in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final MyGridView contentMg;

  /**
   * Declared as a MyGridView, unlike the other fl fields, which are FrameLayouts; bind expects
   * that type under this id.
   */
  @NonNull
  public final MyGridView flBq;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final FrameLayout flYy;

  @NonNull
  public final HorizontalScrollView hsTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Declared as a TextView despite its prefix, so the layout must hold a TextView under this id.
   */
  @NonNull
  public final TextView ivNameSh;

  @NonNull
  public final ImageView ivPhotoBg;

  @NonNull
  public final ImageView ivPhotoSh;

  @NonNull
  public final ImageView ivPhotoZz;

  @NonNull
  public final ImageView ivPlatinum;

  /**
   * Also a TextView, not an ImageView, and bind looks it up with that type.
   */
  @NonNull
  public final TextView ivSignSh;

  @NonNull
  public final ImageView ivVipBs;

  /**
   * A TextView as well; its type follows the layout, not the prefix.
   */
  @NonNull
  public final TextView ivYySh;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final MyGridView myDynamic;

  @NonNull
  public final MyGridView myGridView;

  /**
   * A view from the SmartRefreshLayout library; like the custom views, it must be present in the
   * layout or bind throws.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAddDynamic;

  @NonNull
  public final RelativeLayout rlPostDynamic;

  @NonNull
  public final RelativeLayout rlSwitchover;

  @NonNull
  public final TileButton tbEdit;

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
   * Private, so bind is the only way in; it stores the views bind has already checked and performs
   * no checks of its own.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView cScrollView, @NonNull MyGridView contentMg,
      @NonNull MyGridView flBq, @NonNull FrameLayout flName, @NonNull FrameLayout flSign,
      @NonNull FrameLayout flYy, @NonNull HorizontalScrollView hsTag, @NonNull ImageView ivBack,
      @NonNull ImageView ivLevel, @NonNull TextView ivNameSh, @NonNull ImageView ivPhotoBg,
      @NonNull ImageView ivPhotoSh, @NonNull ImageView ivPhotoZz, @NonNull ImageView ivPlatinum,
      @NonNull TextView ivSignSh, @NonNull ImageView ivVipBs, @NonNull TextView ivYySh,
      @NonNull LinearLayout layoutLabel, @NonNull MyGridView myDynamic,
      @NonNull MyGridView myGridView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAddDynamic, @NonNull RelativeLayout rlPostDynamic,
      @NonNull RelativeLayout rlSwitchover, @NonNull TileButton tbEdit, @NonNull TextView tvDynamic,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull TextView tvYyqm, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.cScrollView = cScrollView;
    this.contentMg = contentMg;
    this.flBq = flBq;
    this.flName = flName;
    this.flSign = flSign;
    this.flYy = flYy;
    this.hsTag = hsTag;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.ivNameSh = ivNameSh;
    this.ivPhotoBg = ivPhotoBg;
    this.ivPhotoSh = ivPhotoSh;
    this.ivPhotoZz = ivPhotoZz;
    this.ivPlatinum = ivPlatinum;
    this.ivSignSh = ivSignSh;
    this.ivVipBs = ivVipBs;
    this.ivYySh = ivYySh;
    this.layoutLabel = layoutLabel;
    this.myDynamic = myDynamic;
    this.myGridView = myGridView;
    this.refreshLayout = refreshLayout;
    this.rlAddDynamic = rlAddDynamic;
    this.rlPostDynamic = rlPostDynamic;
    this.rlSwitchover = rlSwitchover;
    this.tbEdit = tbEdit;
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
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind casts the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached;
   * the caller attaches it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs on it and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so here the parent only supplies the
    // root's layout params; attaching is done by addView below, and bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException; that cast
   * happens only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are missing, the first one in order
    // is reported: if both ivBack and tvName are absent, the message names ivBack.
    missingId: {
      id = R.id.cScrollView;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the result is cast to the declared type at this assignment.
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.contentMg;
      MyGridView contentMg = ViewBindings.findChildViewById(rootView, id);
      if (contentMg == null) {
        break missingId;
      }

      id = R.id.flBq;
      MyGridView flBq = ViewBindings.findChildViewById(rootView, id);
      if (flBq == null) {
        break missingId;
      }

      id = R.id.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.flSign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.flYy;
      FrameLayout flYy = ViewBindings.findChildViewById(rootView, id);
      if (flYy == null) {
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

      id = R.id.ivNameSh;
      TextView ivNameSh = ViewBindings.findChildViewById(rootView, id);
      if (ivNameSh == null) {
        break missingId;
      }

      id = R.id.ivPhotoBg;
      ImageView ivPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBg == null) {
        break missingId;
      }

      id = R.id.ivPhotoSh;
      ImageView ivPhotoSh = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSh == null) {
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

      id = R.id.ivSignSh;
      TextView ivSignSh = ViewBindings.findChildViewById(rootView, id);
      if (ivSignSh == null) {
        break missingId;
      }

      id = R.id.ivVipBs;
      ImageView ivVipBs = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBs == null) {
        break missingId;
      }

      id = R.id.ivYySh;
      TextView ivYySh = ViewBindings.findChildViewById(rootView, id);
      if (ivYySh == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.myDynamic;
      MyGridView myDynamic = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rlAddDynamic;
      RelativeLayout rlAddDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDynamic == null) {
        break missingId;
      }

      id = R.id.rlPostDynamic;
      RelativeLayout rlPostDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlPostDynamic == null) {
        break missingId;
      }

      id = R.id.rlSwitchover;
      RelativeLayout rlSwitchover = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchover == null) {
        break missingId;
      }

      id = R.id.tbEdit;
      TileButton tbEdit = ViewBindings.findChildViewById(rootView, id);
      if (tbEdit == null) {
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

      // Reached only when all thirty-four lookups succeed, so no argument is null. The argument
      // order must match the constructor exactly, because neighbours share types (flName, flSign
      // and flYy are all FrameLayouts), and a swap would still compile.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, cScrollView, contentMg, flBq,
          flName, flSign, flYy, hsTag, ivBack, ivLevel, ivNameSh, ivPhotoBg, ivPhotoSh, ivPhotoZz,
          ivPlatinum, ivSignSh, ivVipBs, ivYySh, layoutLabel, myDynamic, myGridView, refreshLayout,
          rlAddDynamic, rlPostDynamic, rlSwitchover, tbEdit, tvDynamic, tvInfo, tvName, tvSign,
          tvYyqm, userTitle, userTitleContainer, userTitleImg, viewPager);
    }
    // Reached only through a break; getResourceName turns the id into its full package:type/entry
    // name for the message, and throws Resources.NotFoundException if these resources don't know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise and surfaces the mismatch
    // between layout and binding at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
