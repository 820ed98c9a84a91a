/*
 * Wraps the view tree inflated from R.layout.common_classic_mode_layout and exposes twenty-two of
 * its descendants as typed, non-null fields. Callers either inflate the layout through one of the
 * two inflate overloads or hand an already built tree to bind. Both paths end in bind, which
 * resolves every ID and builds the object through the private constructor. The fields are final
 * references into that tree, so later changes to it, such as removing a view, leave the fields
 * pointing at the same view objects.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.seltanix.weibu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class CommonClassicModeLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree; it is private and reached through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five radio buttons below is found by its own ID, so bind depends on those IDs and
   * not on the buttons' order in the layout.
   */
  @NonNull
  public final RadioButton brightness1;

  @NonNull
  public final RadioButton brightness2;

  @NonNull
  public final RadioButton brightness3;

  @NonNull
  public final RadioButton brightness4;

  @NonNull
  public final RadioButton brightness5;

  @NonNull
  public final SegmentedGroup brightnessSelected;

  @NonNull
  public final RelativeLayout htView;

  @NonNull
  public final ImageView ivCs;

  @NonNull
  public final ImageView ivTb;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout lightView;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final ShadowLayout rlTi;

  @NonNull
  public final ArcSeekBar seekArc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvKpa;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every
   * argument has been found non-null.
   */
  private CommonClassicModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton brightness1, @NonNull RadioButton brightness2,
      @NonNull RadioButton brightness3, @NonNull RadioButton brightness4,
      @NonNull RadioButton brightness5, @NonNull SegmentedGroup brightnessSelected,
      @NonNull RelativeLayout htView, @NonNull ImageView ivCs, @NonNull ImageView ivTb,
      @NonNull ImageView ivTime, @NonNull LinearLayout lightView, @NonNull RecyclerView modeList,
      @NonNull ShadowLayout rlTi, @NonNull ArcSeekBar seekArc, @NonNull TextView tvCount,
      @NonNull TextView tvCs, @NonNull TextView tvKpa, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull TextView tvProgress, @NonNull TextView tvSj,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.brightness1 = brightness1;
    this.brightness2 = brightness2;
    this.brightness3 = brightness3;
    this.brightness4 = brightness4;
    this.brightness5 = brightness5;
    this.brightnessSelected = brightnessSelected;
    this.htView = htView;
    this.ivCs = ivCs;
    this.ivTb = ivTb;
    this.ivTime = ivTime;
    this.lightView = lightView;
    this.modeList = modeList;
    this.rlTi = rlTi;
    this.seekArc = seekArc;
    this.tvCount = tvCount;
    this.tvCs = tvCs;
    this.tvKpa = tvKpa;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvProgress = tvProgress;
    this.tvSj = tvSj;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container and must be
   * added to one by the caller.
   */
  @NonNull
  public static CommonClassicModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonClassicModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so that
    // LayoutInflater returns the layout's own root rather than parent; parent still supplies
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.common_classic_mode_layout, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null when attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a LinearLayout; any other root type makes the cast in the final
   * constructor call throw ClassCastException, but only after all twenty-two lookups have
   * succeeded.
   */
  @NonNull
  public static CommonClassicModeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out of this labelled block and skips the return, so control
    // reaches the throw with id still holding the ID that was just tried.
    missingId: {
      // Lookups run in field order, and that order decides which ID is reported: if both ivCs and
      // tvTime are absent, the exception names ivCs because it is checked first.
      id = R.id.brightness1;
      RadioButton brightness1 = ViewBindings.findChildViewById(rootView, id);
      if (brightness1 == null) {
        break missingId;
      }

      id = R.id.brightness2;
      RadioButton brightness2 = ViewBindings.findChildViewById(rootView, id);
      if (brightness2 == null) {
        break missingId;
      }

      id = R.id.brightness3;
      RadioButton brightness3 = ViewBindings.findChildViewById(rootView, id);
      if (brightness3 == null) {
        break missingId;
      }

      id = R.id.brightness4;
      RadioButton brightness4 = ViewBindings.findChildViewById(rootView, id);
      if (brightness4 == null) {
        break missingId;
      }

      id = R.id.brightness5;
      RadioButton brightness5 = ViewBindings.findChildViewById(rootView, id);
      if (brightness5 == null) {
        break missingId;
      }

      id = R.id.brightnessSelected;
      SegmentedGroup brightnessSelected = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSelected == null) {
        break missingId;
      }

      id = R.id.htView;
      RelativeLayout htView = ViewBindings.findChildViewById(rootView, id);
      if (htView == null) {
        break missingId;
      }

      id = R.id.ivCs;
      ImageView ivCs = ViewBindings.findChildViewById(rootView, id);
      if (ivCs == null) {
        break missingId;
      }

      id = R.id.ivTb;
      ImageView ivTb = ViewBindings.findChildViewById(rootView, id);
      if (ivTb == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.lightView;
      LinearLayout lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.modeList;
      RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.rlTi;
      ShadowLayout rlTi = ViewBindings.findChildViewById(rootView, id);
      if (rlTi == null) {
        break missingId;
      }

      id = R.id.seekArc;
      ArcSeekBar seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCs;
      TextView tvCs = ViewBindings.findChildViewById(rootView, id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.tvKpa;
      TextView tvKpa = ViewBindings.findChildViewById(rootView, id);
      if (tvKpa == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CommonClassicModeLayoutBinding((LinearLayout) rootView, brightness1, brightness2,
          brightness3, brightness4, brightness5, brightnessSelected, htView, ivCs, ivTb, ivTime,
          lightView, modeList, rlTi, seekArc, tvCount, tvCs, tvKpa, tvName, tvName2, tvProgress,
          tvSj, tvTime);
    }
    // getResourceName turns the numeric ID back into its resource name so the message is readable;
    // it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance ever escapes: the method either returns a binding with every field
    // filled or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
