/*
 * Binds the activity_vibrator_egg_classic layout root and five views: an ImageButton, a
 * SegmentedGroup from the android-segmented library, two RadioButtons and a nested RelativeLayout.
 * inflate passes the root to bind, which finds each view by id and builds the object only when all
 * are present; otherwise it throws with the name of the first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityVibratorEggClassicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton heatingBtn;

  @NonNull
  public final RadioButton moreShockMode;

  @NonNull
  public final SegmentedGroup pageSelected;

  @NonNull
  public final RadioButton singleShockMode;

  /**
   * A RelativeLayout found by id inside the root, separate from rootView although both have that
   * type.
   */
  @NonNull
  public final RelativeLayout vibratorEggClassicContent;

  private ActivityVibratorEggClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton heatingBtn, @NonNull RadioButton moreShockMode,
      @NonNull SegmentedGroup pageSelected, @NonNull RadioButton singleShockMode,
      @NonNull RelativeLayout vibratorEggClassicContent) {
    this.rootView = rootView;
    this.heatingBtn = heatingBtn;
    this.moreShockMode = moreShockMode;
    this.pageSelected = pageSelected;
    this.singleShockMode = singleShockMode;
    this.vibratorEggClassicContent = vibratorEggClassicContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibratorEggClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibratorEggClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here with addView below means parent only supplies layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vibrator_egg_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVibratorEggClassicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The ids mix snake_case and camelCase while the fields are all camelCase; each lookup uses
    // the id exactly as declared in R, e.g. R.id.heating_btn feeds heatingBtn.
    missingId: {
      id = R.id.heating_btn;
      ImageButton heatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (heatingBtn == null) {
        break missingId;
      }

      id = R.id.more_shock_mode;
      RadioButton moreShockMode = ViewBindings.findChildViewById(rootView, id);
      if (moreShockMode == null) {
        break missingId;
      }

      id = R.id.pageSelected;
      // The RadioButtons are looked up from rootView directly, not from pageSelected, so they are
      // found wherever they sit under the root.
      SegmentedGroup pageSelected = ViewBindings.findChildViewById(rootView, id);
      if (pageSelected == null) {
        break missingId;
      }

      id = R.id.single_shock_mode;
      RadioButton singleShockMode = ViewBindings.findChildViewById(rootView, id);
      if (singleShockMode == null) {
        break missingId;
      }

      id = R.id.vibrator_egg_classic_content;
      RelativeLayout vibratorEggClassicContent = ViewBindings.findChildViewById(rootView, id);
      if (vibratorEggClassicContent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ActivityVibratorEggClassicBinding((RelativeLayout) rootView, heatingBtn,
          moreShockMode, pageSelected, singleShockMode, vibratorEggClassicContent);
    }
    // Turns the id left by the break into its full resource name, so the exception names the view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
