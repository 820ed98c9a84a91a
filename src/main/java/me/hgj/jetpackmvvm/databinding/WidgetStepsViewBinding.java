/*
 * Binds the widget_steps_view layout to typed fields. inflate builds the tree from that layout and
 * passes its root to bind. bind finds a FrameLayout and a StepsViewIndicator by resource ID and
 * gives them, with the LinearLayout root, to the private constructor. A lookup that finds nothing
 * stops the block and surfaces as a NullPointerException naming that ID.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.jetpackmvvm.R;
import me.hgj.jetpackmvvm.widget.stepview.StepsViewIndicator;

public final class WidgetStepsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout labelsContainer;

  @NonNull
  public final StepsViewIndicator stepsIndicatorView;

  private WidgetStepsViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout labelsContainer, @NonNull StepsViewIndicator stepsIndicatorView) {
    this.rootView = rootView;
    this.labelsContainer = labelsContainer;
    this.stepsIndicatorView = stepsIndicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStepsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned View as the layout
    // root, so bind searches the inflated tree rather than the parent's.
    View root = inflater.inflate(R.layout.widget_steps_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStepsViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource ID that was not found.
    int id;
    missingId: {
      id = R.id.labels_container;
      FrameLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.steps_indicator_view;
      // findChildViewById is generic, so its result takes the type of this variable. A view at
      // this ID of another class would fail with ClassCastException rather than return null.
      StepsViewIndicator stepsIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (stepsIndicatorView == null) {
        break missingId;
      }

      return new WidgetStepsViewBinding((LinearLayout) rootView, labelsContainer,
          stepsIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
