/*
 * Binds the activity_bottle_msg layout: a RelativeLayout root plus six children found by id, among
 * them a SmartRefreshLayout and a RecyclerView. Both inflate overloads funnel into bind, which
 * resolves the ids in declaration order and throws on the first one absent. A returned binding
 * therefore has every field set.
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
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBottleMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTz;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * bind configures nothing on this view; any adapter or layout manager is the caller's to set.
   */
  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvZpTip;

  private ActivityBottleMsgBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnOpen,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTz,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView transactionList,
      @NonNull TextView tvZpTip) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivClose = ivClose;
    this.llTz = llTz;
    this.refreshLayout = refreshLayout;
    this.transactionList = transactionList;
    this.tvZpTip = tvZpTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams. Attaching is done separately
    // so that root is the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.activity_bottle_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottleMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id left at the missing view. When several views are
    // absent, the order of checks decides which id the exception names.
    missingId: {
      id = R.id.btnOpen;
      TileButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTz;
      LinearLayout llTz = ViewBindings.findChildViewById(rootView, id);
      if (llTz == null) {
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

      id = R.id.tvZpTip;
      TextView tvZpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZpTip == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the NullPointerException below if the layout's root
      // is not a RelativeLayout.
      return new ActivityBottleMsgBinding((RelativeLayout) rootView, btnOpen, ivClose, llTz,
          refreshLayout, transactionList, tvZpTip);
    }
    // getResourceName yields the package:type/entry form, such as "com.seltanix.weibu:id/llTz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
