/*
 * Wraps the slider-mode layout in a typed object: five brightness RadioButtons, the SegmentedGroup
 * and LinearLayout with them, and nine GifView/RelativeLayout pairs numbered 01 to 09, all under a
 * RelativeLayout root. inflate builds the layout resource and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves every child id in a fixed order,
 * brightness controls first and wave pairs after. It calls the private constructor only if each
 * one is found, and otherwise throws with the name of the first id that came back null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentHdShockSliderModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every field is final and set once by the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * brightness1 to brightness5 match the ids brightness1 to brightness5; brightnessSelected and
   * lightView match the ids of the same names.
   */
  @NonNull
  public final RadioButton brightness1;

  @NonNull
  public final RadioButton brightness2;

  @NonNull
  public final RadioButton brightness3;

  @NonNull
  public final RadioButton brightness4;

  @NonNull
  public final RadioButton brightness5;

  @NonNull
  public final SegmentedGroup brightnessSelected;

  @NonNull
  public final LinearLayout lightView;

  /**
   * Each waveNN field is the GifView with id wave_NN, paired with waveNNTap, the RelativeLayout
   * with id wave_NN_Tap; this layout has nine such pairs.
   */
  @NonNull
  public final GifView wave01;

  @NonNull
  public final RelativeLayout wave01Tap;

  @NonNull
  public final GifView wave02;

  @NonNull
  public final RelativeLayout wave02Tap;

  @NonNull
  public final GifView wave03;

  @NonNull
  public final RelativeLayout wave03Tap;

  @NonNull
  public final GifView wave04;

  @NonNull
  public final RelativeLayout wave04Tap;

  @NonNull
  public final GifView wave05;

  @NonNull
  public final RelativeLayout wave05Tap;

  @NonNull
  public final GifView wave06;

  @NonNull
  public final RelativeLayout wave06Tap;

  @NonNull
  public final GifView wave07;

  @NonNull
  public final RelativeLayout wave07Tap;

  @NonNull
  public final GifView wave08;

  @NonNull
  public final RelativeLayout wave08Tap;

  @NonNull
  public final GifView wave09;

  @NonNull
  public final RelativeLayout wave09Tap;

  /**
   * Private, so the only way to get an instance is bind, which passes only non-null views;
   * arguments go straight into the same-named fields.
   */
  private FragmentHdShockSliderModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton brightness1, @NonNull RadioButton brightness2,
      @NonNull RadioButton brightness3, @NonNull RadioButton brightness4,
      @NonNull RadioButton brightness5, @NonNull SegmentedGroup brightnessSelected,
      @NonNull LinearLayout lightView, @NonNull GifView wave01, @NonNull RelativeLayout wave01Tap,
      @NonNull GifView wave02, @NonNull RelativeLayout wave02Tap, @NonNull GifView wave03,
      @NonNull RelativeLayout wave03Tap, @NonNull GifView wave04, @NonNull RelativeLayout wave04Tap,
      @NonNull GifView wave05, @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06,
      @NonNull RelativeLayout wave06Tap, @NonNull GifView wave07, @NonNull RelativeLayout wave07Tap,
      @NonNull GifView wave08, @NonNull RelativeLayout wave08Tap, @NonNull GifView wave09,
      @NonNull RelativeLayout wave09Tap) {
    this.rootView = rootView;
    this.brightness1 = brightness1;
    this.brightness2 = brightness2;
    this.brightness3 = brightness3;
    this.brightness4 = brightness4;
    this.brightness5 = brightness5;
    this.brightnessSelected = brightnessSelected;
    this.lightView = lightView;
    this.wave01 = wave01;
    this.wave01Tap = wave01Tap;
    this.wave02 = wave02;
    this.wave02Tap = wave02Tap;
    this.wave03 = wave03;
    this.wave03Tap = wave03Tap;
    this.wave04 = wave04;
    this.wave04Tap = wave04Tap;
    this.wave05 = wave05;
    this.wave05Tap = wave05Tap;
    this.wave06 = wave06;
    this.wave06Tap = wave06Tap;
    this.wave07 = wave07;
    this.wave07Tap = wave07Tap;
    this.wave08 = wave08;
    this.wave08Tap = wave08Tap;
    this.wave09 = wave09;
    this.wave09Tap = wave09Tap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no container to build the root
   * element's layout params, and the caller must add the returned root to the view hierarchy.
   */
  @NonNull
  public static FragmentHdShockSliderModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentHdShockSliderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent; a given parent still supplies the layout params, and attaching is done explicitly
    // just below.
    View root = inflater.inflate(R.layout.fragment_hd_shock_slider_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, because it is cast to that type at construction;
   * that cast runs only after all thirty-three lookups have succeeded, so a missing child is
   * reported before a wrong root type.
   */
  @NonNull
  public static FragmentHdShockSliderModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labelled block through break and reaches the throw below;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.brightness1;
      // The found view is cast to the declared type, RadioButton here, so a view carrying the id
      // but of another class raises ClassCastException rather than returning null.
      RadioButton brightness1 = ViewBindings.findChildViewById(rootView, id);
      if (brightness1 == null) {
        break missingId;
      }

      id = R.id.brightness2;
      RadioButton brightness2 = ViewBindings.findChildViewById(rootView, id);
      if (brightness2 == null) {
        break missingId;
      }

      id = R.id.brightness3;
      RadioButton brightness3 = ViewBindings.findChildViewById(rootView, id);
      if (brightness3 == null) {
        break missingId;
      }

      id = R.id.brightness4;
      RadioButton brightness4 = ViewBindings.findChildViewById(rootView, id);
      if (brightness4 == null) {
        break missingId;
      }

      id = R.id.brightness5;
      RadioButton brightness5 = ViewBindings.findChildViewById(rootView, id);
      if (brightness5 == null) {
        break missingId;
      }

      // The group is typed as SegmentedGroup, so the layout must use that class for this id, not a
      // plain RadioGroup.
      id = R.id.brightnessSelected;
      SegmentedGroup brightnessSelected = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSelected == null) {
        break missingId;
      }

      id = R.id.lightView;
      LinearLayout lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      // Wave lookups start only after all seven brightness-area views are found; if brightness3
      // and wave_05 are both absent, only brightness3 is reported.
      id = R.id.wave_01;
      GifView wave01 = ViewBindings.findChildViewById(rootView, id);
      if (wave01 == null) {
        break missingId;
      }

      id = R.id.wave_01_Tap;
      RelativeLayout wave01Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave01Tap == null) {
        break missingId;
      }

      id = R.id.wave_02;
      GifView wave02 = ViewBindings.findChildViewById(rootView, id);
      if (wave02 == null) {
        break missingId;
      }

      id = R.id.wave_02_Tap;
      RelativeLayout wave02Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave02Tap == null) {
        break missingId;
      }

      id = R.id.wave_03;
      GifView wave03 = ViewBindings.findChildViewById(rootView, id);
      if (wave03 == null) {
        break missingId;
      }

      id = R.id.wave_03_Tap;
      RelativeLayout wave03Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave03Tap == null) {
        break missingId;
      }

      id = R.id.wave_04;
      GifView wave04 = ViewBindings.findChildViewById(rootView, id);
      if (wave04 == null) {
        break missingId;
      }

      id = R.id.wave_04_Tap;
      RelativeLayout wave04Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave04Tap == null) {
        break missingId;
      }

      id = R.id.wave_05;
      GifView wave05 = ViewBindings.findChildViewById(rootView, id);
      if (wave05 == null) {
        break missingId;
      }

      id = R.id.wave_05_Tap;
      RelativeLayout wave05Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave05Tap == null) {
        break missingId;
      }

      id = R.id.wave_06;
      GifView wave06 = ViewBindings.findChildViewById(rootView, id);
      if (wave06 == null) {
        break missingId;
      }

      id = R.id.wave_06_Tap;
      RelativeLayout wave06Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave06Tap == null) {
        break missingId;
      }

      id = R.id.wave_07;
      GifView wave07 = ViewBindings.findChildViewById(rootView, id);
      if (wave07 == null) {
        break missingId;
      }

      id = R.id.wave_07_Tap;
      RelativeLayout wave07Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave07Tap == null) {
        break missingId;
      }

      id = R.id.wave_08;
      GifView wave08 = ViewBindings.findChildViewById(rootView, id);
      if (wave08 == null) {
        break missingId;
      }

      id = R.id.wave_08_Tap;
      RelativeLayout wave08Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave08Tap == null) {
        break missingId;
      }

      id = R.id.wave_09;
      GifView wave09 = ViewBindings.findChildViewById(rootView, id);
      if (wave09 == null) {
        break missingId;
      }

      id = R.id.wave_09_Tap;
      RelativeLayout wave09Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave09Tap == null) {
        break missingId;
      }

      // Reached only when none of the thirty-three views is null.
      return new FragmentHdShockSliderModeBinding((RelativeLayout) rootView, brightness1,
          brightness2, brightness3, brightness4, brightness5, brightnessSelected, lightView, wave01,
          wave01Tap, wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap,
          wave06, wave06Tap, wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap);
    }
    // id holds whichever id was assigned just before the break: if brightness1 and brightness2 are
    // found but brightness3 is not, id is R.id.brightness3, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException at bind time, so no instance ever has a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
