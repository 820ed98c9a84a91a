/*
 * Binds the muse_mode_layout view tree, whose root is a LinearLayout, to three typed child fields:
 * two TextViews and a ProgressBar. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class MuseModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forceValue;

  @NonNull
  public final TextView guideTip;

  @NonNull
  public final ProgressBar pressureValue;

  private MuseModeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView forceValue,
      @NonNull TextView guideTip, @NonNull ProgressBar pressureValue) {
    this.rootView = rootView;
    this.forceValue = forceValue;
    this.guideTip = guideTip;
    this.pressureValue = pressureValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuseModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuseModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take parent's layout params,
    // while inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.muse_mode_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuseModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing view's id; with guideTip
    // absent, the message ends in id/guideTip.
    missingId: {
      id = R.id.force_value;
      TextView forceValue = ViewBindings.findChildViewById(rootView, id);
      if (forceValue == null) {
        break missingId;
      }

      id = R.id.guideTip;
      TextView guideTip = ViewBindings.findChildViewById(rootView, id);
      if (guideTip == null) {
        break missingId;
      }

      id = R.id.pressureValue;
      ProgressBar pressureValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new MuseModeLayoutBinding((LinearLayout) rootView, forceValue, guideTip,
          pressureValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
