/*
 * Inflates the fragment_conversation layout under a RelativeLayout root and exposes its banner,
 * empty view, refresh layout, list and tip text as non-null fields. inflate optionally attaches
 * the new root and then delegates to bind. bind resolves each child in a fixed sequence and throws
 * on the first one that is absent, so callers get either every reference or an exception.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.youth.banner.Banner;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params
    // here, and when attachment is requested the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's descendants and never matches the root
    // itself, so each of these ids must sit below the RelativeLayout.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded; the rootView cast still throws
      // ClassCastException if the bound view is not a RelativeLayout.
      return new FragmentConversationBinding((RelativeLayout) rootView, banner, emptyView,
          refreshLayout, transactionList, tvTipMsg);
    }
    // getResourceName turns the recorded id into its package:type/name form for the message, and
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentConversationBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView transactionList, @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.transactionList = transactionList;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
