/*
 * Holds typed references to the two views of the delimit-history layout: a RecyclerView list and a
 * SmartRefreshLayout. inflate builds the tree, and bind finds both children by id. bind then
 * returns the holder, or throws naming the first child it could not find.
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

public final class ActivityDelimitHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDelimitHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView messageList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelimitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelimitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. The explicit addView below does
    // the attaching, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_delimit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelimitHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id is message_list while the field is messageList, so the lookup must use the
      // underscored resource name.
      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails even after both lookups have
      // succeeded.
      return new ActivityDelimitHistoryBinding((RelativeLayout) rootView, messageList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
