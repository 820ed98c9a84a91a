/*
 * Binds the activity_tool_list layout: a refresh layout, a RecyclerView and two included
 * sub-layouts, the empty view and the title bar. The included sub-layouts are exposed through
 * their own binding classes rather than as plain views. bind looks up each root id in turn. An
 * included one is passed straight to that include's own bind, so a fault inside an include
 * surfaces while the outer binding is still being built. All four must be present, or bind throws
 * naming the first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityToolListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeEmpty2Binding emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public static ActivityToolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. The parent only
    // supplies layout params until the manual attach below.
    View root = inflater.inflate(R.layout.activity_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityToolListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeEmpty2Binding emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IncludeTitleBinding titleBar, @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.transactionList = transactionList;
  }

  @NonNull
  public static ActivityToolListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      // Taken as a plain View because only its existence is checked here. Its type and contents
      // are validated by IncludeEmpty2Binding.bind on the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a missing view inside the empty layout throws from
      // the nested bind before refreshLayout, titleBar or transactionList are even checked.
      IncludeEmpty2Binding binding_emptyView = IncludeEmpty2Binding.bind(emptyView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Like the empty view, the title bar's own views are checked by its binding class. Any
      // failure there comes from IncludeTitleBinding.bind, not from the message below.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // Reached only after both nested bindings and both direct lookups succeeded. The unchecked
      // cast requires the layout root to be a RelativeLayout.
      return new ActivityToolListBinding((RelativeLayout) rootView, binding_emptyView, refreshLayout,
          binding_titleBar, transactionList);
    }
    // Only failures of the four outer lookups reach this point. The message names the id that was
    // last assigned before the break, e.g. titleBar if only that include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
