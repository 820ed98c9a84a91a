/*
 * Collects the child views of the item_dynamic_reply layout into one object of typed, non-null
 * fields, so callers can reach each child without their own lookups. Either inflate overload
 * builds the layout and passes its root to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks up twenty-eight child ids one after another and stops at the
 * first one that is absent, throwing an exception that names that id. As a result, an instance
 * exists only when every listed view was found. The object keeps nothing but references to views
 * that live in the inflated hierarchy.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Instances come only from bind, so every public field is set once and is never null.
 */
public final class ItemDynamicReplyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and it is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields from here on mostly come in pairs that differ only by a trailing 2, and each pair
   * shares one view class; bind requires both members of every pair.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevel2;

  /**
   * Bound as a TextView even though its prefix matches the ImageView fields around it, so callers
   * must treat it as text.
   */
  @NonNull
  public final TextView ivLz;

  @NonNull
  public final TextView ivLz2;

  @NonNull
  public final ImageView ivPlatinum;

  @NonNull
  public final ImageView ivPlatinum2;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlEj;

  @NonNull
  public final RelativeLayout rlYj;

  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final ConstraintLayout tableLayout2;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvUserInfoDetail;

  @NonNull
  public final TextView tvUserInfoDetail2;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView userTitle2;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final FrameLayout userTitleContainer2;

  @NonNull
  public final ImageView userTitleImg;

  @NonNull
  public final ImageView userTitleImg2;

  /**
   * Private, so the only way in is bind, which calls this after every lookup has succeeded.
   */
  private ItemDynamicReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHead2, @NonNull ImageView ivLevel, @NonNull ImageView ivLevel2,
      @NonNull TextView ivLz, @NonNull TextView ivLz2, @NonNull ImageView ivPlatinum,
      @NonNull ImageView ivPlatinum2, @NonNull ImageView ivVip, @NonNull ImageView ivVip2,
      @NonNull LinearLayout llMore, @NonNull RelativeLayout rlEj, @NonNull RelativeLayout rlYj,
      @NonNull ConstraintLayout tableLayout, @NonNull ConstraintLayout tableLayout2,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvTime, @NonNull TextView tvTime2, @NonNull TextView tvUserInfoDetail,
      @NonNull TextView tvUserInfoDetail2, @NonNull TextView userTitle, @NonNull TextView userTitle2,
      @NonNull FrameLayout userTitleContainer, @NonNull FrameLayout userTitleContainer2,
      @NonNull ImageView userTitleImg, @NonNull ImageView userTitleImg2) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHead2 = ivHead2;
    this.ivLevel = ivLevel;
    this.ivLevel2 = ivLevel2;
    this.ivLz = ivLz;
    this.ivLz2 = ivLz2;
    this.ivPlatinum = ivPlatinum;
    this.ivPlatinum2 = ivPlatinum2;
    this.ivVip = ivVip;
    this.ivVip2 = ivVip2;
    this.llMore = llMore;
    this.rlEj = rlEj;
    this.rlYj = rlYj;
    this.tableLayout = tableLayout;
    this.tableLayout2 = tableLayout2;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvUserInfoDetail = tvUserInfoDetail;
    this.tvUserInfoDetail2 = tvUserInfoDetail2;
    this.userTitle = userTitle;
    this.userTitle2 = userTitle2;
    this.userTitleContainer = userTitleContainer;
    this.userTitleContainer2 = userTitleContainer2;
    this.userTitleImg = userTitleImg;
    this.userTitleImg2 = userTitleImg2;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the view comes back detached and the caller must add it to a container.
   */
  @NonNull
  public static ItemDynamicReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static ItemDynamicReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root
    // rather than parent. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_dynamic_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, but bind only searches below root, so the result is the
    // same either way.
    return bind(root);
  }

  /**
   * Expects the root of the item_dynamic_reply layout; a root that is not a LinearLayout fails the
   * final cast with ClassCastException even when all ids are found.
   */
  @NonNull
  public static ItemDynamicReplyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, which
    // avoids repeating the error code after each lookup.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById searches below rootView and returns null when no match exists. Its
      // result is cast to the local's declared class, so a view with this id but of another class
      // throws ClassCastException.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first miss. For example, if ivHead is
      // found but ivHead2 is not, id is left as ivHead2, the message names only that id, and
      // ivLevel onward are never checked.
      id = R.id.ivHead2;
      ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivLevel2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.ivLz;
      TextView ivLz = ViewBindings.findChildViewById(rootView, id);
      if (ivLz == null) {
        break missingId;
      }

      id = R.id.ivLz2;
      TextView ivLz2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLz2 == null) {
        break missingId;
      }

      id = R.id.ivPlatinum;
      ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum == null) {
        break missingId;
      }

      id = R.id.ivPlatinum2;
      ImageView ivPlatinum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum2 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVip2;
      ImageView ivVip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip2 == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rlEj;
      RelativeLayout rlEj = ViewBindings.findChildViewById(rootView, id);
      if (rlEj == null) {
        break missingId;
      }

      id = R.id.rlYj;
      RelativeLayout rlYj = ViewBindings.findChildViewById(rootView, id);
      if (rlYj == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      ConstraintLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail;
      TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail2;
      TextView tvUserInfoDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail2 == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.userTitle2;
      TextView userTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (userTitle2 == null) {
        break missingId;
      }

      id = R.id.userTitleContainer;
      FrameLayout userTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTitleContainer == null) {
        break missingId;
      }

      id = R.id.userTitleContainer2;
      FrameLayout userTitleContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (userTitleContainer2 == null) {
        break missingId;
      }

      id = R.id.userTitleImg;
      ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg == null) {
        break missingId;
      }

      id = R.id.userTitleImg2;
      ImageView userTitleImg2 = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg2 == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order; two views of
      // the same class placed in swapped positions would still compile.
      return new ItemDynamicReplyBinding((LinearLayout) rootView, ivHead, ivHead2, ivLevel,
          ivLevel2, ivLz, ivLz2, ivPlatinum, ivPlatinum2, ivVip, ivVip2, llMore, rlEj, rlYj,
          tableLayout, tableLayout2, tvMore, tvName, tvName2, tvTime, tvTime2, tvUserInfoDetail,
          tvUserInfoDetail2, userTitle, userTitle2, userTitleContainer, userTitleContainer2,
          userTitleImg, userTitleImg2);
    }
    // Turns the numeric id into its resource name for the message, in the form package:id/entry,
    // e.g. com.seltanix.weibu:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from the line above. It is
    // thrown only for a view missing from the inflated tree, not for a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
