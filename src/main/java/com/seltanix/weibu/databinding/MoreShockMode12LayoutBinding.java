/*
 * Gives typed access to the views of the more_shock_mode12_layout resource, a RelativeLayout root
 * holding twelve GifView and RelativeLayout pairs. Either inflate overload builds the view tree
 * and hands it to bind, or a caller passes an already inflated tree to bind directly. bind looks
 * up all twenty-four child IDs in a fixed order and fails with a NullPointerException naming the
 * first one it cannot find. Only a full set reaches the private constructor, so every public field
 * of a returned binding refers to a view inside the tree that getRoot returns.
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
 * Instances are immutable holders: every field is final and set once by the constructor, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class MoreShockMode12LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first six pairs pair each first_wave GifView with the RelativeLayout whose ID adds a _Tap
   * suffix, for example first_wave_01 with first_wave_01_Tap.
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

  /**
   * The next six pairs follow the same scheme with the wave_01 to wave_06 IDs and their _Tap
   * partners.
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
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private MoreShockMode12LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GifView firstWave01, @NonNull RelativeLayout firstWave01Tap,
      @NonNull GifView firstWave02, @NonNull RelativeLayout firstWave02Tap,
      @NonNull GifView firstWave03, @NonNull RelativeLayout firstWave03Tap,
      @NonNull GifView firstWave04, @NonNull RelativeLayout firstWave04Tap,
      @NonNull GifView firstWave05, @NonNull RelativeLayout firstWave05Tap,
      @NonNull GifView firstWave06, @NonNull RelativeLayout firstWave06Tap, @NonNull GifView wave01,
      @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02, @NonNull RelativeLayout wave02Tap,
      @NonNull GifView wave03, @NonNull RelativeLayout wave03Tap, @NonNull GifView wave04,
      @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05, @NonNull RelativeLayout wave05Tap,
      @NonNull GifView wave06, @NonNull RelativeLayout wave06Tap) {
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

  @NonNull
  public static MoreShockMode12LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to resolve the root element's layout
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreShockMode12LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the inflated root and bind would then search
    // the wrong tree. The parent is still passed so the root gets layout parameters fitting that
    // parent.
    View root = inflater.inflate(R.layout.more_shock_mode12_layout, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the twenty-four IDs is absent under rootView, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static MoreShockMode12LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If first_wave_01 is found but
      // first_wave_01_Tap is not, id still holds R.id.first_wave_01_Tap at the break, later IDs
      // are never searched, and only that one ID appears in the error even if others are also
      // absent.
      id = R.id.first_wave_01;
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

      // Reached only after all twenty-four checks have passed.
      return new MoreShockMode12LayoutBinding((RelativeLayout) rootView, firstWave01,
          firstWave01Tap, firstWave02, firstWave02Tap, firstWave03, firstWave03Tap, firstWave04,
          firstWave04Tap, firstWave05, firstWave05Tap, firstWave06, firstWave06Tap, wave01, wave01Tap,
          wave02, wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap, wave06,
          wave06Tap);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, so the message shows a
    // readable name such as one ending in id/wave_03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
