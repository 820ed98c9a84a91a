/*
 * Holds typed references to the views of the bottle_fragment layout so callers can reach each
 * child without their own lookups. Callers get an instance either through an inflate overload,
 * which inflates the layout, optionally adds it to a parent and then calls bind, or by calling
 * bind directly on a root inflated elsewhere. bind finds 34 child views by id in a fixed order and
 * passes them, with the root, to the private constructor. The binding only stores references to
 * views that still live in the hierarchy, and getRoot hands back the root for display.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;

/**
 * Every public field is final and non-null once construction succeeds, because bind reaches the
 * constructor only after every lookup has returned a view, so callers never need a null check on a
 * field.
 */
public final class BottleFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, held as a ConstraintLayout after bind's cast so that getRoot
   * can return it without casting again.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to the child found under the root by the id of the same name. The
   * field's type is what the lookup result is cast to in bind, so a view of another class carrying
   * that id fails in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView bgValue;

  @NonNull
  public final FrameLayout flFilterCost;

  @NonNull
  public final ImageButton ibAdLao;

  @NonNull
  public final ImageButton ibAdRen;

  @NonNull
  public final ImageButton ibLao;

  @NonNull
  public final ImageButton ibLiBao;

  @NonNull
  public final ImageButton ibMy;

  @NonNull
  public final ImageButton ibPlLao;

  @NonNull
  public final ImageButton ibRecharge;

  @NonNull
  public final ImageButton ibRen;

  @NonNull
  public final ImageButton ibStarfield;

  @NonNull
  public final ImageButton ibUgp;

  @NonNull
  public final ImageButton ibWinterCelebration;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNewFilter;

  @NonNull
  public final ImageView ivNewMultiLao;

  @NonNull
  public final ImageView ivRengLao;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivSy;

  @NonNull
  public final LottieAnimationView lavMultiSet;

  @NonNull
  public final ConstraintLayout layoutBindWechat;

  @NonNull
  public final ConstraintLayout layoutWinterCelebration;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdLao;

  @NonNull
  public final TextView tvAdRen;

  @NonNull
  public final TextView tvBindTips;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvFilterCost;

  @NonNull
  public final TextView tvLao;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvReng;

  @NonNull
  public final TextView tvSaixuan;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View vProgress;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * the constructor just stores the references and checks nothing itself.
   */
  private BottleFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgValue,
      @NonNull FrameLayout flFilterCost, @NonNull ImageButton ibAdLao,
      @NonNull ImageButton ibAdRen, @NonNull ImageButton ibLao, @NonNull ImageButton ibLiBao,
      @NonNull ImageButton ibMy, @NonNull ImageButton ibPlLao, @NonNull ImageButton ibRecharge,
      @NonNull ImageButton ibRen, @NonNull ImageButton ibStarfield, @NonNull ImageButton ibUgp,
      @NonNull ImageButton ibWinterCelebration, @NonNull ImageView ivBg,
      @NonNull ImageView ivNewFilter, @NonNull ImageView ivNewMultiLao,
      @NonNull ImageView ivRengLao, @NonNull ImageView ivSet, @NonNull ImageView ivSy,
      @NonNull LottieAnimationView lavMultiSet, @NonNull ConstraintLayout layoutBindWechat,
      @NonNull ConstraintLayout layoutWinterCelebration, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAdLao, @NonNull TextView tvAdRen, @NonNull TextView tvBindTips,
      @NonNull TextView tvBindWechat, @NonNull TextView tvFilterCost, @NonNull TextView tvLao,
      @NonNull TextView tvMy, @NonNull TextView tvReng, @NonNull TextView tvSaixuan,
      @NonNull TextView tvValue, @NonNull View vProgress) {
    this.rootView = rootView;
    this.bgValue = bgValue;
    this.flFilterCost = flFilterCost;
    this.ibAdLao = ibAdLao;
    this.ibAdRen = ibAdRen;
    this.ibLao = ibLao;
    this.ibLiBao = ibLiBao;
    this.ibMy = ibMy;
    this.ibPlLao = ibPlLao;
    this.ibRecharge = ibRecharge;
    this.ibRen = ibRen;
    this.ibStarfield = ibStarfield;
    this.ibUgp = ibUgp;
    this.ibWinterCelebration = ibWinterCelebration;
    this.ivBg = ivBg;
    this.ivNewFilter = ivNewFilter;
    this.ivNewMultiLao = ivNewMultiLao;
    this.ivRengLao = ivRengLao;
    this.ivSet = ivSet;
    this.ivSy = ivSy;
    this.lavMultiSet = lavMultiSet;
    this.layoutBindWechat = layoutBindWechat;
    this.layoutWinterCelebration = layoutWinterCelebration;
    this.progressBar = progressBar;
    this.tvAdLao = tvAdLao;
    this.tvAdRen = tvAdRen;
    this.tvBindTips = tvBindTips;
    this.tvBindWechat = tvBindWechat;
    this.tvFilterCost = tvFilterCost;
    this.tvLao = tvLao;
    this.tvMy = tvMy;
    this.tvReng = tvReng;
    this.tvSaixuan = tvSaixuan;
    this.tvValue = tvValue;
    this.vProgress = vProgress;
  }

  /**
   * Returns the root that was cast in bind, and repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static BottleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static BottleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always makes inflate return the layout's own root rather than the parent. A
    // given parent still supplies the layout parameters for that root, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.bottle_fragment, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing, the exception is thrown after
      // the root is already inside the parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and fails on the first absent one, so a layout lacking both
   * ivBg and tvValue reports only ivBg.
   */
  @NonNull
  public static BottleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    // The labeled block lets every failed lookup jump to the single shared error path after it,
    // while a complete set of views returns from inside the block.
    missingId: {
      id = R.id.bgValue;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      ImageView bgValue = ViewBindings.findChildViewById(rootView, id);
      if (bgValue == null) {
        break missingId;
      }

      id = R.id.flFilterCost;
      FrameLayout flFilterCost = ViewBindings.findChildViewById(rootView, id);
      if (flFilterCost == null) {
        break missingId;
      }

      id = R.id.ibAdLao;
      ImageButton ibAdLao = ViewBindings.findChildViewById(rootView, id);
      if (ibAdLao == null) {
        break missingId;
      }

      id = R.id.ibAdRen;
      ImageButton ibAdRen = ViewBindings.findChildViewById(rootView, id);
      if (ibAdRen == null) {
        break missingId;
      }

      id = R.id.ibLao;
      ImageButton ibLao = ViewBindings.findChildViewById(rootView, id);
      if (ibLao == null) {
        break missingId;
      }

      id = R.id.ibLiBao;
      ImageButton ibLiBao = ViewBindings.findChildViewById(rootView, id);
      if (ibLiBao == null) {
        break missingId;
      }

      id = R.id.ibMy;
      ImageButton ibMy = ViewBindings.findChildViewById(rootView, id);
      if (ibMy == null) {
        break missingId;
      }

      id = R.id.ibPlLao;
      ImageButton ibPlLao = ViewBindings.findChildViewById(rootView, id);
      if (ibPlLao == null) {
        break missingId;
      }

      id = R.id.ibRecharge;
      ImageButton ibRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ibRecharge == null) {
        break missingId;
      }

      id = R.id.ibRen;
      ImageButton ibRen = ViewBindings.findChildViewById(rootView, id);
      if (ibRen == null) {
        break missingId;
      }

      id = R.id.ibStarfield;
      ImageButton ibStarfield = ViewBindings.findChildViewById(rootView, id);
      if (ibStarfield == null) {
        break missingId;
      }

      id = R.id.ibUgp;
      ImageButton ibUgp = ViewBindings.findChildViewById(rootView, id);
      if (ibUgp == null) {
        break missingId;
      }

      id = R.id.ibWinterCelebration;
      ImageButton ibWinterCelebration = ViewBindings.findChildViewById(rootView, id);
      if (ibWinterCelebration == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivNewFilter;
      ImageView ivNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFilter == null) {
        break missingId;
      }

      id = R.id.ivNewMultiLao;
      ImageView ivNewMultiLao = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMultiLao == null) {
        break missingId;
      }

      id = R.id.ivRengLao;
      ImageView ivRengLao = ViewBindings.findChildViewById(rootView, id);
      if (ivRengLao == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivSy;
      ImageView ivSy = ViewBindings.findChildViewById(rootView, id);
      if (ivSy == null) {
        break missingId;
      }

      id = R.id.lavMultiSet;
      LottieAnimationView lavMultiSet = ViewBindings.findChildViewById(rootView, id);
      if (lavMultiSet == null) {
        break missingId;
      }

      id = R.id.layoutBindWechat;
      ConstraintLayout layoutBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindWechat == null) {
        break missingId;
      }

      id = R.id.layoutWinterCelebration;
      ConstraintLayout layoutWinterCelebration = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinterCelebration == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAdLao;
      TextView tvAdLao = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLao == null) {
        break missingId;
      }

      id = R.id.tvAdRen;
      TextView tvAdRen = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRen == null) {
        break missingId;
      }

      id = R.id.tvBindTips;
      TextView tvBindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTips == null) {
        break missingId;
      }

      id = R.id.tvBindWechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tvFilterCost;
      TextView tvFilterCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCost == null) {
        break missingId;
      }

      id = R.id.tvLao;
      TextView tvLao = ViewBindings.findChildViewById(rootView, id);
      if (tvLao == null) {
        break missingId;
      }

      id = R.id.tvMy;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tvReng;
      TextView tvReng = ViewBindings.findChildViewById(rootView, id);
      if (tvReng == null) {
        break missingId;
      }

      id = R.id.tvSaixuan;
      TextView tvSaixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvSaixuan == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vProgress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of another class
      // passed to bind throws ClassCastException here, after all lookups have succeeded.
      return new BottleFragmentBinding((ConstraintLayout) rootView, bgValue, flFilterCost, ibAdLao,
          ibAdRen, ibLao, ibLiBao, ibMy, ibPlLao, ibRecharge, ibRen, ibStarfield, ibUgp,
          ibWinterCelebration, ivBg, ivNewFilter, ivNewMultiLao, ivRengLao, ivSet, ivSy,
          lavMultiSet, layoutBindWechat, layoutWinterCelebration, progressBar, tvAdLao, tvAdRen,
          tvBindTips, tvBindWechat, tvFilterCost, tvLao, tvMy, tvReng, tvSaixuan, tvValue,
          vProgress);
    }
    // id still holds the failed lookup's id. getResourceName gives its full name, for example
    // "com.seltanix.weibu:id/ivBg", so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the non-null guarantee of the fields, since no binding
    // with a missing view is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
