/*
 * Binds the exercise_layout tree: a LinearLayout root with nine children reached by id, namely two
 * image buttons, three text views, three linear layouts and one button. inflate always hands its
 * freshly built root to bind, and bind also accepts a root that was inflated elsewhere. bind
 * resolves the nine ids in a fixed order and stops at the first one it does not find. A binding it
 * returns therefore has no null field, and a failure reports only that first id. The fields are
 * public and final, so callers reach the views directly but cannot replace them.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ExerciseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton connectBtn;

  @NonNull
  public final TextView curriculumBtn;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final LinearLayout exitExercise;

  @NonNull
  public final LinearLayout guideTap;

  @NonNull
  public final ImageButton soundImage;

  @NonNull
  public final LinearLayout soundSwitch;

  @NonNull
  public final Button startTrain;

  @NonNull
  public final TextView trainTip;

  private ExerciseLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton connectBtn,
      @NonNull TextView curriculumBtn, @NonNull TextView exerciseTitle,
      @NonNull LinearLayout exitExercise, @NonNull LinearLayout guideTap,
      @NonNull ImageButton soundImage, @NonNull LinearLayout soundSwitch,
      @NonNull Button startTrain, @NonNull TextView trainTip) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.curriculumBtn = curriculumBtn;
    this.exerciseTitle = exerciseTitle;
    this.exitExercise = exitExercise;
    this.guideTap = guideTap;
    this.soundImage = soundImage;
    this.soundSwitch = soundSwitch;
    this.startTrain = startTrain;
    this.trainTip = trainTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent is false here, so the inflater
    // returns the layout root rather than the parent, and addView below runs only when asked. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.exercise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If several ids are absent, for example both connect_btn and
      // trainTip, the message names connect_btn because it is checked first.
      id = R.id.connect_btn;
      ImageButton connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.curriculum_btn;
      TextView curriculumBtn = ViewBindings.findChildViewById(rootView, id);
      if (curriculumBtn == null) {
        break missingId;
      }

      id = R.id.exercise_title;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.exit_exercise;
      LinearLayout exitExercise = ViewBindings.findChildViewById(rootView, id);
      if (exitExercise == null) {
        break missingId;
      }

      id = R.id.guideTap;
      LinearLayout guideTap = ViewBindings.findChildViewById(rootView, id);
      if (guideTap == null) {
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
      // The found view is cast to Button on assignment. A view with this id but another widget
      // type throws ClassCastException instead of breaking out.
      Button startTrain = ViewBindings.findChildViewById(rootView, id);
      if (startTrain == null) {
        break missingId;
      }

      id = R.id.trainTip;
      TextView trainTip = ViewBindings.findChildViewById(rootView, id);
      if (trainTip == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException even
      // after all nine children were found.
      return new ExerciseLayoutBinding((LinearLayout) rootView, connectBtn, curriculumBtn,
          exerciseTitle, exitExercise, guideTap, soundImage, soundSwitch, startTrain, trainTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
