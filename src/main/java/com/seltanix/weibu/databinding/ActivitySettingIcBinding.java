/*
 * Gives typed references to the views bind requires in the activity_setting_ic layout, whose top
 * view is a LinearLayout rather than a RelativeLayout. inflate builds the tree and passes its root
 * to bind; bind finds each of the ten required children by id in field order and passes them to
 * the private constructor. getRoot returns the same root. If any id is not found, bind throws a
 * NullPointerException naming that id instead of returning a binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivitySettingIcBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given view to that class; getRoot returns this
   * same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKg;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccountAndSecurity;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlCharges;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlGreet;

  @NonNull
  public final RelativeLayout rlSet;

  /**
   * Declared as TileButton, so the view at this id must be that class or bind fails with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final TileButton tbLogout;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind calls this, and only after each of the ten lookups returned a view.
   */
  private ActivitySettingIcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivKg,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlAccountAndSecurity,
      @NonNull RelativeLayout rlBlacklist, @NonNull RelativeLayout rlCharges,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlGreet,
      @NonNull RelativeLayout rlSet, @NonNull TileButton tbLogout, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivKg = ivKg;
    this.rlAboutUs = rlAboutUs;
    this.rlAccountAndSecurity = rlAccountAndSecurity;
    this.rlBlacklist = rlBlacklist;
    this.rlCharges = rlCharges;
    this.rlClearCache = rlClearCache;
    this.rlGreet = rlGreet;
    this.rlSet = rlSet;
    this.tbLogout = tbLogout;
    this.tvSize = tvSize;
  }

  /**
   * Returns the layout's top view, as a LinearLayout, for setContentView or a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingIcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no LayoutParams are built for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind requires;
    // passing true would make inflate return the parent.
    View root = inflater.inflate(R.layout.activity_setting_ic, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingIcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if rlCharges is absent, the four earlier lookups succeed, id is left as
    // R.id.rlCharges, and rlClearCache through tvSize are never looked up.
    missingId: {
      id = R.id.ivKg;
      ImageView ivKg = ViewBindings.findChildViewById(rootView, id);
      if (ivKg == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlAccountAndSecurity;
      RelativeLayout rlAccountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountAndSecurity == null) {
        break missingId;
      }

      id = R.id.rlBlacklist;
      RelativeLayout rlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlBlacklist == null) {
        break missingId;
      }

      id = R.id.rlCharges;
      RelativeLayout rlCharges = ViewBindings.findChildViewById(rootView, id);
      if (rlCharges == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlGreet;
      RelativeLayout rlGreet = ViewBindings.findChildViewById(rootView, id);
      if (rlGreet == null) {
        break missingId;
      }

      id = R.id.rlSet;
      RelativeLayout rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.tbLogout;
      TileButton tbLogout = ViewBindings.findChildViewById(rootView, id);
      if (tbLogout == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // All ten views were found; a top view that is not a LinearLayout fails this cast with a
      // ClassCastException.
      return new ActivitySettingIcBinding((LinearLayout) rootView, ivKg, rlAboutUs,
          rlAccountAndSecurity, rlBlacklist, rlCharges, rlClearCache, rlGreet, rlSet, tbLogout,
          tvSize);
    }
    // The id left by the break is turned into its resource name so the message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
