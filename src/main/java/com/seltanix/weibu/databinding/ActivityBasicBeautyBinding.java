/*
 * Binds the activity_basic_beauty layout to typed final fields. The root is a FrameLayout holding
 * a TextureView named camera, a ScrollView and eighteen CustomMinSeekBar2 controls. Both inflate
 * overloads inflate the layout and hand it to bind, and bind is the single place that resolves
 * views and calls the private constructor. Lookups run in alphabetical order of resource id, which
 * is also the field and constructor-parameter order. Any absent view stops the lookups and throws,
 * so a returned binding holds all twenty views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.effects.CustomMinSeekBar2;

public final class ActivityBasicBeautyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the passed view to FrameLayout without
   * checking it first.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomMinSeekBar2 bigEye;

  @NonNull
  public final CustomMinSeekBar2 brightEye;

  /**
   * The only TextureView in the binding. The binding attaches no surface listener or content to it
   * and just exposes the reference.
   */
  @NonNull
  public final TextureView camera;

  @NonNull
  public final CustomMinSeekBar2 cheekboneSlimming;

  @NonNull
  public final CustomMinSeekBar2 darkCirclesRemoving;

  @NonNull
  public final CustomMinSeekBar2 faceLifting;

  @NonNull
  public final CustomMinSeekBar2 faceShortening;

  @NonNull
  public final CustomMinSeekBar2 foreheadShortening;

  @NonNull
  public final CustomMinSeekBar2 longChin;

  @NonNull
  public final CustomMinSeekBar2 mandibleSlimming;

  @NonNull
  public final CustomMinSeekBar2 noseLengthening;

  @NonNull
  public final CustomMinSeekBar2 noseNarrowing;

  @NonNull
  public final CustomMinSeekBar2 rosy;

  @NonNull
  public final CustomMinSeekBar2 sharpen;

  @NonNull
  public final CustomMinSeekBar2 smallMouth;

  @NonNull
  public final CustomMinSeekBar2 smooth;

  /**
   * The ScrollView is bound like the seek bars. Whether the seek bars sit inside it depends on the
   * layout file, not on this class.
   */
  @NonNull
  public final ScrollView svBasicBeauty;

  @NonNull
  public final CustomMinSeekBar2 whiteTeeth;

  @NonNull
  public final CustomMinSeekBar2 whitenSkin;

  @NonNull
  public final CustomMinSeekBar2 wrinklesRemoving;

  /**
   * Eighteen parameters share the type CustomMinSeekBar2, so swapping two arguments here or in
   * bind would still compile but wire fields to the wrong views. Keep the order identical in both
   * places.
   */
  private ActivityBasicBeautyBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMinSeekBar2 bigEye, @NonNull CustomMinSeekBar2 brightEye,
      @NonNull TextureView camera, @NonNull CustomMinSeekBar2 cheekboneSlimming,
      @NonNull CustomMinSeekBar2 darkCirclesRemoving, @NonNull CustomMinSeekBar2 faceLifting,
      @NonNull CustomMinSeekBar2 faceShortening, @NonNull CustomMinSeekBar2 foreheadShortening,
      @NonNull CustomMinSeekBar2 longChin, @NonNull CustomMinSeekBar2 mandibleSlimming,
      @NonNull CustomMinSeekBar2 noseLengthening, @NonNull CustomMinSeekBar2 noseNarrowing,
      @NonNull CustomMinSeekBar2 rosy, @NonNull CustomMinSeekBar2 sharpen,
      @NonNull CustomMinSeekBar2 smallMouth, @NonNull CustomMinSeekBar2 smooth,
      @NonNull ScrollView svBasicBeauty, @NonNull CustomMinSeekBar2 whiteTeeth,
      @NonNull CustomMinSeekBar2 whitenSkin, @NonNull CustomMinSeekBar2 wrinklesRemoving) {
    this.rootView = rootView;
    this.bigEye = bigEye;
    this.brightEye = brightEye;
    this.camera = camera;
    this.cheekboneSlimming = cheekboneSlimming;
    this.darkCirclesRemoving = darkCirclesRemoving;
    this.faceLifting = faceLifting;
    this.faceShortening = faceShortening;
    this.foreheadShortening = foreheadShortening;
    this.longChin = longChin;
    this.mandibleSlimming = mandibleSlimming;
    this.noseLengthening = noseLengthening;
    this.noseNarrowing = noseNarrowing;
    this.rosy = rosy;
    this.sharpen = sharpen;
    this.smallMouth = smallMouth;
    this.smooth = smooth;
    this.svBasicBeauty = svBasicBeauty;
    this.whiteTeeth = whiteTeeth;
    this.whitenSkin = whitenSkin;
    this.wrinklesRemoving = wrinklesRemoving;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root while attachToRoot stays false. With attachToParent
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_basic_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicBeautyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names the first view that was not
    // found. For example, if nose_narrowing is absent, the twelve lookups before it succeed, the
    // eight after it never run, and the message names nose_narrowing.
    missingId: {
      id = R.id.big_eye;
      CustomMinSeekBar2 bigEye = ViewBindings.findChildViewById(rootView, id);
      if (bigEye == null) {
        break missingId;
      }

      id = R.id.bright_eye;
      CustomMinSeekBar2 brightEye = ViewBindings.findChildViewById(rootView, id);
      if (brightEye == null) {
        break missingId;
      }

      // camera is looked up between bright_eye and cheekbone_slimming because of the alphabetical
      // order, not because it depends on either.
      id = R.id.camera;
      TextureView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cheekbone_slimming;
      CustomMinSeekBar2 cheekboneSlimming = ViewBindings.findChildViewById(rootView, id);
      if (cheekboneSlimming == null) {
        break missingId;
      }

      // The resource id darkCircles_removing mixes camelCase and snake_case, while the field is
      // darkCirclesRemoving. Renaming the id in the layout means changing this R.id constant too.
      id = R.id.darkCircles_removing;
      CustomMinSeekBar2 darkCirclesRemoving = ViewBindings.findChildViewById(rootView, id);
      if (darkCirclesRemoving == null) {
        break missingId;
      }

      id = R.id.face_lifting;
      CustomMinSeekBar2 faceLifting = ViewBindings.findChildViewById(rootView, id);
      if (faceLifting == null) {
        break missingId;
      }

      id = R.id.face_shortening;
      CustomMinSeekBar2 faceShortening = ViewBindings.findChildViewById(rootView, id);
      if (faceShortening == null) {
        break missingId;
      }

      id = R.id.forehead_shortening;
      CustomMinSeekBar2 foreheadShortening = ViewBindings.findChildViewById(rootView, id);
      if (foreheadShortening == null) {
        break missingId;
      }

      id = R.id.long_chin;
      CustomMinSeekBar2 longChin = ViewBindings.findChildViewById(rootView, id);
      if (longChin == null) {
        break missingId;
      }

      id = R.id.mandible_slimming;
      CustomMinSeekBar2 mandibleSlimming = ViewBindings.findChildViewById(rootView, id);
      if (mandibleSlimming == null) {
        break missingId;
      }

      id = R.id.nose_lengthening;
      CustomMinSeekBar2 noseLengthening = ViewBindings.findChildViewById(rootView, id);
      if (noseLengthening == null) {
        break missingId;
      }

      id = R.id.nose_narrowing;
      CustomMinSeekBar2 noseNarrowing = ViewBindings.findChildViewById(rootView, id);
      if (noseNarrowing == null) {
        break missingId;
      }

      id = R.id.rosy;
      CustomMinSeekBar2 rosy = ViewBindings.findChildViewById(rootView, id);
      if (rosy == null) {
        break missingId;
      }

      id = R.id.sharpen;
      CustomMinSeekBar2 sharpen = ViewBindings.findChildViewById(rootView, id);
      if (sharpen == null) {
        break missingId;
      }

      id = R.id.small_mouth;
      CustomMinSeekBar2 smallMouth = ViewBindings.findChildViewById(rootView, id);
      if (smallMouth == null) {
        break missingId;
      }

      id = R.id.smooth;
      CustomMinSeekBar2 smooth = ViewBindings.findChildViewById(rootView, id);
      if (smooth == null) {
        break missingId;
      }

      // The ScrollView's id sv_basic_beauty sorts among the seek bars, so a missing ScrollView is
      // reported only if every earlier lookup succeeded.
      id = R.id.sv_basic_beauty;
      ScrollView svBasicBeauty = ViewBindings.findChildViewById(rootView, id);
      if (svBasicBeauty == null) {
        break missingId;
      }

      id = R.id.white_teeth;
      CustomMinSeekBar2 whiteTeeth = ViewBindings.findChildViewById(rootView, id);
      if (whiteTeeth == null) {
        break missingId;
      }

      id = R.id.whiten_skin;
      CustomMinSeekBar2 whitenSkin = ViewBindings.findChildViewById(rootView, id);
      if (whitenSkin == null) {
        break missingId;
      }

      id = R.id.wrinkles_removing;
      CustomMinSeekBar2 wrinklesRemoving = ViewBindings.findChildViewById(rootView, id);
      if (wrinklesRemoving == null) {
        break missingId;
      }

      // Arguments follow the same order as the constructor parameters. The FrameLayout cast throws
      // a ClassCastException if the root is another type, even after all twenty lookups passed.
      return new ActivityBasicBeautyBinding((FrameLayout) rootView, bigEye, brightEye, camera,
          cheekboneSlimming, darkCirclesRemoving, faceLifting, faceShortening, foreheadShortening,
          longChin, mandibleSlimming, noseLengthening, noseNarrowing, rosy, sharpen, smallMouth,
          smooth, svBasicBeauty, whiteTeeth, whitenSkin, wrinklesRemoving);
    }
    // Reached only through a break from the block above. Converts the numeric id to its full
    // resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
