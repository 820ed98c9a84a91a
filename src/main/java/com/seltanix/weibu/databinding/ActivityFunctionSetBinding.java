/*
 * Binds the activity_function_set layout under a LinearLayout root: three ImageView fields plus a
 * nested IncludeTitleBinding for the included title bar. bind looks up the three images and the
 * title bar's root view. It then builds the nested binding from that view before constructing this
 * one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityFunctionSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottleSwitch;

  @NonNull
  public final ImageView ivCommunitySwitch;

  @NonNull
  public final ImageView ivMatchSwitch;

  /**
   * Holds a binding object, not a view; the title bar's children are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  private ActivityFunctionSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottleSwitch, @NonNull ImageView ivCommunitySwitch,
      @NonNull ImageView ivMatchSwitch, @NonNull IncludeTitleBinding titleBar) {
    this.rootView = rootView;
    this.ivBottleSwitch = ivBottleSwitch;
    this.ivCommunitySwitch = ivCommunitySwitch;
    this.ivMatchSwitch = ivMatchSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_function_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivBottleSwitch;
      ImageView ivBottleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBottleSwitch == null) {
        break missingId;
      }

      id = R.id.ivCommunitySwitch;
      ImageView ivCommunitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunitySwitch == null) {
        break missingId;
      }

      id = R.id.ivMatchSwitch;
      ImageView ivMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by IncludeTitleBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception from IncludeTitleBinding.bind
      // propagates straight out of this method and bypasses the missing-id message below.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      // The root is cast only after all four lookups and the nested bind succeed, so a
      // non-LinearLayout root surfaces here as ClassCastException.
      return new ActivityFunctionSetBinding((LinearLayout) rootView, ivBottleSwitch,
          ivCommunitySwitch, ivMatchSwitch, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
