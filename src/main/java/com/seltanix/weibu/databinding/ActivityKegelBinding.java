/*
 * Inflates or wraps the kegel layout and keeps typed references to its RelativeLayout root and six
 * child views. Both inflate overloads end in bind. bind looks up every required child by id and
 * builds the binding only when all of them are found. If one is missing, it throws with the
 * resource name of the first missing view. The constructor is private, so instances come only from
 * these static methods.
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
import com.seltanix.weibu.common.utils.BottomMenu2;

public final class ActivityKegelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it is given to RelativeLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomMenu2 discover;

  @NonNull
  public final View div;

  @NonNull
  public final BottomMenu2 exercise;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RelativeLayout neirong;

  @NonNull
  public final BottomMenu2 statistics;

  private ActivityKegelBinding(@NonNull RelativeLayout rootView, @NonNull BottomMenu2 discover,
      @NonNull View div, @NonNull BottomMenu2 exercise, @NonNull LinearLayout menu,
      @NonNull RelativeLayout neirong, @NonNull BottomMenu2 statistics) {
    this.rootView = rootView;
    this.discover = discover;
    this.div = div;
    this.exercise = exercise;
    this.menu = menu;
    this.neirong = neirong;
    this.statistics = statistics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKegelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKegelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind always receives that root. Attaching is done by hand below, and it
    // needs a non-null parent whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_kegel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKegelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if discover is found but div is not, id still holds R.id.div at the break, so the
    // message below names div and the later lookups never run.
    missingId: {
      id = R.id.discover;
      BottomMenu2 discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.exercise;
      BottomMenu2 exercise = ViewBindings.findChildViewById(rootView, id);
      if (exercise == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.neirong;
      RelativeLayout neirong = ViewBindings.findChildViewById(rootView, id);
      if (neirong == null) {
        break missingId;
      }

      id = R.id.statistics;
      BottomMenu2 statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      return new ActivityKegelBinding((RelativeLayout) rootView, discover, div, exercise, menu,
          neirong, statistics);
    }
    // getResourceName turns the numeric id captured at the break into a readable name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
