/*
 * Keeps typed references to the eleven child views of the integral_rank_item layout plus its root.
 * Creation runs through inflate, which delegates to bind, or straight through bind on an existing
 * view. bind checks the children in field order and calls the private constructor only when none
 * is missing. The view set overlaps the header binding, but here days and integral are plain
 * TextViews. The header's group, no-rank text, score label and nested self layout are absent, so
 * code written against one binding cannot assume the other's fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.seltanix.weibu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IntegralRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Declared as TextView, so the assignment in bind throws ClassCastException if the view with
   * this ID is not a TextView.
   */
  @NonNull
  public final TextView days;

  @NonNull
  public final TextView integral;

  @NonNull
  public final Guideline integralGuideLine;

  @NonNull
  public final ShapeTextView nickname;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  /**
   * Takes views already checked by bind, so every public field is non-null once an instance
   * exists.
   */
  private IntegralRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView days, @NonNull TextView integral,
      @NonNull Guideline integralGuideLine, @NonNull ShapeTextView nickname, @NonNull TextView rank,
      @NonNull ImageView rankImg, @NonNull TextView totalScore, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.days = days;
    this.integral = integral;
    this.integralGuideLine = integralGuideLine;
    this.nickname = nickname;
    this.rank = rank;
    this.rankImg = rankImg;
    this.totalScore = totalScore;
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
  public static IntegralRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root and still
    // sizes it with parent's layout params. Attachment, if requested, happens afterwards.
    View root = inflater.inflate(R.layout.integral_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralRankItemBinding bind(@NonNull View rootView) {
    // Records the ID under test so the exception after the labelled block can name exactly which
    // view stopped the binding.
    int id;
    // Each failed lookup leaves this block with break, which skips the constructor call and falls
    // through to the throw below.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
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

      // The cast requires a ConstraintLayout root; the remaining arguments keep the constructor's
      // parameter order.
      return new IntegralRankItemBinding((ConstraintLayout) rootView, avatar, days, integral,
          integralGuideLine, nickname, rank, rankImg, totalScore, userTitle, userTitleContainer,
          userTitleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; for example, a layout
    // lacking rank_img reports that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
