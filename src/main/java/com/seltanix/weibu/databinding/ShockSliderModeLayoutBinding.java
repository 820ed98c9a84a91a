/*
 * Binds the views of the shock_slider_mode_layout resource into typed, final fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or pass an already-inflated root to bind directly.
 * bind looks up each required child by resource id in a fixed order and builds the instance only
 * when all of them are found. The first missing id stops the lookups with a NullPointerException
 * that names its resource. The resulting object holds only the references it was built with and
 * exposes the root RelativeLayout through getRoot.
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

/**
 * Instances come only from bind (the inflate methods delegate to it), since the constructor is
 * private; every field is final, so the references stay tied to that one inflated tree.
 */
public final class ShockSliderModeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the passed
   * view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * The binding holds this group and each of the five brightness RadioButtons as separate
   * references and does not itself link their checked states.
   */
  @NonNull
  public final SegmentedGroup brightnessSelected;

  @NonNull
  public final LinearLayout lightView;

  /**
   * Each of the nine GifView fields wave01 through wave09 pairs with the RelativeLayout field of
   * the same number ending in Tap; bind resolves each pair back to back, GifView first.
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
   * Stores each argument unchanged; it is called only after bind has found every view, which is
   * what keeps the NonNull annotations on the fields true.
   */
  private ShockSliderModeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton brightness1, @NonNull RadioButton brightness2,
      @NonNull RadioButton brightness3, @NonNull RadioButton brightness4,
      @NonNull RadioButton brightness5, @NonNull SegmentedGroup brightnessSelected,
      @NonNull LinearLayout lightView, @NonNull GifView wave01,
      @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02,
      @NonNull RelativeLayout wave02Tap, @NonNull GifView wave03, @NonNull RelativeLayout wave03Tap,
      @NonNull GifView wave04, @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05,
      @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06, @NonNull RelativeLayout wave06Tap,
      @NonNull GifView wave07, @NonNull RelativeLayout wave07Tap, @NonNull GifView wave08,
      @NonNull RelativeLayout wave08Tap, @NonNull GifView wave09, @NonNull RelativeLayout wave09Tap) {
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

  /**
   * Returns the same RelativeLayout that was passed to bind, which lets generic ViewBinding code
   * attach or inspect the tree without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-generated layout params and is
   * left unattached.
   */
  @NonNull
  public static ShockSliderModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView and a null parent would throw NullPointerException there.
   */
  @NonNull
  public static ShockSliderModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent generate layout params for the root, and it makes
    // inflate return the root view itself rather than the parent, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.shock_slider_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup whose descendants carry all the listed ids; findChildViewById
   * searches its children, not rootView itself, and returns null for a non-ViewGroup, so such a
   * root fails on the first lookup.
   */
  @NonNull
  public static ShockSliderModeLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still identifies the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips construction, and the
    // order of the checks decides which missing id is reported. For example, if the seven
    // brightness and light lookups succeed but wave_01 is absent, the block exits with id equal to
    // R.id.wave_01 and nothing after it is checked.
    missingId: {
      id = R.id.brightness1;
      // findChildViewById is generic, so its result is cast to the declared type at assignment; a
      // view with this id but another class throws ClassCastException here instead of breaking.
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

      id = R.id.wave_01;
      GifView wave01 = ViewBindings.findChildViewById(rootView, id);
      if (wave01 == null) {
        break missingId;
      }

      // The lookup goes by the layout id (wave_01_Tap), not by the camel-case field name, so a
      // renamed id in the layout must be matched here.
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

      // Reached only when all 25 lookups found a view; the cast requires the layout root to be a
      // RelativeLayout and otherwise throws ClassCastException.
      return new ShockSliderModeLayoutBinding((RelativeLayout) rootView, brightness1, brightness2,
          brightness3, brightness4, brightness5, brightnessSelected, lightView, wave01, wave01Tap,
          wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap, wave06,
          wave06Tap, wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so any binding that is returned has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
