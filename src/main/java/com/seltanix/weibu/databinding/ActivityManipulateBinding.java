/*
 * Binds the activity_manipulate layout to typed fields. Either inflate method builds the view tree
 * from that layout and hands its root to bind. bind looks up all twenty-three child views by
 * resource id and passes them, with the root, to the private constructor. The views are checked
 * one at a time in a fixed order, and the first absent one becomes a NullPointerException naming
 * its resource, so an instance exists only when every lookup succeeded. All fields are final and
 * set once, so the object holds no changing state, and callers reach the whole tree through
 * getRoot.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;

public final class ActivityManipulateBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is non-null and final, filled by bind only after its own lookup
   * passed, and refers to a view inside rootView's tree.
   */
  @NonNull
  public final ImageView bjBtn;

  @NonNull
  public final ImageView bjSelect;

  @NonNull
  public final ImageView dischargeBtn;

  @NonNull
  public final ImageView dischargeSelect;

  @NonNull
  public final ImageView heatingBtn;

  @NonNull
  public final ImageView heatingSelect;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightGb;

  @NonNull
  public final RelativeLayout rlBj;

  @NonNull
  public final RelativeLayout rlDischarge;

  @NonNull
  public final RelativeLayout rlHeating;

  @NonNull
  public final RelativeLayout rlRightOpen;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlsy;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ImageView syBtn;

  @NonNull
  public final ImageView sySelect;

  @NonNull
  public final TextView tvAudioRight;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, and only after every argument has been found, so the constructor just
   * stores references and checks nothing itself.
   */
  private ActivityManipulateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bjBtn,
      @NonNull ImageView bjSelect, @NonNull ImageView dischargeBtn,
      @NonNull ImageView dischargeSelect, @NonNull ImageView heatingBtn,
      @NonNull ImageView heatingSelect, @NonNull ImageView ivAd, @NonNull ImageView ivAudio,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull ImageView ivRightGb,
      @NonNull RelativeLayout rlBj, @NonNull RelativeLayout rlDischarge,
      @NonNull RelativeLayout rlHeating, @NonNull RelativeLayout rlRightOpen,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlsy,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ImageView syBtn,
      @NonNull ImageView sySelect, @NonNull TextView tvAudioRight, @NonNull TextView tvTitleName,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bjBtn = bjBtn;
    this.bjSelect = bjSelect;
    this.dischargeBtn = dischargeBtn;
    this.dischargeSelect = dischargeSelect;
    this.heatingBtn = heatingBtn;
    this.heatingSelect = heatingSelect;
    this.ivAd = ivAd;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRightGb = ivRightGb;
    this.rlBj = rlBj;
    this.rlDischarge = rlDischarge;
    this.rlHeating = rlHeating;
    this.rlRightOpen = rlRightOpen;
    this.rlTitle = rlTitle;
    this.rlsy = rlsy;
    this.slidingTabLayout = slidingTabLayout;
    this.syBtn = syBtn;
    this.sySelect = sySelect;
    this.tvAudioRight = tvAudioRight;
    this.tvTitleName = tvTitleName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManipulateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManipulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when a parent is given. The parent only supplies
    // layout params for the root. Attaching is done separately below so that the inflated root,
    // not the parent the inflater would otherwise return, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_manipulate, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManipulateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is left either by the return at its end or by a break. Every break falls
    // through to the error path after the block, with id still holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.bjBtn;
      ImageView bjBtn = ViewBindings.findChildViewById(rootView, id);
      if (bjBtn == null) {
        break missingId;
      }

      id = R.id.bjSelect;
      ImageView bjSelect = ViewBindings.findChildViewById(rootView, id);
      if (bjSelect == null) {
        break missingId;
      }

      id = R.id.dischargeBtn;
      ImageView dischargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dischargeBtn == null) {
        break missingId;
      }

      id = R.id.dischargeSelect;
      ImageView dischargeSelect = ViewBindings.findChildViewById(rootView, id);
      if (dischargeSelect == null) {
        break missingId;
      }

      id = R.id.heatingBtn;
      ImageView heatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (heatingBtn == null) {
        break missingId;
      }

      id = R.id.heatingSelect;
      ImageView heatingSelect = ViewBindings.findChildViewById(rootView, id);
      if (heatingSelect == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRightGb;
      ImageView ivRightGb = ViewBindings.findChildViewById(rootView, id);
      if (ivRightGb == null) {
        break missingId;
      }

      id = R.id.rlBj;
      RelativeLayout rlBj = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the search, and the later lookups are skipped, so only the first absent
      // view is reported. For example, if rlBj is missing, the eleven lookups before it succeed,
      // id equals R.id.rlBj at the break, and the message names that entry.
      if (rlBj == null) {
        break missingId;
      }

      id = R.id.rlDischarge;
      RelativeLayout rlDischarge = ViewBindings.findChildViewById(rootView, id);
      if (rlDischarge == null) {
        break missingId;
      }

      id = R.id.rlHeating;
      RelativeLayout rlHeating = ViewBindings.findChildViewById(rootView, id);
      if (rlHeating == null) {
        break missingId;
      }

      id = R.id.rlRightOpen;
      RelativeLayout rlRightOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlRightOpen == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlsy;
      RelativeLayout rlsy = ViewBindings.findChildViewById(rootView, id);
      if (rlsy == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.syBtn;
      ImageView syBtn = ViewBindings.findChildViewById(rootView, id);
      if (syBtn == null) {
        break missingId;
      }

      id = R.id.sySelect;
      ImageView sySelect = ViewBindings.findChildViewById(rootView, id);
      if (sySelect == null) {
        break missingId;
      }

      id = R.id.tvAudioRight;
      TextView tvAudioRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRight == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast assumes the
      // layout's root is a RelativeLayout; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new ActivityManipulateBinding((RelativeLayout) rootView, bjBtn, bjSelect, dischargeBtn,
          dischargeSelect, heatingBtn, heatingSelect, ivAd, ivAudio, ivBack, ivRight, ivRightGb,
          rlBj, rlDischarge, rlHeating, rlRightOpen, rlTitle, rlsy, slidingTabLayout, syBtn,
          sySelect, tvAudioRight, tvTitleName, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // local String may reuse the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
