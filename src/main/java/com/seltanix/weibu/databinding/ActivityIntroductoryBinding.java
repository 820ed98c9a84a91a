/*
 * Holds typed references to the activity_introductory layout's ViewPager and three ImageViews,
 * which sit under a RelativeLayout root. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds the four children by id in order. It returns an instance only if
 * all four are present; otherwise it throws, naming the first one absent.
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
import androidx.viewpager.widget.ViewPager;

import com.seltanix.weibu.R;

public final class ActivityIntroductoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id introductory_viewPager; the field name drops the underscore, so searches for
   * the id must use the underscored spelling.
   */
  @NonNull
  public final ViewPager introductoryViewPager;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivPoint3;

  private ActivityIntroductoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager introductoryViewPager, @NonNull ImageView ivPoint,
      @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3) {
    this.rootView = rootView;
    this.introductoryViewPager = introductoryViewPager;
    this.ivPoint = ivPoint;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introductory, parent, false);
    // Attaching happens after inflation so that root stays the inflated layout root rather than
    // parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductoryBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw, so reaching the return means all four views exist.
    missingId: {
      id = R.id.introductory_viewPager;
      // An implicit cast follows the lookup, so a non-ViewPager view under this id throws
      // ClassCastException instead of returning null.
      ViewPager introductoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introductoryViewPager == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivPoint2;
      ImageView ivPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.ivPoint3;
      ImageView ivPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityIntroductoryBinding((RelativeLayout) rootView, introductoryViewPager,
          ivPoint, ivPoint2, ivPoint3);
    }
    // Reports the last id tried; with ivPoint2 and ivPoint3 both missing, the message names
    // ivPoint2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
