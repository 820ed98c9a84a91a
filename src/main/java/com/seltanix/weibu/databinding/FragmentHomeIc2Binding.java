/*
 * Collects the views of the fragment_home_ic2 layout into one object, so callers reach its twelve
 * child views through typed fields instead of repeated lookups. Callers either inflate the layout
 * with one of the inflate overloads, which both end in bind, or pass an already inflated tree
 * straight to bind. bind resolves every child by id before the private constructor runs, so an
 * instance exists only after all lookups succeed and only when the root is a RelativeLayout.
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
import com.seltanix.weibu.common.view.cloud.SoulPlanetsView;

public final class FragmentHomeIc2Binding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and returned through getRoot, while the children are
   * public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottle;

  @NonNull
  public final LinearLayout ivHeartMatching;

  /**
   * The view under this id must be a TextView or a subclass. The assignment in bind casts to this
   * type, so a view of another class fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final TextView ivPlp;

  @NonNull
  public final TextView ivToggle;

  @NonNull
  public final ImageView ivXdl;

  @NonNull
  public final RelativeLayout rlBottle;

  @NonNull
  public final RelativeLayout rlSoul;

  @NonNull
  public final SoulPlanetsView soulPlanetView;

  @NonNull
  public final TextView tvBottle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlp;

  @NonNull
  public final TextView tvXd;

  /**
   * Private so that bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private FragmentHomeIc2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottle,
      @NonNull LinearLayout ivHeartMatching, @NonNull TextView ivPlp, @NonNull TextView ivToggle,
      @NonNull ImageView ivXdl, @NonNull RelativeLayout rlBottle, @NonNull RelativeLayout rlSoul,
      @NonNull SoulPlanetsView soulPlanetView, @NonNull TextView tvBottle,
      @NonNull TextView tvCount, @NonNull TextView tvPlp, @NonNull TextView tvXd) {
    this.rootView = rootView;
    this.ivBottle = ivBottle;
    this.ivHeartMatching = ivHeartMatching;
    this.ivPlp = ivPlp;
    this.ivToggle = ivToggle;
    this.ivXdl = ivXdl;
    this.rlBottle = rlBottle;
    this.rlSoul = rlSoul;
    this.soulPlanetView = soulPlanetView;
    this.tvBottle = tvBottle;
    this.tvCount = tvCount;
    this.tvPlp = tvPlp;
    this.tvXd = tvXd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static FragmentHomeIc2Binding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the tree is inflated detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeIc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent still supplies layout params for the root,
    // but the inflater then returns the new root rather than the parent, and that root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_home_ic2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so that combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeIc2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried,
    // which the code after the block reports. Example: if rlSoul and tvXd are both absent, the
    // lookups stop at rlSoul and only rlSoul is named.
    missingId: {
      id = R.id.ivBottle;
      ImageView ivBottle = ViewBindings.findChildViewById(rootView, id);
      if (ivBottle == null) {
        break missingId;
      }

      id = R.id.ivHeartMatching;
      LinearLayout ivHeartMatching = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartMatching == null) {
        break missingId;
      }

      id = R.id.ivPlp;
      TextView ivPlp = ViewBindings.findChildViewById(rootView, id);
      if (ivPlp == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      TextView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ivXdl;
      ImageView ivXdl = ViewBindings.findChildViewById(rootView, id);
      if (ivXdl == null) {
        break missingId;
      }

      id = R.id.rlBottle;
      RelativeLayout rlBottle = ViewBindings.findChildViewById(rootView, id);
      if (rlBottle == null) {
        break missingId;
      }

      id = R.id.rlSoul;
      RelativeLayout rlSoul = ViewBindings.findChildViewById(rootView, id);
      if (rlSoul == null) {
        break missingId;
      }

      id = R.id.soulPlanetView;
      SoulPlanetsView soulPlanetView = ViewBindings.findChildViewById(rootView, id);
      if (soulPlanetView == null) {
        break missingId;
      }

      id = R.id.tvBottle;
      TextView tvBottle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPlp;
      TextView tvPlp = ViewBindings.findChildViewById(rootView, id);
      if (tvPlp == null) {
        break missingId;
      }

      id = R.id.tvXd;
      TextView tvXd = ViewBindings.findChildViewById(rootView, id);
      if (tvXd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentHomeIc2Binding((RelativeLayout) rootView, ivBottle, ivHeartMatching, ivPlp,
          ivToggle, ivXdl, rlBottle, rlSoul, soulPlanetView, tvBottle, tvCount, tvPlp, tvXd);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this failure also surfaces from them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
