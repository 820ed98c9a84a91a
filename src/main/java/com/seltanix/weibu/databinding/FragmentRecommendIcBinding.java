/*
 * Binds the fragment_recommend_ic layout to typed references. inflate builds the tree and hands
 * its root to bind, which finds the Banner, CustomScrollView, ImageView, SmartRefreshLayout and
 * RecyclerView by id. bind builds the holder only if all five exist. The fields are public, final
 * and set once, so the binding always refers to the tree it was bound to.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentRecommendIcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final ImageView ivDh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView transactionList;

  private FragmentRecommendIcBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CustomScrollView cScrollView, @NonNull ImageView ivDh,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.banner = banner;
    this.cScrollView = cScrollView;
    this.ivDh = ivDh;
    this.refreshLayout = refreshLayout;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendIcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no layout params from its XML layout_ attributes;
    // the caller supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_ic, parent, false);
    // Attaching by hand after inflating with attach false keeps the return value the layout root,
    // and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendIcBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order and id is updated before each one. If both banner and
    // transactionList were missing, the message would name banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cScrollView;
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.ivDh;
      ImageView ivDh = ViewBindings.findChildViewById(rootView, id);
      if (ivDh == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentRecommendIcBinding((RelativeLayout) rootView, banner, cScrollView, ivDh,
          refreshLayout, transactionList);
    }
    // getResourceName maps the id to a name such as <package>:id/ivDh, which forms the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
