/*
 * Binds the activity_heart_matching layout, which holds a MyGridView and a SmartRefreshLayout
 * under a RelativeLayout root. Both inflate paths end in bind, which requires both IDs to be
 * present and otherwise throws with the missing ID's resource name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHeartMatchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView myGridView;

  /**
   * Looked up second, so it is reported as missing only when myGridView was found.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityHeartMatchingBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView myGridView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.myGridView = myGridView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root, which the caller must add to a hierarchy itself, for example by
   * setting binding.getRoot() as content.
   */
  @NonNull
  public static ActivityHeartMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_heart_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartMatchingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With two checks, a missing myGridView is reported even when refreshLayout is also absent,
    // since the lookup for refreshLayout never runs.
    missingId: {
      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast means a root of any type other than RelativeLayout throws a ClassCastException
      // here, after both children were found.
      return new ActivityHeartMatchingBinding((RelativeLayout) rootView, myGridView, refreshLayout);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
