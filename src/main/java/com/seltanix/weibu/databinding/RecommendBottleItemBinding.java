/*
 * Binds the recommend_bottle_item layout, a ConstraintLayout root with ten required children, to
 * final fields. Its fields, their types and the ids searched are the same as in
 * RecommendAiItemBinding; only the inflated layout resource differs. Either inflate overload
 * creates the tree and hands it to bind. bind resolves the children one by one and constructs the
 * binding only when all ten are present. Otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class RecommendBottleItemBinding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout. The type is guaranteed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutIndicator;

  /**
   * This field is declared with the app's NestedViewPager2 class. If the view under R.id.nestedVp
   * has a different class, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NestedViewPager2 nestedVp;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnter;

  /**
   * This field is typed as an ImageView even though it shares the tv prefix with the TextView
   * fields, so callers treat it as an image view.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is bound as a plain View. Only the base View methods are available on it.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final ViewPager2 vpImages;

  private RecommendBottleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutIndicator, @NonNull NestedViewPager2 nestedVp,
      @NonNull TextView tvAction, @NonNull TextView tvDesc, @NonNull TextView tvEnter,
      @NonNull ImageView tvLabel, @NonNull TextView tvRemake, @NonNull TextView tvTitle,
      @NonNull View vBottom, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.layoutIndicator = layoutIndicator;
    this.nestedVp = nestedVp;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvEnter = tvEnter;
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
  public static RecommendBottleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The returned root stays detached, and a caller must add getRoot to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBottleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater builds fitting layout params. Attaching is done by
    // addView next, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_bottle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBottleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The lookups are ordered and stop at the first miss. For example, if layoutIndicator and
    // nestedVp exist but tvAction is absent, id holds R.id.tvAction and the seven later children
    // are not searched.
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

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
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

      // All ten children exist here. A root that is not a ConstraintLayout fails this cast with a
      // ClassCastException.
      return new RecommendBottleItemBinding((ConstraintLayout) rootView, layoutIndicator, nestedVp,
          tvAction, tvDesc, tvEnter, tvLabel, tvRemake, tvTitle, vBottom, vpImages);
    }
    // The id left from the failed step is turned into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
