/*
 * Binds the guide item layout, whose root is a LinearLayout rather than a RelativeLayout, and
 * exposes eighteen child views: two ImageViews, a RadiusImageView, five RelativeLayouts and ten
 * TextViews. inflate builds the tree and calls bind. bind looks the children up one by one in a
 * fixed order and builds the instance only after all eighteen are found. Many fields share a type,
 * so the constructor's long positional parameter list is where a mismatch is easiest to introduce.
 * After construction every field is final and non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;

public final class ItemGuideBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftHead;

  /**
   * Unlike ivLeftHead and ivSetHead, this field is declared as RadiusImageView, so the view under
   * ivRightHead must be of that class.
   */
  @NonNull
  public final RadiusImageView ivRightHead;

  @NonNull
  public final ImageView ivSetHead;

  @NonNull
  public final RelativeLayout rlA;

  @NonNull
  public final RelativeLayout rlB;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvACenter;

  @NonNull
  public final TextView tvAContent;

  @NonNull
  public final TextView tvAError;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBCenter;

  @NonNull
  public final TextView tvBContent;

  @NonNull
  public final TextView tvBError;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvRightContent;

  /**
   * Parameters follow the field declaration order. The fifteen RelativeLayout and TextView
   * arguments are positional, so each must line up with the matching lookup in bind.
   */
  private ItemGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftHead,
      @NonNull RadiusImageView ivRightHead, @NonNull ImageView ivSetHead,
      @NonNull RelativeLayout rlA, @NonNull RelativeLayout rlB, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight, @NonNull TextView tvA,
      @NonNull TextView tvACenter, @NonNull TextView tvAContent, @NonNull TextView tvAError,
      @NonNull TextView tvB, @NonNull TextView tvBCenter, @NonNull TextView tvBContent,
      @NonNull TextView tvBError, @NonNull TextView tvLeftContent,
      @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.ivSetHead = ivSetHead;
    this.rlA = rlA;
    this.rlB = rlB;
    this.rlHead = rlHead;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvA = tvA;
    this.tvACenter = tvACenter;
    this.tvAContent = tvAContent;
    this.tvAError = tvAError;
    this.tvB = tvB;
    this.tvBCenter = tvBCenter;
    this.tvBContent = tvBContent;
    this.tvBError = tvBError;
    this.tvLeftContent = tvLeftContent;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent's layout params, which suits a caller that will add or
    // measure it separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards so
    // that the return value is the LinearLayout root, which bind requires.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, from ivLeftHead through tvRightContent. The first absent ID ends
    // the search, so later children are never checked.
    missingId: {
      id = R.id.ivLeftHead;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.ivRightHead;
      // findChildViewById is generic, so a view of another class under ivRightHead fails here with
      // ClassCastException instead of reaching the missing-view path.
      RadiusImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.ivSetHead;
      ImageView ivSetHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSetHead == null) {
        break missingId;
      }

      id = R.id.rlA;
      RelativeLayout rlA = ViewBindings.findChildViewById(rootView, id);
      if (rlA == null) {
        break missingId;
      }

      id = R.id.rlB;
      RelativeLayout rlB = ViewBindings.findChildViewById(rootView, id);
      if (rlB == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // The A and B groups each have four TextViews checked back to back: the base, Center,
      // Content and Error variants.
      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvACenter;
      TextView tvACenter = ViewBindings.findChildViewById(rootView, id);
      if (tvACenter == null) {
        break missingId;
      }

      id = R.id.tvAContent;
      TextView tvAContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAContent == null) {
        break missingId;
      }

      id = R.id.tvAError;
      TextView tvAError = ViewBindings.findChildViewById(rootView, id);
      if (tvAError == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvBCenter;
      TextView tvBCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBCenter == null) {
        break missingId;
      }

      id = R.id.tvBContent;
      TextView tvBContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBContent == null) {
        break missingId;
      }

      id = R.id.tvBError;
      TextView tvBError = ViewBindings.findChildViewById(rootView, id);
      if (tvBError == null) {
        break missingId;
      }

      id = R.id.tvLeftContent;
      TextView tvLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tvRightContent;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a RelativeLayout root would
      // throw ClassCastException even with every child present.
      return new ItemGuideBinding((LinearLayout) rootView, ivLeftHead, ivRightHead, ivSetHead, rlA,
          rlB, rlHead, rlLeft, rlRight, tvA, tvACenter, tvAContent, tvAError, tvB, tvBCenter,
          tvBContent, tvBError, tvLeftContent, tvRightContent);
    }
    // Example: with tvBError absent, the first fifteen lookups succeed, id is left at
    // R.id.tvBError, and the message names tvBError; tvLeftContent and tvRightContent are never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
