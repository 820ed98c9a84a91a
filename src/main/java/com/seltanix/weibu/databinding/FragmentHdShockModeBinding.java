/*
 * Binds the layout fragment_hd_shock_mode to typed fields: a RelativeLayout root and nine numbered
 * pairs. Each pair is a GifView with a matching RelativeLayout under a _Tap ID. Both inflate
 * methods end in bind, which looks up the eighteen child views in order and throws on the first
 * one that is absent, so a returned instance always has every field set. It has the same structure
 * as the twelve-pair binding above and differs only in the layout it inflates and the number of
 * pairs.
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

/**
 * Constructed only by bind through the private constructor; all fields are final and never
 * reassigned.
 */
public final class FragmentHdShockModeBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The _Tap IDs map to fields ending in Tap, so wave_01_Tap becomes wave01Tap.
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

  /**
   * Last lookup in bind, after wave_09; this binding has no wave10 or later fields.
   */
  @NonNull
  public final RelativeLayout wave09Tap;

  /**
   * Parameter order matches the order in which bind finds the views, alternating each GifView with
   * its Tap layout from 01 to 09.
   */
  private FragmentHdShockModeBinding(@NonNull RelativeLayout rootView, @NonNull GifView wave01,
      @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02,
      @NonNull RelativeLayout wave02Tap, @NonNull GifView wave03, @NonNull RelativeLayout wave03Tap,
      @NonNull GifView wave04, @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05,
      @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06, @NonNull RelativeLayout wave06Tap,
      @NonNull GifView wave07, @NonNull RelativeLayout wave07Tap, @NonNull GifView wave08,
      @NonNull RelativeLayout wave08Tap, @NonNull GifView wave09,
      @NonNull RelativeLayout wave09Tap) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays unattached and gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentHdShockModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root itself, so the binding wraps the inflated layout
   * even when attachToParent is true.
   */
  @NonNull
  public static FragmentHdShockModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout parameters; attachment happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_hd_shock_mode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere as long as it holds all eighteen IDs and is itself a
   * RelativeLayout; otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentHdShockModeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any check jumps to the lines after this block. If no check breaks, the return
    // inside exits first.
    missingId: {
      // If several views are missing, only the first in this order is named; for example, wave_03
      // would be reported before wave_03_Tap.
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

      // Reached only when every one of the eighteen lookups found a view.
      return new FragmentHdShockModeBinding((RelativeLayout) rootView, wave01, wave01Tap, wave02,
          wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap, wave06, wave06Tap,
          wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
