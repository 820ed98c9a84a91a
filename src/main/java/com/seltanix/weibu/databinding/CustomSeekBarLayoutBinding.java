/*
 * Holds direct references to the LinearLayout root of the custom_seek_bar_layout layout and its
 * six required child views, so callers skip repeated id lookups. Both inflate overloads end in
 * bind. The constructor is private, so bind is the only way an instance is made. An instance
 * exists only with all six views present, because bind throws instead of returning a partial
 * binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class CustomSeekBarLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts whatever view it receives to LinearLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final Switch sSwitch;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public static CustomSeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching LayoutParams and never attaches the view
    // itself, because attachment happens just below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_seek_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CustomSeekBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView max,
      @NonNull TextView min, @NonNull Switch sSwitch, @NonNull SeekBar seekBar,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.max = max;
    this.min = min;
    this.sSwitch = sSwitch;
    this.seekBar = seekBar;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static CustomSeekBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    // Children are checked in a fixed order and the first absent one ends the block. If both max
    // and seek_bar are missing, the error names max.
    missingId: {
      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.sSwitch;
      Switch sSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sSwitch == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CustomSeekBarLayoutBinding((LinearLayout) rootView, max, min, sSwitch, seekBar,
          title, value);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name
    // for the message. The String may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
