/*
 * Gives typed access to the score_layout resource: a LinearLayout root and three TextViews for
 * durability, strength and tightness. The inflate overloads build the tree and pass its root to
 * bind. Bind looks up the three views in that order and passes them to the private constructor, or
 * throws naming the first one it cannot find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durabilityScore;

  @NonNull
  public final TextView strengthScore;

  @NonNull
  public final TextView tightnessScore;

  /**
   * All three score arguments are TextViews, so the compiler cannot catch a change in their order;
   * the call in bind must list them as durability, strength, tightness.
   */
  private ScoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView durabilityScore,
      @NonNull TextView strengthScore, @NonNull TextView tightnessScore) {
    this.rootView = rootView;
    this.durabilityScore = durabilityScore;
    this.strengthScore = strengthScore;
    this.tightnessScore = tightnessScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned root is the layout's own LinearLayout; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Because id is updated before each lookup, a layout missing both strengthScore and
      // tightnessScore reports strengthScore, the first one checked.
      id = R.id.durabilityScore;
      TextView durabilityScore = ViewBindings.findChildViewById(rootView, id);
      if (durabilityScore == null) {
        break missingId;
      }

      id = R.id.strengthScore;
      TextView strengthScore = ViewBindings.findChildViewById(rootView, id);
      if (strengthScore == null) {
        break missingId;
      }

      id = R.id.tightnessScore;
      TextView tightnessScore = ViewBindings.findChildViewById(rootView, id);
      if (tightnessScore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ScoreLayoutBinding((LinearLayout) rootView, durabilityScore, strengthScore,
          tightnessScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
