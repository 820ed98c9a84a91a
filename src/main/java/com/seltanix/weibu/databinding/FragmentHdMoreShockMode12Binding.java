/*
 * Wraps an inflated fragment_hd_more_shock_mode12 layout in one object whose final fields hold its
 * RelativeLayout root and twelve GifView and RelativeLayout pairs: six under first_wave_0N ids and
 * six under wave_0N ids. Callers either inflate the layout through one of the two inflate methods
 * or hand an existing view to bind. Both paths end in bind, which resolves every child by id and
 * only then calls the private constructor. Every field is assigned once, so a returned binding
 * keeps pointing at the same view objects.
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

public final class FragmentHdMoreShockMode12Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed view to RelativeLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.first_wave_01; each firstWave0N GifView is matched with the firstWave0NTap
   * RelativeLayout of the same number, from 01 to 06.
   */
  @NonNull
  public final GifView firstWave01;

  /**
   * Filled from R.id.first_wave_01_Tap; the capital T is kept in the id as written.
   */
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

  /**
   * Start of the second group of six, wave01 to wave06, each again paired with a waveNNTap
   * RelativeLayout; bind looks this group up only after all twelve firstWave views are found.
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

  /**
   * Private, so bind is the only way to build an instance; arguments arrive in the order bind
   * resolved them, and none is checked here because bind has already ruled out null.
   */
  private FragmentHdMoreShockMode12Binding(@NonNull RelativeLayout rootView,
      @NonNull GifView firstWave01, @NonNull RelativeLayout firstWave01Tap, @NonNull GifView firstWave02,
      @NonNull RelativeLayout firstWave02Tap, @NonNull GifView firstWave03,
      @NonNull RelativeLayout firstWave03Tap, @NonNull GifView firstWave04,
      @NonNull RelativeLayout firstWave04Tap, @NonNull GifView firstWave05,
      @NonNull RelativeLayout firstWave05Tap, @NonNull GifView firstWave06,
      @NonNull RelativeLayout firstWave06Tap, @NonNull GifView wave01,
      @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02, @NonNull RelativeLayout wave02Tap,
      @NonNull GifView wave03, @NonNull RelativeLayout wave03Tap, @NonNull GifView wave04,
      @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05,
      @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06,
      @NonNull RelativeLayout wave06Tap) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent; with a null parent the inflater has no
   * ViewGroup to build layout params from, so the root's layout_ attributes from XML are not
   * turned into layout params.
   */
  @NonNull
  public static FragmentHdMoreShockMode12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdMoreShockMode12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the layout root itself; passing
    // attachToParent straight through would make inflate return the parent instead, and bind would
    // then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_hd_more_shock_mode12, parent, false);
    // When true the root is added by hand; parent must then be non-null, since a null parent with
    // true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdMoreShockMode12Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return, and falls
    // through to the throw below with id still holding the lookup that failed.
    missingId: {
      id = R.id.first_wave_01;
      // The target type is inferred from the local variable, so a view found under this id that is
      // not a GifView fails with ClassCastException rather than returning null.
      GifView firstWave01 = ViewBindings.findChildViewById(rootView, id);
      if (firstWave01 == null) {
        break missingId;
      }

      id = R.id.first_wave_01_Tap;
      RelativeLayout firstWave01Tap = ViewBindings.findChildViewById(rootView, id);
      if (firstWave01Tap == null) {
        break missingId;
      }

      // Worked case: if both first_wave_01 views were found but first_wave_02 is absent, id equals
      // R.id.first_wave_02 at the break, and the error names that id even if later views are
      // missing too.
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

      // Last lookup; only when it succeeds have all 24 children been found and the constructor
      // below can run.
      id = R.id.wave_06_Tap;
      RelativeLayout wave06Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave06Tap == null) {
        break missingId;
      }

      // The rootView cast happens only after all lookups pass, so a missing child is reported
      // before a wrongly typed root.
      return new FragmentHdMoreShockMode12Binding((RelativeLayout) rootView, firstWave01,
          firstWave01Tap, firstWave02, firstWave02Tap, firstWave03, firstWave03Tap, firstWave04,
          firstWave04Tap, firstWave05, firstWave05Tap, firstWave06, firstWave06Tap, wave01,
          wave01Tap, wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap,
          wave06, wave06Tap);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
