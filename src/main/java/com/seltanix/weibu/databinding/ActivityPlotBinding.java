/*
 * Binds the activity_plot layout, giving final references to nine child views, among them a
 * RecyclerView and a SmartRefreshLayout, under a RelativeLayout root. Inflation always ends in
 * bind, which fetches each id in a fixed order. On the first absent view, bind throws a
 * NullPointerException carrying that view's resource name. Otherwise it calls the private
 * constructor, so an existing binding never holds a null view. getRoot returns the view that was
 * passed to bind.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPlotBinding implements ViewBinding {
  /**
   * Set from the view bind receives, after a cast to RelativeLayout; this is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Found by id like the other views, so the layout needs a RecyclerView with id recyclerView
   * somewhere beneath the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNetworkTip;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private: bind is the only caller, and it only gets here after every lookup returned non-null.
   */
  private ActivityPlotBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNetworkTip, @NonNull TextView tvRightTip, @NonNull TextView tvTipMsg,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNetworkTip = tvNetworkTip;
    this.tvRightTip = tvRightTip;
    this.tvTipMsg = tvTipMsg;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself; true would return parent instead.
    // Attaching, if asked for, is done by the addView below, which dereferences parent.
    View root = inflater.inflate(R.layout.activity_plot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its resource name is then reported.
    int id;
    // Lookups go emptyView, ivBack, layoutTitle, recyclerView, refreshLayout, then the four
    // TextViews. The first null breaks out with id still holding that view's id. So if
    // refreshLayout is missing while tvTitleName is also missing, only refreshLayout is reported.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is assigned to a RecyclerView variable, so a view with this id of another class
      // throws ClassCastException here rather than returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNetworkTip;
      TextView tvNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTip == null) {
        break missingId;
      }

      id = R.id.tvRightTip;
      TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // All nine children were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityPlotBinding((RelativeLayout) rootView, emptyView, ivBack, layoutTitle,
          recyclerView, refreshLayout, tvNetworkTip, tvRightTip, tvTipMsg, tvTitleName);
    }
    // getResourceName turns the failed id into its full name, such as "<package>:id/emptyView".
    // The name becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
