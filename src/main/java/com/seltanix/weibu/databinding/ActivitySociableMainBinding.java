/*
 * Holds typed references to the views of the activity_sociable_main layout, whose root is a
 * CoordinatorLayout containing a BottomNavigationView, two RelativeLayouts, a TextView and a
 * CustomViewPager. Both entry points work the same way: the root is inflated, then bind checks the
 * five ids one after another and constructs the binding only if all are found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;

public final class ActivitySociableMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bnvBottomNavSoc;

  @NonNull
  public final RelativeLayout rlZwGy;

  @NonNull
  public final RelativeLayout rlZwGyBg;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivitySociableMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bnvBottomNavSoc, @NonNull RelativeLayout rlZwGy,
      @NonNull RelativeLayout rlZwGyBg, @NonNull TextView tvQd,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bnvBottomNavSoc = bnvBottomNavSoc;
    this.rlZwGy = rlZwGy;
    this.rlZwGyBg = rlZwGyBg;
    this.tvQd = tvQd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySociableMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySociableMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the branch below call addView, so the binding is still
    // built from the detached root when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_sociable_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySociableMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in the order bnv_bottom_nav_soc, rlZwGy, rlZwGyBg, tvQd, viewPager. The
    // first null jumps past the constructor call with id naming that view.
    missingId: {
      id = R.id.bnv_bottom_nav_soc;
      BottomNavigationView bnvBottomNavSoc = ViewBindings.findChildViewById(rootView, id);
      if (bnvBottomNavSoc == null) {
        break missingId;
      }

      id = R.id.rlZwGy;
      RelativeLayout rlZwGy = ViewBindings.findChildViewById(rootView, id);
      if (rlZwGy == null) {
        break missingId;
      }

      id = R.id.rlZwGyBg;
      RelativeLayout rlZwGyBg = ViewBindings.findChildViewById(rootView, id);
      if (rlZwGyBg == null) {
        break missingId;
      }

      id = R.id.tvQd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. A root of another type passed to
      // bind fails here with ClassCastException rather than with the missing-id message.
      return new ActivitySociableMainBinding((CoordinatorLayout) rootView, bnvBottomNavSoc, rlZwGy,
          rlZwGyBg, tvQd, viewPager);
    }
    // For example, if only viewPager is absent, four views were found and discarded, and the
    // exception names R.id.viewPager by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
