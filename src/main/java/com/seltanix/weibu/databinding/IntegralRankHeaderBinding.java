/*
 * Keeps typed references to the views of the integral_rank_header layout so callers can use them
 * without repeated ID lookups. Both inflate overloads end in bind, and bind is the only path to
 * the private constructor. It looks up each required child by ID in a fixed order and builds the
 * binding only once all fifteen are found. Fields are final, so a binding always points at the
 * same view tree that getRoot returns. If any child is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.seltanix.weibu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IntegralRankHeaderBinding implements ViewBinding {
  /**
   * Top view of the layout and the same object bind received; it is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ShapeTextView days;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility and elevation are applied to the
   * views it references.
   */
  @NonNull
  public final Group groupRank;

  @NonNull
  public final ShapeTextView integral;

  /**
   * A Guideline is invisible at runtime, and views constrained to it shift when its position
   * changes.
   */
  @NonNull
  public final Guideline integralGuideLine;

  @NonNull
  public final ShapeTextView nickname;

  @NonNull
  public final TextView noRank;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankImg;

  /**
   * Nested ConstraintLayout found by ID inside the tree, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout self;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView totalScoreLabel;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  /**
   * Private so that instances only come from bind, which has checked every argument for null
   * before calling it.
   */
  private IntegralRankHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ShapeTextView days, @NonNull Group groupRank,
      @NonNull ShapeTextView integral, @NonNull Guideline integralGuideLine,
      @NonNull ShapeTextView nickname, @NonNull TextView noRank, @NonNull TextView rank,
      @NonNull ImageView rankImg, @NonNull ConstraintLayout self, @NonNull TextView totalScore,
      @NonNull TextView totalScoreLabel, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.days = days;
    this.groupRank = groupRank;
    this.integral = integral;
    this.integralGuideLine = integralGuideLine;
    this.nickname = nickname;
    this.noRank = noRank;
    this.rank = rank;
    this.rankImg = rankImg;
    this.self = self;
    this.totalScore = totalScore;
    this.totalScoreLabel = totalScoreLabel;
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
  public static IntegralRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a container, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout's own root, which bind needs. With attachToRoot true the
    // parent would be returned instead.
    View root = inflater.inflate(R.layout.integral_rank_header, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralRankHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first missing view. For example,
    // if avatar and days are found but group_rank is absent, id is R.id.group_rank and the message
    // reports that name.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views below rootView, so rootView's own ID would not match.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.days;
      ShapeTextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.group_rank;
      Group groupRank = ViewBindings.findChildViewById(rootView, id);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.integral;
      ShapeTextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integral_guide_line;
      Guideline integralGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (integralGuideLine == null) {
        break missingId;
      }

      id = R.id.nickname;
      ShapeTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.no_rank;
      TextView noRank = ViewBindings.findChildViewById(rootView, id);
      if (noRank == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_img;
      ImageView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.self;
      ConstraintLayout self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.total_score_label;
      TextView totalScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreLabel == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.user_title_container;
      FrameLayout userTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTitleContainer == null) {
        break missingId;
      }

      id = R.id.user_title_img;
      ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new IntegralRankHeaderBinding((ConstraintLayout) rootView, avatar, days, groupRank,
          integral, integralGuideLine, nickname, noRank, rank, rankImg, self, totalScore,
          totalScoreLabel, userTitle, userTitleContainer, userTitleImg);
    }
    // getResourceName converts the numeric ID to its package:type/name form so the error shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
