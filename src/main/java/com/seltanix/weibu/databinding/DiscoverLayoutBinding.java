/*
 * Binds discover_layout, whose root is a LinearLayout, to typed fields for two RelativeLayout
 * children found by the IDs classic_pattern and musical_pattern. inflate builds the tree and hands
 * its root to bind. bind throws a NullPointerException naming the first child it cannot find, so a
 * returned binding always holds both views.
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

import com.seltanix.weibu.R;

public final class DiscoverLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout classicPattern;

  @NonNull
  public final RelativeLayout musicalPattern;

  private DiscoverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout classicPattern, @NonNull RelativeLayout musicalPattern) {
    this.rootView = rootView;
    this.classicPattern = classicPattern;
    this.musicalPattern = musicalPattern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. A true attachToParent then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.discover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the exception.
    int id;
    // classic_pattern is searched first, so if both are missing the message names classic_pattern.
    missingId: {
      id = R.id.classic_pattern;
      RelativeLayout classicPattern = ViewBindings.findChildViewById(rootView, id);
      if (classicPattern == null) {
        break missingId;
      }

      id = R.id.musical_pattern;
      RelativeLayout musicalPattern = ViewBindings.findChildViewById(rootView, id);
      if (musicalPattern == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DiscoverLayoutBinding((LinearLayout) rootView, classicPattern, musicalPattern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
