/*
 * Wraps the start_kegel_layout resource. inflate expands the layout and hands its root to bind,
 * which looks up twelve required child views by id, casts the root to RelativeLayout and stores
 * everything in final fields of one object. The lookups run in a fixed order and stop at the first
 * absent id, so a binding either holds every view or is never built. Callers read the views
 * through the public fields and the root through getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class StartKegelLayoutBinding implements ViewBinding {
  /**
   * Holds the same object bind received. It is typed RelativeLayout because bind casts the root to
   * that class, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every public field below is assigned once in the constructor and is non-null, because
   * bind throws before calling the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView completionGroups;

  @NonNull
  public final LinearLayout exitExercise;

  @NonNull
  public final TextView forceValue;

  @NonNull
  public final LinearLayout groupsLayout;

  @NonNull
  public final ProgressBar pressureValue;

  @NonNull
  public final TextView residualTimes;

  @NonNull
  public final ImageButton soundImage;

  @NonNull
  public final LinearLayout soundSwitch;

  @NonNull
  public final Button startTrain;

  @NonNull
  public final TextView trainTime;

  @NonNull
  public final TextView trainTip;

  /**
   * Private, so bind is the only way in. Several parameters share a type (five TextViews, three
   * LinearLayouts), so arguments passed in the wrong order would still compile but wire the wrong
   * views.
   */
  private StartKegelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circle,
      @NonNull TextView completionGroups, @NonNull LinearLayout exitExercise,
      @NonNull TextView forceValue, @NonNull LinearLayout groupsLayout,
      @NonNull ProgressBar pressureValue, @NonNull TextView residualTimes,
      @NonNull ImageButton soundImage, @NonNull LinearLayout soundSwitch,
      @NonNull Button startTrain, @NonNull TextView trainTime, @NonNull TextView trainTip) {
    this.rootView = rootView;
    this.circle = circle;
    this.completionGroups = completionGroups;
    this.exitExercise = exitExercise;
    this.forceValue = forceValue;
    this.groupsLayout = groupsLayout;
    this.pressureValue = pressureValue;
    this.residualTimes = residualTimes;
    this.soundImage = soundImage;
    this.soundSwitch = soundSwitch;
    this.startTrain = startTrain;
    this.trainTime = trainTime;
    this.trainTip = trainTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartKegelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartKegelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false in this call and
    // attaching is left to the addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.start_kegel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartKegelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break out of this block leaves it naming the first missing
    // view. For example, if circle is found but completionGroups is not, id is
    // R.id.completionGroups when the block exits and the later lookups never run.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.completionGroups;
      TextView completionGroups = ViewBindings.findChildViewById(rootView, id);
      if (completionGroups == null) {
        break missingId;
      }

      id = R.id.exit_exercise;
      LinearLayout exitExercise = ViewBindings.findChildViewById(rootView, id);
      if (exitExercise == null) {
        break missingId;
      }

      id = R.id.force_value;
      TextView forceValue = ViewBindings.findChildViewById(rootView, id);
      if (forceValue == null) {
        break missingId;
      }

      id = R.id.groups_layout;
      LinearLayout groupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsLayout == null) {
        break missingId;
      }

      id = R.id.pressureValue;
      ProgressBar pressureValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureValue == null) {
        break missingId;
      }

      id = R.id.residualTimes;
      TextView residualTimes = ViewBindings.findChildViewById(rootView, id);
      if (residualTimes == null) {
        break missingId;
      }

      id = R.id.soundImage;
      ImageButton soundImage = ViewBindings.findChildViewById(rootView, id);
      if (soundImage == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      LinearLayout soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.startTrain;
      Button startTrain = ViewBindings.findChildViewById(rootView, id);
      if (startTrain == null) {
        break missingId;
      }

      id = R.id.trainTime;
      TextView trainTime = ViewBindings.findChildViewById(rootView, id);
      if (trainTime == null) {
        break missingId;
      }

      id = R.id.trainTip;
      TextView trainTip = ViewBindings.findChildViewById(rootView, id);
      if (trainTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast is not covered by the labeled
      // block, so a wrong root type throws here instead of reporting a missing id.
      return new StartKegelLayoutBinding((RelativeLayout) rootView, circle, completionGroups,
          exitExercise, forceValue, groupsLayout, pressureValue, residualTimes, soundImage,
          soundSwitch, startTrain, trainTime, trainTip);
    }
    // getResourceName returns the full package:type/entry name of the stored id, so the message
    // names the view, such as the completionGroups entry in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
