/*
 * Wraps the profile_complete_activity layout under a ConstraintLayout root. inflate builds the
 * tree, and bind finds seven views in a fixed order, from the button to the ViewPager2, and
 * returns a binding only when all are present. The title bar is not kept as a view; it is passed
 * to TitleBarIncludeBinding.bind and the resulting nested binding is stored, so callers go through
 * that binding for the title bar. Any missing view ends the lookup with an exception naming its
 * resource id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;

public final class ProfileCompleteActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view, built in bind from the view found with R.id.titleBar.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvStepCounter;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vProgressBarBg;

  @NonNull
  public final ViewPager2 vpSteps;

  private ProfileCompleteActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView ivGift, @NonNull ProgressBar progressBar,
      @NonNull TitleBarIncludeBinding titleBar, @NonNull TextView tvStepCounter,
      @NonNull View vProgressBarBg, @NonNull ViewPager2 vpSteps) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivGift = ivGift;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvStepCounter = tvStepCounter;
    this.vProgressBarBg = vProgressBarBg;
    this.vpSteps = vpSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root rather than the parent; attaching is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.profile_complete_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompleteActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built straight after the title bar view is found and before the remaining lookups, so if
      // this call throws, tvStepCounter, vProgressBarBg and vp_steps are never searched.
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      id = R.id.tvStepCounter;
      TextView tvStepCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCounter == null) {
        break missingId;
      }

      id = R.id.vProgressBarBg;
      View vProgressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBarBg == null) {
        break missingId;
      }

      // The id is named vp_steps while the field is vpSteps, so the message would name vp_steps if
      // this view is absent.
      id = R.id.vp_steps;
      ViewPager2 vpSteps = ViewBindings.findChildViewById(rootView, id);
      if (vpSteps == null) {
        break missingId;
      }

      return new ProfileCompleteActivityBinding((ConstraintLayout) rootView, btnNext, ivGift,
          progressBar, binding_titleBar, tvStepCounter, vProgressBarBg, vpSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
