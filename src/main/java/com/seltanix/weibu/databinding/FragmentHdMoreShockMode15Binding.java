/*
 * Binds the fragment_hd_more_shock_mode15 layout to one object whose final fields hold its
 * RelativeLayout root and fifteen GifView and RelativeLayout pairs: six under first_wave_0N ids
 * and nine under wave_0N ids, 01 through 09. Both inflate methods build the view tree unattached
 * and pass its root to bind. Bind resolves all thirty children before the private constructor
 * stores them. Nothing here changes after construction, so callers read the fields directly for as
 * long as they hold the binding.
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
 * Same shape as the mode 12 binding in this package, with three more wave pairs; the extra fields
 * and lookups for wave07 to wave09 are the only difference.
 */
public final class FragmentHdMoreShockMode15Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.first_wave_01 and never reassigned; firstWave01 to firstWave06 are each
   * matched with the RelativeLayout field carrying the same number and a Tap suffix.
   */
  @NonNull
  public final GifView firstWave01;

  /**
   * Resolved from first_wave_01_Tap; like every field here it is non-null once a binding exists,
   * since bind throws before construction when any lookup fails.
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
   * The wave group runs from 01 to 09, three longer than the firstWave group, and each GifView is
   * paired with the waveNNTap field of the same number.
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
   * wave07 through wave09 and their Tap layouts have no firstWave counterpart: firstWave numbering
   * stops at 06 while wave numbering continues to 09.
   */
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
   * Thirty-one parameters in lookup order, root first; this order must stay in step with the call
   * in bind, because neighbouring parameters share types and a swap would still compile.
   */
  private FragmentHdMoreShockMode15Binding(@NonNull RelativeLayout rootView,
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
   * Delegates with a null parent and no attachment; the inflater then has no parent to create
   * layout params from, so the root's layout_ attributes from XML are not kept.
   */
  @NonNull
  public static FragmentHdMoreShockMode15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdMoreShockMode15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout's own root, which is
    // what bind needs to search from and cast.
    View root = inflater.inflate(R.layout.fragment_hd_more_shock_mode15, parent, false);
    // Attaching is done manually instead; a true flag with a null parent reaches addView on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to contain all thirty ids listed below, found through
   * ViewBindings.findChildViewById, and to be a RelativeLayout itself.
   */
  @NonNull
  public static FragmentHdMoreShockMode15Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this block with id set to the lookup that just failed, so the code after
    // the block only runs on failure.
    missingId: {
      id = R.id.first_wave_01;
      // The expected class comes from the local variable's type; a child with this id but another
      // view class raises ClassCastException at the assignment.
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

      // The wave_0N lookups start only after all six firstWave pairs, so for a layout missing both
      // first_wave_03 and wave_02 the error names first_wave_03.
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

      // First of the three extra pairs; a layout that carries only the mode 12 ids gets past the
      // first 24 lookups and fails here on wave_07.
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

      // Final lookup: if only wave_09_Tap is missing, 29 views have been found and discarded
      // before the exception names this id.
      id = R.id.wave_09_Tap;
      RelativeLayout wave09Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave09Tap == null) {
        break missingId;
      }

      // All checks passed; the cast of rootView comes last, so a missing child is reported ahead
      // of a root with the wrong type.
      return new FragmentHdMoreShockMode15Binding((RelativeLayout) rootView, firstWave01,
          firstWave01Tap, firstWave02, firstWave02Tap, firstWave03, firstWave03Tap, firstWave04,
          firstWave04Tap, firstWave05, firstWave05Tap, firstWave06, firstWave06Tap, wave01,
          wave01Tap, wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap,
          wave06, wave06Tap, wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap);
    }
    // getResourceName turns the int id into a name such as package:id/wave_09_Tap for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding with an unchecked exception naming the first missing view, so no caller ever
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
