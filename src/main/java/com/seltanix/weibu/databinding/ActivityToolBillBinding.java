/*
 * Wraps the views of the activity_tool_bill layout in typed fields so callers can use them without
 * looking them up by id. Either inflate overload builds the view tree and passes its root to bind,
 * which finds the refresh layout, the list and the feedback text and stores them through the
 * private constructor. If any of the three is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityToolBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public static ActivityToolBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Passing false
    // keeps the returned view as the inflated layout root rather than the parent, and attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_tool_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required view fails here and not
    // later at first use.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityToolBillBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView transactionList,
      @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.transactionList = transactionList;
    this.tvFeedback = tvFeedback;
  }

  @NonNull
  public static ActivityToolBillBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a break leaves the labelled block it
    // still names the view that was not found.
    int id;
    missingId: {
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

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a RelativeLayout
      // throws a ClassCastException here, even when all three children were found.
      return new ActivityToolBillBinding((RelativeLayout) rootView, refreshLayout, transactionList,
          tvFeedback);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // missing view, e.g. the refreshLayout id, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
