/*
 * Binds a layout whose root is a RelativeLayout to typed references for its children: eighteen
 * GifView and eighteen RelativeLayout views, arranged as nine firstWave pairs and nine wave pairs.
 * Callers either inflate the layout through one of the inflate overloads or hand an existing view
 * tree to bind. Both paths end in bind, which looks up every child by id and only then calls the
 * private constructor. Once built, an instance never changes, because each field is final and set
 * once. A tree lacking any one of the thirty-six ids makes bind throw instead of returning a
 * partly filled binding.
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
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; instances come only from bind, because the constructor is private.
 */
public final class MoreShockModeSwayLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of nine GifView and RelativeLayout pairs; each GifView field is followed by the
   * RelativeLayout whose id is the same name plus a _Tap suffix, for example first_wave_01 and
   * first_wave_01_Tap.
   */
  @NonNull
  public final GifView firstWave01;

  @NonNull
  public final RelativeLayout firstWave01Tap;

  @NonNull
  public final GifView firstWave02;

  @NonNull
  public final RelativeLayout firstWave02Tap;

  @NonNull
  public final GifView firstWave03;

  @NonNull
  public final RelativeLayout firstWave03Tap;

  @NonNull
  public final GifView firstWave04;

  @NonNull
  public final RelativeLayout firstWave04Tap;

  @NonNull
  public final GifView firstWave05;

  @NonNull
  public final RelativeLayout firstWave05Tap;

  @NonNull
  public final GifView firstWave06;

  @NonNull
  public final RelativeLayout firstWave06Tap;

  @NonNull
  public final GifView firstWave07;

  @NonNull
  public final RelativeLayout firstWave07Tap;

  @NonNull
  public final GifView firstWave08;

  @NonNull
  public final RelativeLayout firstWave08Tap;

  @NonNull
  public final GifView firstWave09;

  @NonNull
  public final RelativeLayout firstWave09Tap;

  /**
   * Second set of nine pairs, following the same pattern with ids wave_01 through wave_09 and
   * their _Tap partners.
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
   * Stores the references exactly as given and checks none of them, relying on bind having
   * confirmed every lookup first; this is why it is private.
   */
  private MoreShockModeSwayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GifView firstWave01, @NonNull RelativeLayout firstWave01Tap,
      @NonNull GifView firstWave02, @NonNull RelativeLayout firstWave02Tap,
      @NonNull GifView firstWave03, @NonNull RelativeLayout firstWave03Tap,
      @NonNull GifView firstWave04, @NonNull RelativeLayout firstWave04Tap,
      @NonNull GifView firstWave05, @NonNull RelativeLayout firstWave05Tap,
      @NonNull GifView firstWave06, @NonNull RelativeLayout firstWave06Tap,
      @NonNull GifView firstWave07, @NonNull RelativeLayout firstWave07Tap,
      @NonNull GifView firstWave08, @NonNull RelativeLayout firstWave08Tap,
      @NonNull GifView firstWave09, @NonNull RelativeLayout firstWave09Tap, @NonNull GifView wave01,
      @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02,
      @NonNull RelativeLayout wave02Tap, @NonNull GifView wave03,
      @NonNull RelativeLayout wave03Tap, @NonNull GifView wave04,
      @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05,
      @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06,
      @NonNull RelativeLayout wave06Tap, @NonNull GifView wave07,
      @NonNull RelativeLayout wave07Tap, @NonNull GifView wave08,
      @NonNull RelativeLayout wave08Tap, @NonNull GifView wave09,
      @NonNull RelativeLayout wave09Tap) {
    this.rootView = rootView;
    this.firstWave01 = firstWave01;
    this.firstWave01Tap = firstWave01Tap;
    this.firstWave02 = firstWave02;
    this.firstWave02Tap = firstWave02Tap;
    this.firstWave03 = firstWave03;
    this.firstWave03Tap = firstWave03Tap;
    this.firstWave04 = firstWave04;
    this.firstWave04Tap = firstWave04Tap;
    this.firstWave05 = firstWave05;
    this.firstWave05Tap = firstWave05Tap;
    this.firstWave06 = firstWave06;
    this.firstWave06Tap = firstWave06Tap;
    this.firstWave07 = firstWave07;
    this.firstWave07Tap = firstWave07Tap;
    this.firstWave08 = firstWave08;
    this.firstWave08Tap = firstWave08Tap;
    this.firstWave09 = firstWave09;
    this.firstWave09Tap = firstWave09Tap;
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
   * Returns the same view that was passed to bind, so a caller that inflated the layout uses this
   * as the view to display or add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root, and the caller must add the returned root itself.
   */
  @NonNull
  public static MoreShockModeSwayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreShockModeSwayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attaching was requested, so the inflater can still use
    // parent to build layout params while returning the layout root itself rather than the parent;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.more_shock_mode_sway_layout, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the children, so a layout lacking one of the ids fails only
    // here, inside bind.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order: firstWave01 through firstWave09, each followed by its
   * Tap partner, then wave01 through wave09 in the same way. The first null result stops the
   * search, so only the earliest missing id is reported even if several are absent. Otherwise
   * every reference is non-null and a fully populated binding is returned.
   */
  @NonNull
  public static MoreShockModeSwayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: every break jumps past the return to the error path below, and reaching the
    // end of the block means all thirty-six lookups succeeded.
    missingId: {
      id = R.id.first_wave_01;
      // The lookup result is assigned to the declared type, so a view with this id but a different
      // class fails with a cast error before the null check runs.
      GifView firstWave01 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave01 == null) {
        break missingId;
      }

      id = R.id.first_wave_01_Tap;
      RelativeLayout firstWave01Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave01Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_02;
      GifView firstWave02 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave02 == null) {
        break missingId;
      }

      id = R.id.first_wave_02_Tap;
      RelativeLayout firstWave02Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave02Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_03;
      GifView firstWave03 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave03 == null) {
        break missingId;
      }

      id = R.id.first_wave_03_Tap;
      RelativeLayout firstWave03Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave03Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_04;
      GifView firstWave04 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave04 == null) {
        break missingId;
      }

      id = R.id.first_wave_04_Tap;
      RelativeLayout firstWave04Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave04Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_05;
      GifView firstWave05 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave05 == null) {
        break missingId;
      }

      id = R.id.first_wave_05_Tap;
      RelativeLayout firstWave05Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave05Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_06;
      GifView firstWave06 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave06 == null) {
        break missingId;
      }

      id = R.id.first_wave_06_Tap;
      RelativeLayout firstWave06Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave06Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_07;
      GifView firstWave07 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave07 == null) {
        break missingId;
      }

      id = R.id.first_wave_07_Tap;
      RelativeLayout firstWave07Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave07Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_08;
      GifView firstWave08 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave08 == null) {
        break missingId;
      }

      id = R.id.first_wave_08_Tap;
      RelativeLayout firstWave08Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave08Tap == null) {
        break missingId;
      }

      id = R.id.first_wave_09;
      GifView firstWave09 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave09 == null) {
        break missingId;
      }

      id = R.id.first_wave_09_Tap;
      RelativeLayout firstWave09Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave09Tap == null) {
        break missingId;
      }

      // The wave pairs are searched only after all eighteen firstWave lookups have succeeded; an
      // earlier failure means none of these run.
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

      // Last lookup; once it passes, every local below is non-null, matching the @NonNull
      // parameters of the constructor.
      id = R.id.wave_09_Tap;
      RelativeLayout wave09Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave09Tap == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; calling bind directly with another
      // ViewGroup type that holds all the children passes every lookup yet throws
      // ClassCastException here.
      return new MoreShockModeSwayLayoutBinding((RelativeLayout) rootView, firstWave01,
          firstWave01Tap, firstWave02, firstWave02Tap, firstWave03, firstWave03Tap, firstWave04,
          firstWave04Tap, firstWave05, firstWave05Tap, firstWave06, firstWave06Tap, firstWave07,
          firstWave07Tap, firstWave08, firstWave08Tap, firstWave09, firstWave09Tap, wave01, wave01Tap,
          wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap, wave06,
          wave06Tap, wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap);
    }
    // This is reached only through a break, so id still holds the lookup that failed.
    // getResourceName gives the full name, for example "com.seltanix.weibu:id/wave_03_Tap".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the failing id, for example "Missing required view with ID:
    // com.seltanix.weibu:id/first_wave_01" when the very first lookup returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
