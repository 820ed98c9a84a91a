/*
 * Binds the activity_new_main layout, whose root is a ConstraintLayout. Its children are five
 * BottomMenuBar items, an ImageView, an inner ConstraintLayout, a TextView and a ViewPager2. Both
 * inflate overloads build the view tree and end in bind. bind resolves all nine children by ID in
 * a fixed order and fails on the first one it cannot find. Only a complete match reaches the
 * private constructor, which stores every view in a final field. Callers can therefore use each
 * field without null checks.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;
import com.seltanix.weibu.widget.BottomMenuBar;

public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. getRoot narrows the View return type of ViewBinding to this type,
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomMenuBar bmDevice;

  @NonNull
  public final BottomMenuBar bmExplore;

  @NonNull
  public final BottomMenuBar bmHome;

  @NonNull
  public final BottomMenuBar bmMine;

  @NonNull
  public final BottomMenuBar bmMsg;

  @NonNull
  public final ImageView ivExplore;

  @NonNull
  public final ConstraintLayout llMenu;

  @NonNull
  public final TextView tvMsgRed;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attachment, so the root receives no LayoutParams from its
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. With attachToRoot true, inflate would return parent, and
    // bind would look for the children from the wrong view.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; the same object is returned on every call.
    return rootView;
  }

  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomMenuBar bmDevice, @NonNull BottomMenuBar bmExplore,
      @NonNull BottomMenuBar bmHome, @NonNull BottomMenuBar bmMine, @NonNull BottomMenuBar bmMsg,
      @NonNull ImageView ivExplore, @NonNull ConstraintLayout llMenu, @NonNull TextView tvMsgRed,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bmDevice = bmDevice;
    this.bmExplore = bmExplore;
    this.bmHome = bmHome;
    this.bmMine = bmMine;
    this.bmMsg = bmMsg;
    this.ivExplore = ivExplore;
    this.llMenu = llMenu;
    this.tvMsgRed = tvMsgRed;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Always set to the ID about to be looked up. When a break leaves the labeled block, it
    // identifies the first required view that was not found.
    int id;
    missingId: {
      id = R.id.bmDevice;
      // The nine lookups form a chain: each runs only if every earlier one returned non-null.
      BottomMenuBar bmDevice = ViewBindings.findChildViewById(rootView, id);
      if (bmDevice == null) {
        break missingId;
      }

      id = R.id.bmExplore;
      BottomMenuBar bmExplore = ViewBindings.findChildViewById(rootView, id);
      if (bmExplore == null) {
        break missingId;
      }

      id = R.id.bmHome;
      BottomMenuBar bmHome = ViewBindings.findChildViewById(rootView, id);
      if (bmHome == null) {
        break missingId;
      }

      id = R.id.bmMine;
      BottomMenuBar bmMine = ViewBindings.findChildViewById(rootView, id);
      if (bmMine == null) {
        break missingId;
      }

      id = R.id.bmMsg;
      BottomMenuBar bmMsg = ViewBindings.findChildViewById(rootView, id);
      if (bmMsg == null) {
        break missingId;
      }

      id = R.id.ivExplore;
      // Example: if the five bottom menu bars are found but ivExplore is not, control breaks here
      // with id equal to R.id.ivExplore. llMenu, tvMsgRed and viewPager are never looked up.
      ImageView ivExplore = ViewBindings.findChildViewById(rootView, id);
      if (ivExplore == null) {
        break missingId;
      }

      id = R.id.llMenu;
      // llMenu is a child found by ID and is distinct from the root, even though both are
      // ConstraintLayouts.
      ConstraintLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tvMsgRed;
      TextView tvMsgRed = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRed == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all nine views exist. The cast throws ClassCastException if the given root
      // is not a ConstraintLayout.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, bmDevice, bmExplore, bmHome,
          bmMine, bmMsg, ivExplore, llMenu, tvMsgRed, viewPager);
    }
    // Maps the failing ID to its resource name, so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
