/*
 * Holds typed references to the views of the activity_standalone_mode layout: a RelativeLayout
 * root, nine RelativeLayouts rlMode1 to rlMode9 and nine GifView views wave01 to wave09. The
 * object can be built in two ways, both ending in bind: inflate creates the view tree from the
 * layout, while bind alone takes an existing tree. bind resolves eighteen ids in a fixed order and
 * stops at the first one not found, so a binding either has all eighteen views or is not created.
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

public final class ActivityStandaloneModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nine mode layouts follow, and the numbers 1 to 9 in their names match the order in which bind
   * looks them up.
   */
  @NonNull
  public final RelativeLayout rlMode1;

  @NonNull
  public final RelativeLayout rlMode2;

  @NonNull
  public final RelativeLayout rlMode3;

  @NonNull
  public final RelativeLayout rlMode4;

  @NonNull
  public final RelativeLayout rlMode5;

  @NonNull
  public final RelativeLayout rlMode6;

  @NonNull
  public final RelativeLayout rlMode7;

  @NonNull
  public final RelativeLayout rlMode8;

  @NonNull
  public final RelativeLayout rlMode9;

  @NonNull
  public final GifView wave01;

  @NonNull
  public final GifView wave02;

  @NonNull
  public final GifView wave03;

  @NonNull
  public final GifView wave04;

  @NonNull
  public final GifView wave05;

  @NonNull
  public final GifView wave06;

  @NonNull
  public final GifView wave07;

  @NonNull
  public final GifView wave08;

  @NonNull
  public final GifView wave09;

  /**
   * Arguments are positional and many share a type. Swapping two RelativeLayouts or two GifViews
   * here, or in the call from bind, still compiles but binds the wrong views to the fields.
   */
  private ActivityStandaloneModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMode1, @NonNull RelativeLayout rlMode2,
      @NonNull RelativeLayout rlMode3, @NonNull RelativeLayout rlMode4,
      @NonNull RelativeLayout rlMode5, @NonNull RelativeLayout rlMode6,
      @NonNull RelativeLayout rlMode7, @NonNull RelativeLayout rlMode8,
      @NonNull RelativeLayout rlMode9, @NonNull GifView wave01, @NonNull GifView wave02,
      @NonNull GifView wave03, @NonNull GifView wave04, @NonNull GifView wave05,
      @NonNull GifView wave06, @NonNull GifView wave07, @NonNull GifView wave08,
      @NonNull GifView wave09) {
    this.rootView = rootView;
    this.rlMode1 = rlMode1;
    this.rlMode2 = rlMode2;
    this.rlMode3 = rlMode3;
    this.rlMode4 = rlMode4;
    this.rlMode5 = rlMode5;
    this.rlMode6 = rlMode6;
    this.rlMode7 = rlMode7;
    this.rlMode8 = rlMode8;
    this.rlMode9 = rlMode9;
    this.wave01 = wave01;
    this.wave02 = wave02;
    this.wave03 = wave03;
    this.wave04 = wave04;
    this.wave05 = wave05;
    this.wave06 = wave06;
    this.wave07 = wave07;
    this.wave08 = wave08;
    this.wave09 = wave09;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandaloneModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no layout parameters
    // from one and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandaloneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is attached, if asked, through
    // addView on the next lines, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_standalone_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the lookups search the same tree
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityStandaloneModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup break to the exception code below, with id left set
    // to the last id tried.
    missingId: {
      id = R.id.rlMode1;
      RelativeLayout rlMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode1 == null) {
        break missingId;
      }

      id = R.id.rlMode2;
      RelativeLayout rlMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode2 == null) {
        break missingId;
      }

      id = R.id.rlMode3;
      RelativeLayout rlMode3 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode3 == null) {
        break missingId;
      }

      id = R.id.rlMode4;
      RelativeLayout rlMode4 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode4 == null) {
        break missingId;
      }

      id = R.id.rlMode5;
      RelativeLayout rlMode5 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode5 == null) {
        break missingId;
      }

      id = R.id.rlMode6;
      RelativeLayout rlMode6 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode6 == null) {
        break missingId;
      }

      id = R.id.rlMode7;
      RelativeLayout rlMode7 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode7 == null) {
        break missingId;
      }

      id = R.id.rlMode8;
      RelativeLayout rlMode8 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode8 == null) {
        break missingId;
      }

      id = R.id.rlMode9;
      RelativeLayout rlMode9 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode9 == null) {
        break missingId;
      }

      // Field names drop the underscore of the resource ids, so the field wave01 is looked up with
      // R.id.wave_01, and so on up to wave_09.
      id = R.id.wave_01;
      GifView wave01 = ViewBindings.findChildViewById(rootView, id);
      if (wave01 == null) {
        break missingId;
      }

      id = R.id.wave_02;
      GifView wave02 = ViewBindings.findChildViewById(rootView, id);
      if (wave02 == null) {
        break missingId;
      }

      id = R.id.wave_03;
      GifView wave03 = ViewBindings.findChildViewById(rootView, id);
      if (wave03 == null) {
        break missingId;
      }

      id = R.id.wave_04;
      GifView wave04 = ViewBindings.findChildViewById(rootView, id);
      if (wave04 == null) {
        break missingId;
      }

      id = R.id.wave_05;
      GifView wave05 = ViewBindings.findChildViewById(rootView, id);
      if (wave05 == null) {
        break missingId;
      }

      id = R.id.wave_06;
      GifView wave06 = ViewBindings.findChildViewById(rootView, id);
      if (wave06 == null) {
        break missingId;
      }

      id = R.id.wave_07;
      GifView wave07 = ViewBindings.findChildViewById(rootView, id);
      if (wave07 == null) {
        break missingId;
      }

      id = R.id.wave_08;
      GifView wave08 = ViewBindings.findChildViewById(rootView, id);
      if (wave08 == null) {
        break missingId;
      }

      id = R.id.wave_09;
      GifView wave09 = ViewBindings.findChildViewById(rootView, id);
      if (wave09 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The root cast throws
      // ClassCastException if bind was handed a root that is not a RelativeLayout.
      return new ActivityStandaloneModeBinding((RelativeLayout) rootView, rlMode1, rlMode2,
          rlMode3, rlMode4, rlMode5, rlMode6, rlMode7, rlMode8, rlMode9, wave01, wave02, wave03,
          wave04, wave05, wave06, wave07, wave08, wave09);
    }
    // Worked case: if wave_05 is missing, the nine mode layouts and wave_01 to wave_04 were found,
    // but the method throws instead. The message carries the resource name of wave_05 rather than
    // its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
