/*
 * Binds the curriculum_layout view: a LinearLayout root with three text views named primary,
 * intermediate and advanced, each paired with a RelativeLayout whose id ends in _bg, plus a
 * training_tip text. inflate builds the tree and passes the root to bind, and bind can also wrap a
 * view inflated elsewhere. All seven children must be present. bind checks them in order and
 * throws on the first absent one, so callers never see a null field.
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

public final class CurriculumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advanced;

  /**
   * Paired with advanced by name only. bind looks each of the two up independently, so either one
   * can be missing on its own and is reported separately.
   */
  @NonNull
  public final RelativeLayout advancedBg;

  @NonNull
  public final TextView intermediate;

  @NonNull
  public final RelativeLayout intermediateBg;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout primaryBg;

  @NonNull
  public final TextView trainingTip;

  private CurriculumLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView advanced,
      @NonNull RelativeLayout advancedBg, @NonNull TextView intermediate,
      @NonNull RelativeLayout intermediateBg, @NonNull TextView primary,
      @NonNull RelativeLayout primaryBg, @NonNull TextView trainingTip) {
    this.rootView = rootView;
    this.advanced = advanced;
    this.advancedBg = advancedBg;
    this.intermediate = intermediate;
    this.intermediateBg = intermediateBg;
    this.primary = primary;
    this.primaryBg = primaryBg;
    this.trainingTip = trainingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurriculumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurriculumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout parameters while false leaves the returned view as the layout's own
    // root, which bind needs. Attaching follows by hand.
    View root = inflater.inflate(R.layout.curriculum_layout, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument inflate passes null
    // with false, so it skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurriculumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.advanced;
      TextView advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced == null) {
        break missingId;
      }

      // Checked right after advanced. If both are missing, the error names advanced, because that
      // check breaks out first.
      id = R.id.advanced_bg;
      RelativeLayout advancedBg = ViewBindings.findChildViewById(rootView, id);
      if (advancedBg == null) {
        break missingId;
      }

      id = R.id.intermediate;
      TextView intermediate = ViewBindings.findChildViewById(rootView, id);
      if (intermediate == null) {
        break missingId;
      }

      id = R.id.intermediate_bg;
      RelativeLayout intermediateBg = ViewBindings.findChildViewById(rootView, id);
      if (intermediateBg == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.primary_bg;
      RelativeLayout primaryBg = ViewBindings.findChildViewById(rootView, id);
      if (primaryBg == null) {
        break missingId;
      }

      // This is the last check, so a missing training_tip is reported only when all six views
      // before it were found.
      id = R.id.training_tip;
      TextView trainingTip = ViewBindings.findChildViewById(rootView, id);
      if (trainingTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise bind throws
      // ClassCastException.
      return new CurriculumLayoutBinding((LinearLayout) rootView, advanced, advancedBg,
          intermediate, intermediateBg, primary, primaryBg, trainingTip);
    }
    // Converts the id of the failed lookup into its resource name so the exception message
    // identifies the missing view, e.g. one ending in id/primary_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
