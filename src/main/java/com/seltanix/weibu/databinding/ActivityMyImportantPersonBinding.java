/*
 * Gives typed references to the refresh layout and list in the activity_my_important_person
 * layout. inflate builds the layout without attaching it to the parent it is given, attaches it
 * afterwards only on request, and passes the root to bind, which returns a binding only if both
 * ids are found.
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

public final class ActivityMyImportantPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView transactionList;

  private ActivityMyImportantPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyImportantPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyImportantPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true with a null
    // parent makes the addView call below throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_important_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyImportantPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // refreshLayout is searched first, so if both ids are missing the exception names
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMyImportantPersonBinding((RelativeLayout) rootView, refreshLayout,
          transactionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id holding the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
