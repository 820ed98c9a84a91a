/*
 * Wraps an inflated shock_mode_6_alone_layout in an object holding typed references to its root
 * LinearLayout and twelve child views: six GifView fields, each paired with a RelativeLayout whose
 * name ends in Tap. Callers either inflate the layout through an inflate overload, which always
 * ends in bind, or call bind directly on a view tree inflated elsewhere. bind resolves every child
 * by id once, so later code reads the public final fields instead of repeating lookups. A layout
 * missing any of the ids makes bind throw instead of returning a partial object.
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

public final class ShockMode6AloneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifView wave10;

  @NonNull
  public final GifView wave101;

  @NonNull
  public final RelativeLayout wave101Tap;

  @NonNull
  public final RelativeLayout wave10Tap;

  @NonNull
  public final GifView wave11;

  @NonNull
  public final GifView wave111;

  @NonNull
  public final RelativeLayout wave111Tap;

  @NonNull
  public final RelativeLayout wave11Tap;

  @NonNull
  public final GifView wave12;

  @NonNull
  public final GifView wave121;

  @NonNull
  public final RelativeLayout wave121Tap;

  @NonNull
  public final RelativeLayout wave12Tap;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores them without further checks.
   */
  private ShockMode6AloneLayoutBinding(@NonNull LinearLayout rootView, @NonNull GifView wave10,
      @NonNull GifView wave101, @NonNull RelativeLayout wave101Tap,
      @NonNull RelativeLayout wave10Tap, @NonNull GifView wave11, @NonNull GifView wave111,
      @NonNull RelativeLayout wave111Tap, @NonNull RelativeLayout wave11Tap,
      @NonNull GifView wave12, @NonNull GifView wave121, @NonNull RelativeLayout wave121Tap,
      @NonNull RelativeLayout wave12Tap) {
    this.rootView = rootView;
    this.wave10 = wave10;
    this.wave101 = wave101;
    this.wave101Tap = wave101Tap;
    this.wave10Tap = wave10Tap;
    this.wave11 = wave11;
    this.wave111 = wave111;
    this.wave111Tap = wave111Tap;
    this.wave11Tap = wave11Tap;
    this.wave12 = wave12;
    this.wave121 = wave121;
    this.wave121Tap = wave121Tap;
    this.wave12Tap = wave12Tap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShockMode6AloneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is created detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShockMode6AloneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout
    // parameters, and any attachment happens below through addView. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.shock_mode_6_alone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShockMode6AloneLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.wave_10;
      // Each lookup searches the descendants of rootView in a fixed order, and the first missing
      // view skips all later lookups.
      GifView wave10 = ViewBindings.findChildViewById(rootView, id);
      if (wave10 == null) {
        break missingId;
      }

      id = R.id.wave_101;
      GifView wave101 = ViewBindings.findChildViewById(rootView, id);
      if (wave101 == null) {
        break missingId;
      }

      id = R.id.wave_101_Tap;
      RelativeLayout wave101Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave101Tap == null) {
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

      id = R.id.wave_111;
      GifView wave111 = ViewBindings.findChildViewById(rootView, id);
      if (wave111 == null) {
        break missingId;
      }

      id = R.id.wave_111_Tap;
      RelativeLayout wave111Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave111Tap == null) {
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

      id = R.id.wave_121;
      GifView wave121 = ViewBindings.findChildViewById(rootView, id);
      if (wave121 == null) {
        break missingId;
      }

      id = R.id.wave_121_Tap;
      RelativeLayout wave121Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave121Tap == null) {
        break missingId;
      }

      id = R.id.wave_12_Tap;
      RelativeLayout wave12Tap = ViewBindings.findChildViewById(rootView, id);
      if (wave12Tap == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new ShockMode6AloneLayoutBinding((LinearLayout) rootView, wave10, wave101, wave101Tap,
          wave10Tap, wave11, wave111, wave111Tap, wave11Tap, wave12, wave121, wave121Tap,
          wave12Tap);
    }
    // For example, if wave_10 and wave_12 are both missing, the break happens at the first check
    // with id equal to R.id.wave_10, so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
