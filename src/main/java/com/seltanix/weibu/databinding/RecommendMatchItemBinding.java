/*
 * Binds the recommend_match_item layout, a ConstraintLayout row with pagers, an indicator row and
 * text views, to typed final fields. inflate creates the tree and calls bind. bind searches for
 * each required view in declaration order and returns the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;
import com.seltanix.weibu.widget.NestedViewPager2;

public final class RecommendMatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final NestedViewPager2 nestedVp;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  /**
   * Named like a text view, but the view behind this id is looked up and stored as an ImageView.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private RecommendMatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutIndicator, @NonNull NestedViewPager2 nestedVp,
      @NonNull TextView tvAction, @NonNull TextView tvDesc, @NonNull ImageView tvLabel,
      @NonNull TextView tvRemake, @NonNull TextView tvTitle, @NonNull View vBottom,
      @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.layoutIndicator = layoutIndicator;
    this.nestedVp = nestedVp;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvRemake = tvRemake;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only through addView below, which requires parent to be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.recommend_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendMatchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each break exits this labelled block with id set to the failed lookup. For example, if
    // tvDesc is absent, id is R.id.tvDesc, and tvLabel through vpImages are never searched.
    missingId: {
      id = R.id.layoutIndicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.nestedVp;
      NestedViewPager2 nestedVp = ViewBindings.findChildViewById(rootView, id);
      if (nestedVp == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvRemake;
      TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only after all the lookups succeed. rootView must be a ConstraintLayout for this
      // cast.
      return new RecommendMatchItemBinding((ConstraintLayout) rootView, layoutIndicator, nestedVp,
          tvAction, tvDesc, tvLabel, tvRemake, tvTitle, vBottom, vpImages);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable form,
    // e.g. "com.seltanix.weibu:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Gives layout/id mismatches a clear failure at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
