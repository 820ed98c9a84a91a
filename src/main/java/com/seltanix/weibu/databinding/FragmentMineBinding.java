/*
 * Wraps the fragment_mine layout: a ConstraintLayout root with twenty-nine required views. These
 * include a SmartRefreshLayout, a RecyclerView, several LinearLayout and ConstraintLayout groups,
 * and many TextViews and ImageViews. inflate builds the tree and passes its root to bind. bind
 * resolves every view by id in the same order the fields are declared, then either fills all the
 * final public fields through one constructor call or throws, naming the first id it could not
 * find. Because of that single call, a binding never holds a partial set of views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Layout root, kept private and returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPlatinum;

  /**
   * layoutFollowers, layoutFollowing and layoutLikes are separate views from tvFollowers,
   * tvFollowing and tvLikes; each of the six is looked up under its own id.
   */
  @NonNull
  public final LinearLayout layoutFollowers;

  @NonNull
  public final LinearLayout layoutFollowing;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final ConstraintLayout layoutShell;

  /**
   * Set once by the constructor, like every field here, and never null once bind has returned.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  /**
   * Typed as ConstraintLayout, both here and where bind looks it up. If the layout gives this id
   * another view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShell;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStarSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  /**
   * userTitle, userTitleContainer and userTitleImg are the last three lookups in bind. A missing
   * one is reported only after every other view was found.
   */
  @NonNull
  public final ImageView userTitleImg;

  /**
   * Takes the twenty-nine views in the same order bind resolves them. Many share a type, so
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull ImageView ivPlatinum,
      @NonNull LinearLayout layoutFollowers, @NonNull LinearLayout layoutFollowing,
      @NonNull LinearLayout layoutLikes, @NonNull ConstraintLayout layoutMenu,
      @NonNull ConstraintLayout layoutShell, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDynamic, @NonNull ConstraintLayout tableLayout,
      @NonNull TextView tvAccount, @NonNull TextView tvAge, @NonNull TextView tvDynamic,
      @NonNull TextView tvFollowers, @NonNull TextView tvFollowing, @NonNull TextView tvGender,
      @NonNull TextView tvLikes, @NonNull TextView tvNickname, @NonNull TextView tvPoints,
      @NonNull TextView tvSetting, @NonNull TextView tvShell, @NonNull TextView tvSignature,
      @NonNull TextView tvStarSign, @NonNull TextView tvTitle, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivPlatinum = ivPlatinum;
    this.layoutFollowers = layoutFollowers;
    this.layoutFollowing = layoutFollowing;
    this.layoutLikes = layoutLikes;
    this.layoutMenu = layoutMenu;
    this.layoutShell = layoutShell;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
    this.tableLayout = tableLayout;
    this.tvAccount = tvAccount;
    this.tvAge = tvAge;
    this.tvDynamic = tvDynamic;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvGender = tvGender;
    this.tvLikes = tvLikes;
    this.tvNickname = tvNickname;
    this.tvPoints = tvPoints;
    this.tvSetting = tvSetting;
    this.tvShell = tvShell;
    this.tvSignature = tvSignature;
    this.tvStarSign = tvStarSign;
    this.tvTitle = tvTitle;
    this.userTitle = userTitle;
    this.userTitleContainer = userTitleContainer;
    this.userTitleImg = userTitleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with a literal false for attaching.
    // attachToParent true therefore needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any of the twenty-nine ids is absent, so a layout edit that drops one makes
    // every inflate call fail.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Example: if only tvGender were absent, the first seventeen lookups succeed and the
      // eighteenth breaks with id set to R.id.tvGender. The remaining eleven views are never
      // searched for.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivPlatinum;
      ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum == null) {
        break missingId;
      }

      id = R.id.layoutFollowers;
      LinearLayout layoutFollowers = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowers == null) {
        break missingId;
      }

      id = R.id.layoutFollowing;
      LinearLayout layoutFollowing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowing == null) {
        break missingId;
      }

      id = R.id.layoutLikes;
      LinearLayout layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutShell;
      ConstraintLayout layoutShell = ViewBindings.findChildViewById(rootView, id);
      if (layoutShell == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      // Looked up as ConstraintLayout to match the field type.
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvShell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvStarSign;
      TextView tvStarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvStarSign == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Last lookup; only after it succeeds does control reach the constructor.
      id = R.id.userTitleImg;
      ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The argument order must match
      // the constructor's parameter list exactly.
      return new FragmentMineBinding((ConstraintLayout) rootView, flContainer, ivAvatar, ivLevel,
          ivPlatinum, layoutFollowers, layoutFollowing, layoutLikes, layoutMenu, layoutShell,
          refreshLayout, rvDynamic, tableLayout, tvAccount, tvAge, tvDynamic, tvFollowers,
          tvFollowing, tvGender, tvLikes, tvNickname, tvPoints, tvSetting, tvShell, tvSignature,
          tvStarSign, tvTitle, userTitle, userTitleContainer, userTitleImg);
    }
    // id holds the failed lookup's id, because each step assigns id before searching.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
