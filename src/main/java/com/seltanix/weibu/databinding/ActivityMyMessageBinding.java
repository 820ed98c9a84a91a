/*
 * Connects the views of the activity_my_message layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up the back and right images, the SlidingTabLayout
 * and the CustomViewPager by ID, and creates an instance only after all four are found. The
 * constructor is private, so every instance comes from bind with each field non-null and fixed.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes get no parent LayoutParams and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attaching. parent only supplies LayoutParams here.
    // Attaching inside inflate would make it return parent, and then parent, not root, would be
    // bound.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityMyMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so a break out of the block leaves it
    // pointing at the view that was missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Lookups run in field order and stop at the first null. If ivBack is found but ivRight is
      // not, id stays R.id.ivRight and the last two lookups never run.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityMyMessageBinding((RelativeLayout) rootView, ivBack, ivRight,
          slidingTabLayout, viewPager);
    }
    // Converts the failing numeric ID into its resource name, so the message names the view
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
