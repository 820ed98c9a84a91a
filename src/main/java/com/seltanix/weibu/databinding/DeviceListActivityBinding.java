/*
 * Binds the device_list_activity layout: a SmartRefreshLayout, a RecyclerView and two included
 * layouts under a ConstraintLayout root. inflate loads the layout and calls bind. bind checks four
 * ids in order, wraps each include in its own binding class, and throws NullPointerException
 * naming the first id it cannot find. Callers reach the children of the included layouts through
 * the nested includeEmpty and titleBar bindings, not through views held here.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DeviceListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included empty layout, built by IncludeEmpty2Binding.bind from the view
   * with id includeEmpty.
   */
  @NonNull
  public final IncludeEmpty2Binding includeEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as IncludeTitleBinding, a different class from the TitleBarIncludeBinding used by the
   * detail and edit screens.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final RecyclerView transactionList;

  private DeviceListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeEmpty2Binding includeEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IncludeTitleBinding titleBar, @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeEmpty;
      // Found as a plain View, because the include's root is passed straight to
      // IncludeEmpty2Binding.bind next.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Created before the remaining ids are checked; if a later lookup fails, this nested binding
      // is dropped when the exception is thrown.
      IncludeEmpty2Binding binding_includeEmpty = IncludeEmpty2Binding.bind(includeEmpty);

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
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // Reached only after includeEmpty, refreshLayout, titleBar and transactionList were all
      // found.
      return new DeviceListActivityBinding((ConstraintLayout) rootView, binding_includeEmpty,
          refreshLayout, binding_titleBar, transactionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly bound instance reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
