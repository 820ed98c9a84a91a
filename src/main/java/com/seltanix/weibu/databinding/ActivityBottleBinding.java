/*
 * Holds typed references to every id-bearing view of the activity_bottle layout: image buttons,
 * image views, text views, a Lottie animation, a ConstraintLayout, a FrameLayout, a ProgressBar
 * and a plain View. Instances come only from inflate or bind, and both inflate overloads end in
 * bind. bind resolves the children one id at a time and either builds the binding or throws on the
 * first absent id. The root is kept privately and returned by getRoot. All fields are final, so
 * one binding maps to one view tree for its lifetime.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityBottleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgValue is the first id checked in bind, so a layout missing bgValue and other views reports
   * bgValue.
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
  public final ImageView ivBack;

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

  /**
   * Typed as the Lottie library's view class. bind assigns the generic lookup result straight to
   * this type, so a view of another class carrying this id fails with ClassCastException rather
   * than the missing-id error.
   */
  @NonNull
  public final LottieAnimationView lavMultiSet;

  @NonNull
  public final ConstraintLayout layoutWinterCelebration;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as the private rootView, because bind takes it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAdLao;

  @NonNull
  public final TextView tvAdRen;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Declared as a plain View, so any view class carrying the vProgress id satisfies it without a
   * cast failure.
   */
  @NonNull
  public final View vProgress;

  /**
   * Parameter order must match the argument list in bind's return. Many parameters share a type,
   * so a swap would compile but bind the wrong views.
   */
  private ActivityBottleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgValue,
      @NonNull FrameLayout flFilterCost, @NonNull ImageButton ibAdLao,
      @NonNull ImageButton ibAdRen, @NonNull ImageButton ibLao, @NonNull ImageButton ibLiBao,
      @NonNull ImageButton ibMy, @NonNull ImageButton ibPlLao, @NonNull ImageButton ibRecharge,
      @NonNull ImageButton ibRen, @NonNull ImageButton ibStarfield, @NonNull ImageButton ibUgp,
      @NonNull ImageButton ibWinterCelebration, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivNewFilter, @NonNull ImageView ivNewMultiLao,
      @NonNull ImageView ivRengLao, @NonNull ImageView ivSet, @NonNull ImageView ivSy,
      @NonNull LottieAnimationView lavMultiSet,
      @NonNull ConstraintLayout layoutWinterCelebration, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvAdLao, @NonNull TextView tvAdRen,
      @NonNull TextView tvFilterCost, @NonNull TextView tvLao, @NonNull TextView tvMy,
      @NonNull TextView tvReng, @NonNull TextView tvSaixuan, @NonNull TextView tvTime,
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
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivNewFilter = ivNewFilter;
    this.ivNewMultiLao = ivNewMultiLao;
    this.ivRengLao = ivRengLao;
    this.ivSet = ivSet;
    this.ivSy = ivSy;
    this.lavMultiSet = lavMultiSet;
    this.layoutWinterCelebration = layoutWinterCelebration;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.tvAdLao = tvAdLao;
    this.tvAdRen = tvAdRen;
    this.tvFilterCost = tvFilterCost;
    this.tvLao = tvLao;
    this.tvMy = tvMy;
    this.tvReng = tvReng;
    this.tvSaixuan = tvSaixuan;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.vProgress = vProgress;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast bind performs.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false; the
    // returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return parent,
    // and bind would then search and cast the wrong view. parent is still passed so the root gets
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_bottle, parent, false);
    // Requires a non-null parent when true, since addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root. That root must be a RelativeLayout, and every required child
   * must be found beneath it.
   */
  @NonNull
  public static ActivityBottleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out past the constructor call to the throw, and id
    // keeps the value of the lookup that failed. Example: if bgValue through progressBar are all
    // found but tvAdLao is absent, id equals R.id.tvAdLao when the break happens.
    missingId: {
      id = R.id.bgValue;
      // findChildViewById searches the descendants of rootView's children, not rootView itself, so
      // it cannot match the root's own id. That is why rlMain is not looked up this way.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // This cast runs before the remaining text view lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, even when later ids are also missing.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view exists and only the constructor call
      // remains.
      id = R.id.vProgress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The root cast here cannot fail,
      // because rlMain's identical cast already succeeded.
      return new ActivityBottleBinding((RelativeLayout) rootView, bgValue, flFilterCost, ibAdLao,
          ibAdRen, ibLao, ibLiBao, ibMy, ibPlLao, ibRecharge, ibRen, ibStarfield, ibUgp,
          ibWinterCelebration, ivBack, ivBg, ivNewFilter, ivNewMultiLao, ivRengLao, ivSet, ivSy,
          lavMultiSet, layoutWinterCelebration, progressBar, rlMain, tvAdLao, tvAdRen, tvFilterCost,
          tvLao, tvMy, tvReng, tvSaixuan, tvTime, tvValue, vProgress);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.seltanix.weibu:id/tvTime", so the message pinpoints the view absent from activity_bottle.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the unchecked NullPointerException, so callers of inflate and bind need no throws
    // clause. Only the first absent id appears in the message, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
