/*
 * Holds direct references to the views of the fragment_hd_telescopic_mode layout: a LinearLayout
 * root and nine pairs, each a GifView with a RelativeLayout whose ID ends in _Tap, numbered
 * wave_01 to wave_09. The inflate methods inflate the layout and pass the result to bind. bind
 * resolves every ID before building the object, so an instance exists only when all eighteen views
 * were found. Otherwise it throws on the first absent ID in lookup order. The field names and IDs
 * match the wave group of FragmentHdSingleShockMode18Binding, but the root here is a LinearLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so each public field
 * refers to a view that existed at bind time.
 */
public final class FragmentHdTelescopicModeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so using this binding on a layout with a RelativeLayout
   * root fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each GifView pairs with the RelativeLayout bound from the same ID plus _Tap, for example
   * wave05 from wave_05 and wave05Tap from wave_05_Tap.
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
   * Stores the views without checks; bind guarantees non-null arguments by returning early on any
   * failed lookup.
   */
  private FragmentHdTelescopicModeBinding(@NonNull LinearLayout rootView, @NonNull GifView wave01,
      @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02, @NonNull RelativeLayout wave02Tap,
      @NonNull GifView wave03, @NonNull RelativeLayout wave03Tap, @NonNull GifView wave04,
      @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05, @NonNull RelativeLayout wave05Tap,
      @NonNull GifView wave06, @NonNull RelativeLayout wave06Tap, @NonNull GifView wave07,
      @NonNull RelativeLayout wave07Tap, @NonNull GifView wave08, @NonNull RelativeLayout wave08Tap,
      @NonNull GifView wave09, @NonNull RelativeLayout wave09Tap) {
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

  /**
   * Returns the root as LinearLayout, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHdTelescopicModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHdTelescopicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root rather than the parent, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_hd_telescopic_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view raises NullPointerException here, possibly after the root was already added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding all eighteen IDs.
   */
  @NonNull
  public static FragmentHdTelescopicModeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break out of this block skips the return below and leaves id set to the lookup that
    // failed. For example, if wave_01 through wave_03 resolve but wave_03_Tap does not, the
    // message names wave_03_Tap.
    missingId: {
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

      // Reached only after all eighteen lookups succeed, so no constructor argument is null.
      return new FragmentHdTelescopicModeBinding((LinearLayout) rootView, wave01, wave01Tap, wave02,
          wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap, wave06, wave06Tap,
          wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap);
    }
    // Converts the failed numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
