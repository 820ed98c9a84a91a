/*
 * Wraps the twelve-slot rotate layout in a typed object that holds its root RelativeLayout and
 * twelve pairs of a GifView and a RelativeLayout. Callers use inflate, which inflates the layout
 * resource and passes the result to bind, or call bind directly on a view tree that is already
 * inflated. bind looks each child up by id in a fixed order and stops at the first absent one,
 * reporting it by resource name. Only when all twenty-four lookups succeed does it call the
 * private constructor, so every field of a built instance is set.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

public final class FragmentHdShockModeRotate12Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; every field in this class is final and assigned once
   * in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in numbered pairs: waveNN is the GifView with id wave_NN, and waveNNTap is the
   * RelativeLayout with id wave_NN_Tap, for NN from 01 to 12.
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

  @NonNull
  public final GifView wave10;

  @NonNull
  public final RelativeLayout wave10Tap;

  @NonNull
  public final GifView wave11;

  @NonNull
  public final RelativeLayout wave11Tap;

  @NonNull
  public final GifView wave12;

  @NonNull
  public final RelativeLayout wave12Tap;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor just stores each argument in the field of the same name.
   */
  private FragmentHdShockModeRotate12Binding(@NonNull RelativeLayout rootView,
      @NonNull GifView wave01, @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02,
      @NonNull RelativeLayout wave02Tap, @NonNull GifView wave03, @NonNull RelativeLayout wave03Tap,
      @NonNull GifView wave04, @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05,
      @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06, @NonNull RelativeLayout wave06Tap,
      @NonNull GifView wave07, @NonNull RelativeLayout wave07Tap, @NonNull GifView wave08,
      @NonNull RelativeLayout wave08Tap, @NonNull GifView wave09, @NonNull RelativeLayout wave09Tap,
      @NonNull GifView wave10, @NonNull RelativeLayout wave10Tap, @NonNull GifView wave11,
      @NonNull RelativeLayout wave11Tap, @NonNull GifView wave12,
      @NonNull RelativeLayout wave12Tap) {
    this.rootView = rootView;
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
    this.wave10 = wave10;
    this.wave10Tap = wave10Tap;
    this.wave11 = wave11;
    this.wave11Tap = wave11Tap;
    this.wave12 = wave12;
    this.wave12Tap = wave12Tap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root element,
   * and the returned view is left detached for the caller to place.
   */
  @NonNull
  public static FragmentHdShockModeRotate12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it;
   * when it is false, parent may be null.
   */
  @NonNull
  public static FragmentHdShockModeRotate12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the inflated root itself rather
    // than the parent, while a given parent still shapes the layout params; any attaching is then
    // done by hand before bind walks the tree.
    View root = inflater.inflate(R.layout.fragment_hd_shock_mode_rotate12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must contain all twenty-four ids, and its root must be a RelativeLayout, because the
   * root is cast to that type only at construction, after every lookup has passed.
   */
  @NonNull
  public static FragmentHdShockModeRotate12Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; full success
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.wave_01;
      // The result is cast to the type of the variable, so a view with the right id but a
      // different class fails with ClassCastException instead of yielding null.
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

      id = R.id.wave_10;
      GifView wave10 = ViewBindings.findChildViewById(rootView, id);
      if (wave10 == null) {
        break missingId;
      }

      id = R.id.wave_10_Tap;
      RelativeLayout wave10Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave10Tap == null) {
        break missingId;
      }

      id = R.id.wave_11;
      GifView wave11 = ViewBindings.findChildViewById(rootView, id);
      if (wave11 == null) {
        break missingId;
      }

      id = R.id.wave_11_Tap;
      RelativeLayout wave11Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave11Tap == null) {
        break missingId;
      }

      id = R.id.wave_12;
      GifView wave12 = ViewBindings.findChildViewById(rootView, id);
      if (wave12 == null) {
        break missingId;
      }

      id = R.id.wave_12_Tap;
      RelativeLayout wave12Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave12Tap == null) {
        break missingId;
      }

      return new FragmentHdShockModeRotate12Binding((RelativeLayout) rootView, wave01, wave01Tap,
          wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap, wave06,
          wave06Tap, wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap, wave10, wave10Tap,
          wave11, wave11Tap, wave12, wave12Tap);
    }
    // id still holds the id of the lookup that failed: if wave_01 is found but wave_01_Tap is not,
    // id was last set to R.id.wave_01_Tap, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
