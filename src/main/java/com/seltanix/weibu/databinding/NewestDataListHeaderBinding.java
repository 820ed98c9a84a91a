/*
 * Gives typed access to the fourteen named views of the newest_data_list_header resource under a
 * LinearLayout root: three RelativeLayouts and eleven TextViews, named in durability, tension and
 * tightness groups, each with a level and a score, plus time, completion, group and total fields.
 * inflate builds the tree and passes its root to bind. bind looks up each view in a fixed order
 * and builds the binding only when all are found. A missing view stops the lookup and raises an
 * exception naming that view's resource id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class NewestDataListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final RelativeLayout durability;

  @NonNull
  public final TextView durabilityLevel;

  @NonNull
  public final TextView durabilityScore;

  @NonNull
  public final RelativeLayout tension;

  @NonNull
  public final TextView tensionLevel;

  @NonNull
  public final TextView tensionScore;

  @NonNull
  public final RelativeLayout tightness;

  @NonNull
  public final TextView tightnessLevel;

  @NonNull
  public final TextView tightnessScore;

  @NonNull
  public final TextView totalCompletion;

  @NonNull
  public final TextView totalGroups;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView trainTime;

  /**
   * Private, so instances come only from bind, and every field therefore refers to a view that was
   * found.
   */
  private NewestDataListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dataTime,
      @NonNull RelativeLayout durability, @NonNull TextView durabilityLevel,
      @NonNull TextView durabilityScore, @NonNull RelativeLayout tension,
      @NonNull TextView tensionLevel, @NonNull TextView tensionScore,
      @NonNull RelativeLayout tightness, @NonNull TextView tightnessLevel,
      @NonNull TextView tightnessScore, @NonNull TextView totalCompletion,
      @NonNull TextView totalGroups, @NonNull TextView totalScore, @NonNull TextView trainTime) {
    this.rootView = rootView;
    this.dataTime = dataTime;
    this.durability = durability;
    this.durabilityLevel = durabilityLevel;
    this.durabilityScore = durabilityScore;
    this.tension = tension;
    this.tensionLevel = tensionLevel;
    this.tensionScore = tensionScore;
    this.tightness = tightness;
    this.tightnessLevel = tightnessLevel;
    this.tightnessScore = tightnessScore;
    this.totalCompletion = totalCompletion;
    this.totalGroups = totalGroups;
    this.totalScore = totalScore;
    this.trainTime = trainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestDataListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestDataListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and false makes inflate return the root
    // itself rather than the parent, which bind needs; when attachToParent is true the root is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.newest_data_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestDataListHeaderBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this block, skipping
    // the rest. For example, if dataTime is found but durability is not, id still equals
    // R.id.durability at the break, so the message names durability and the twelve later views are
    // never searched.
    missingId: {
      id = R.id.dataTime;
      // findChildViewById searches the root's descendants, and the assignment casts the match to
      // the declared type, so a view with this id but a different class throws ClassCastException
      // rather than breaking.
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.durability;
      RelativeLayout durability = ViewBindings.findChildViewById(rootView, id);
      if (durability == null) {
        break missingId;
      }

      id = R.id.durabilityLevel;
      TextView durabilityLevel = ViewBindings.findChildViewById(rootView, id);
      if (durabilityLevel == null) {
        break missingId;
      }

      id = R.id.durabilityScore;
      TextView durabilityScore = ViewBindings.findChildViewById(rootView, id);
      if (durabilityScore == null) {
        break missingId;
      }

      id = R.id.tension;
      RelativeLayout tension = ViewBindings.findChildViewById(rootView, id);
      if (tension == null) {
        break missingId;
      }

      id = R.id.tensionLevel;
      TextView tensionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tensionLevel == null) {
        break missingId;
      }

      id = R.id.tensionScore;
      TextView tensionScore = ViewBindings.findChildViewById(rootView, id);
      if (tensionScore == null) {
        break missingId;
      }

      id = R.id.tightness;
      RelativeLayout tightness = ViewBindings.findChildViewById(rootView, id);
      if (tightness == null) {
        break missingId;
      }

      id = R.id.tightnessLevel;
      TextView tightnessLevel = ViewBindings.findChildViewById(rootView, id);
      if (tightnessLevel == null) {
        break missingId;
      }

      id = R.id.tightnessScore;
      TextView tightnessScore = ViewBindings.findChildViewById(rootView, id);
      if (tightnessScore == null) {
        break missingId;
      }

      id = R.id.totalCompletion;
      TextView totalCompletion = ViewBindings.findChildViewById(rootView, id);
      if (totalCompletion == null) {
        break missingId;
      }

      id = R.id.totalGroups;
      TextView totalGroups = ViewBindings.findChildViewById(rootView, id);
      if (totalGroups == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.trainTime;
      TextView trainTime = ViewBindings.findChildViewById(rootView, id);
      if (trainTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast to LinearLayout, so a
      // layout whose root is another type fails here with ClassCastException.
      return new NewestDataListHeaderBinding((LinearLayout) rootView, dataTime, durability,
          durabilityLevel, durabilityScore, tension, tensionLevel, tensionScore, tightness,
          tightnessLevel, tightnessScore, totalCompletion, totalGroups, totalScore, trainTime);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
