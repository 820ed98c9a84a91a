/*
 * Holds ready references to the views of the item_user_dynamic layout, so callers use fields
 * instead of repeated id lookups. Every instance comes from bind, either called directly on an
 * existing view tree or reached through inflate, which first builds that tree from
 * R.layout.item_user_dynamic. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. If any one is absent it throws rather than returning a
 * partly filled object. The root must be a LinearLayout, and it is stored twice, as rootView and
 * as llItem.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.RadiusImageView;

/**
 * 用户动态列表
 */
public final class ItemUserDynamicBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it stays private and is handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOpen;

  @NonNull
  public final TextView etvContent;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPlatinum;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSmrz;

  @NonNull
  public final ImageView ivVip;

  /**
   * This is not a separate child: bind assigns the root view itself here, so it is the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RadiusImageView photoView;

  @NonNull
  public final RadioGroup rgVote;

  @NonNull
  public final RelativeLayout rlPhotoOne;

  @NonNull
  public final LinearLayout rlUser;

  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView tvDynamicLike;

  @NonNull
  public final TextView tvDynamicPl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfoDetail;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  @NonNull
  public final RadiusImageView videoView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each final field is
   * set once to a real view and never reassigned.
   */
  private ItemUserDynamicBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOpen,
      @NonNull TextView etvContent, @NonNull ImageView ivBf, @NonNull ImageView ivHead,
      @NonNull ImageView ivLevel, @NonNull ImageView ivPlatinum, @NonNull ImageView ivSex,
      @NonNull ImageView ivSmrz, @NonNull ImageView ivVip, @NonNull LinearLayout llItem,
      @NonNull MyGridView myGridView, @NonNull RadiusImageView photoView,
      @NonNull RadioGroup rgVote, @NonNull RelativeLayout rlPhotoOne, @NonNull LinearLayout rlUser,
      @NonNull ConstraintLayout tableLayout, @NonNull TextView tvDynamicLike,
      @NonNull TextView tvDynamicPl, @NonNull TextView tvName, @NonNull TextView tvOfficial,
      @NonNull TextView tvOption, @NonNull TextView tvTime, @NonNull TextView tvUserInfoDetail,
      @NonNull TextView userTitle, @NonNull FrameLayout userTitleContainer,
      @NonNull ImageView userTitleImg, @NonNull RadiusImageView videoView) {
    this.rootView = rootView;
    this.cbOpen = cbOpen;
    this.etvContent = etvContent;
    this.ivBf = ivBf;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivPlatinum = ivPlatinum;
    this.ivSex = ivSex;
    this.ivSmrz = ivSmrz;
    this.ivVip = ivVip;
    this.llItem = llItem;
    this.myGridView = myGridView;
    this.photoView = photoView;
    this.rgVote = rgVote;
    this.rlPhotoOne = rlPhotoOne;
    this.rlUser = rlUser;
    this.tableLayout = tableLayout;
    this.tvDynamicLike = tvDynamicLike;
    this.tvDynamicPl = tvDynamicPl;
    this.tvName = tvName;
    this.tvOfficial = tvOfficial;
    this.tvOption = tvOption;
    this.tvTime = tvTime;
    this.tvUserInfoDetail = tvUserInfoDetail;
    this.userTitle = userTitle;
    this.userTitleContainer = userTitleContainer;
    this.userTitleImg = userTitleImg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding, so code that only knows the interface can still reach the top-level
    // view.
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root sits in no hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater then returns the inflated root
    // rather than the parent, and bind needs that root; a non-null parent still supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.item_user_dynamic, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so on any break it names the first missing
    // view. The lookups run in field order: if cbOpen and etvContent exist but ivBf does not, the
    // block is left with id equal to R.id.ivBf and the exception names that resource.
    missingId: {
      id = R.id.cbOpen;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // descendant has the id, which is what each null check catches.
      CheckBox cbOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.etvContent;
      TextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivSmrz;
      ImageView ivSmrz = ViewBindings.findChildViewById(rootView, id);
      if (ivSmrz == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById does not match
      // the root; a root that is not a LinearLayout throws ClassCastException here instead of
      // reaching the missing-id path.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.photoView;
      RadiusImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rgVote;
      RadioGroup rgVote = ViewBindings.findChildViewById(rootView, id);
      if (rgVote == null) {
        break missingId;
      }

      id = R.id.rlPhotoOne;
      RelativeLayout rlPhotoOne = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoOne == null) {
        break missingId;
      }

      id = R.id.rlUser;
      LinearLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvDynamicLike;
      TextView tvDynamicLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLike == null) {
        break missingId;
      }

      id = R.id.tvDynamicPl;
      TextView tvDynamicPl = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicPl == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail;
      TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail == null) {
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

      id = R.id.videoView;
      RadiusImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same root is cast again for the rootView
      // parameter, so rootView and llItem end up identical.
      return new ItemUserDynamicBinding((LinearLayout) rootView, cbOpen, etvContent, ivBf, ivHead,
          ivLevel, ivPlatinum, ivSex, ivSmrz, ivVip, llItem, myGridView, photoView, rgVote,
          rlPhotoOne, rlUser, tableLayout, tvDynamicLike, tvDynamicPl, tvName, tvOfficial, tvOption,
          tvTime, tvUserInfoDetail, userTitle, userTitleContainer, userTitleImg, videoView);
    }
    // Runs only after a break and turns the failing numeric id into its resource name, which makes
    // the message readable; getResourceName throws its own exception if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, so a
    // layout that lacks a required id fails at bind time rather than on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
