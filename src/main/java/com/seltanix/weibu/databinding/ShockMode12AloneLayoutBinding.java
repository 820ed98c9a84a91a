/*
 * Turns the layout resource shock_mode_12_alone_layout into an object holding typed, final
 * references to twelve GifView children and twelve RelativeLayout containers whose IDs end in
 * _Tap. Both inflate overloads end in bind. bind searches the inflated tree for all twenty-four
 * IDs in order, wave_01 then wave_01_Tap and so on up to wave_12_Tap, and builds the binding only
 * after every lookup succeeds. The first failed lookup throws a NullPointerException naming that
 * resource, so a caller gets either a complete binding or an exception. Instances hold nothing
 * beyond these references.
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

public final class ShockMode12AloneLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind obtains it by casting the view it is given, so the layout's top
   * element must be a RelativeLayout for that cast to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in numbered pairs. waveNN is the GifView found under wave_NN, and waveNNTap is the
   * RelativeLayout found under wave_NN_Tap, for NN from 01 to 12.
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
   * Private, so bind is the only way to create an instance. It passes the root first and then the
   * pairs in the same 01-to-12 order as the fields.
   */
  private ShockMode12AloneLayoutBinding(@NonNull RelativeLayout rootView, @NonNull GifView wave01,
      @NonNull RelativeLayout wave01Tap, @NonNull GifView wave02,
      @NonNull RelativeLayout wave02Tap, @NonNull GifView wave03,
      @NonNull RelativeLayout wave03Tap, @NonNull GifView wave04,
      @NonNull RelativeLayout wave04Tap, @NonNull GifView wave05,
      @NonNull RelativeLayout wave05Tap, @NonNull GifView wave06,
      @NonNull RelativeLayout wave06Tap, @NonNull GifView wave07,
      @NonNull RelativeLayout wave07Tap, @NonNull GifView wave08,
      @NonNull RelativeLayout wave08Tap, @NonNull GifView wave09,
      @NonNull RelativeLayout wave09Tap, @NonNull GifView wave10,
      @NonNull RelativeLayout wave10Tap, @NonNull GifView wave11,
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

  /**
   * Returns the same root on every call: the view that bind received and that inflate produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached, and no container supplies layout parameters for the root.
   */
  @NonNull
  public static ShockMode12AloneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShockMode12AloneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent only gives the root
    // layout parameters that match that container, and attaching happens separately below.
    View root = inflater.inflate(R.layout.shock_mode_12_alone_layout, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout. With attachToRoot
    // true, LayoutInflater would return the parent, and bind would then cast and search the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks one of the twenty-four IDs fails here, when the binding is made, rather
    // than later at a field access.
    return bind(root);
  }

  @NonNull
  public static ShockMode12AloneLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the ID just tried. Success never reaches that code because the block ends in a
    // return.
    missingId: {
      id = R.id.wave_01;
      GifView wave01 = ViewBindings.findChildViewById(rootView, id);
      if (wave01 == null) {
        break missingId;
      }

      // Each Tap container is checked right after its GifView, so failures are reported in field
      // order. For example, if wave_03 exists but wave_03_Tap does not, the break leaves id equal
      // to R.id.wave_03_Tap, and that name appears in the message.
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

      // Reached only when all twenty-four lookups returned views, which is why every field can be
      // marked NonNull.
      return new ShockMode12AloneLayoutBinding((RelativeLayout) rootView, wave01, wave01Tap, wave02,
          wave02Tap, wave03, wave03Tap, wave04, wave04Tap, wave05, wave05Tap, wave06, wave06Tap,
          wave07, wave07Tap, wave08, wave08Tap, wave09, wave09Tap, wave10, wave10Tap, wave11,
          wave11Tap, wave12, wave12Tap);
    }
    // Converts the numeric ID back into its resource name, so the message identifies the view by
    // name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind is the only path to the constructor, this exception also means no binding
    // object exists for the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
