/*
 * Binds the report screen layout to a RelativeLayout root and sixteen typed child references.
 * These are a back button, a name label, a horizontal photo list, seven radio buttons, three
 * RelativeLayout sections, a button and two labels. inflate creates the tree and hands it to bind,
 * which resolves every child by id in field order. Either all sixteen are found and a binding is
 * returned, or the first missing id ends the lookup with an exception that names it. The fields
 * are public and final, so holders read them directly after a single bind.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final HorizontalListView photoListView;

  /**
   * The seven RadioButton fields are bound independently; this class does not link them to one
   * another or read their checked state.
   */
  @NonNull
  public final RadioButton rbAdvertise;

  @NonNull
  public final RadioButton rbHarassment;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbPolitically;

  @NonNull
  public final RadioButton rbSuspected;

  @NonNull
  public final RadioButton rbViolent;

  @NonNull
  public final RadioButton rbVulgarPorn;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the field order and the argument order of the return in bind; swapping
   * two RadioButton parameters would still compile but bind the wrong views.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBack,
      @NonNull TextView name, @NonNull HorizontalListView photoListView,
      @NonNull RadioButton rbAdvertise, @NonNull RadioButton rbHarassment,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbPolitically,
      @NonNull RadioButton rbSuspected, @NonNull RadioButton rbViolent,
      @NonNull RadioButton rbVulgarPorn, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUserInfo,
      @NonNull Button signInBtn, @NonNull TextView tvPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.name = name;
    this.photoListView = photoListView;
    this.rbAdvertise = rbAdvertise;
    this.rbHarassment = rbHarassment;
    this.rbOther = rbOther;
    this.rbPolitically = rbPolitically;
    this.rbSuspected = rbSuspected;
    this.rbViolent = rbViolent;
    this.rbVulgarPorn = rbVulgarPorn;
    this.rlPhoto = rlPhoto;
    this.rlTitle = rlTitle;
    this.rlUserInfo = rlUserInfo;
    this.signInBtn = signInBtn;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params here,
    // and attaching is done below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's id.
    int id;
    missingId: {
      id = R.id.ibBack;
      // Each lookup's type comes from the local variable, so a view at this id that is not an
      // ImageButton fails with ClassCastException rather than reaching the null check.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photoListView;
      HorizontalListView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.rbAdvertise;
      RadioButton rbAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvertise == null) {
        break missingId;
      }

      id = R.id.rbHarassment;
      RadioButton rbHarassment = ViewBindings.findChildViewById(rootView, id);
      if (rbHarassment == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbPolitically;
      RadioButton rbPolitically = ViewBindings.findChildViewById(rootView, id);
      if (rbPolitically == null) {
        break missingId;
      }

      id = R.id.rbSuspected;
      RadioButton rbSuspected = ViewBindings.findChildViewById(rootView, id);
      if (rbSuspected == null) {
        break missingId;
      }

      id = R.id.rbViolent;
      RadioButton rbViolent = ViewBindings.findChildViewById(rootView, id);
      if (rbViolent == null) {
        break missingId;
      }

      id = R.id.rbVulgarPorn;
      RadioButton rbVulgarPorn = ViewBindings.findChildViewById(rootView, id);
      if (rbVulgarPorn == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The id is tv_title while the field is tvTitle, because field names are the camel-case form
      // of the layout ids; renaming the id in XML means updating this reference too.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; if the layout's top element is not a
      // RelativeLayout, the root cast throws ClassCastException.
      return new ActivityReportBinding((RelativeLayout) rootView, ibBack, name, photoListView,
          rbAdvertise, rbHarassment, rbOther, rbPolitically, rbSuspected, rbViolent, rbVulgarPorn,
          rlPhoto, rlTitle, rlUserInfo, signInBtn, tvPhoto, tvTitle);
    }
    // Example: with rlPhoto absent, the ten lookups before it succeed and id is R.id.rlPhoto, so
    // getResourceName supplies its package:id/rlPhoto name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
