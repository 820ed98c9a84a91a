/*
 * Inflates fragment_conversation_ic and binds thirteen required descendants of its RelativeLayout
 * root, including a bottom navigation bar, a refresh layout, a list, a FrameLayout container and
 * several image and text views. The two inflate overloads share one path into bind. bind checks
 * each id in declaration order, stops at the first missing view and reports it through a
 * NullPointerException. The constructor is private and is reached only after every lookup
 * succeeds, so every public field of a returned instance is non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConversationIcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bnvBottomNavSoc;

  @NonNull
  public final TileButton btnOpen;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMsg;

  /**
   * ivNewMsg is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivNewMsg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTz;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZpTip;

  @NonNull
  public static FragmentConversationIcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root that carries no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_conversation_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationIcBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way a failed lookup reaches the exception,
    // with id still set to the id that failed; e.g. if the first seven ids resolve and llTz does
    // not, id holds R.id.llTz and the remaining five ids are never looked up.
    missingId: {
      id = R.id.bnv_bottom_nav_soc;
      BottomNavigationView bnvBottomNavSoc = ViewBindings.findChildViewById(rootView, id);
      if (bnvBottomNavSoc == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      // The lookup is generic and its result is cast to the declared variable type, so a view with
      // this id that is not a TileButton surfaces as ClassCastException here rather than as a
      // missing id.
      TileButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivNewMsg;
      // Any view class satisfies this lookup because the variable is a plain View; only its
      // absence causes a failure.
      View ivNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMsg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.rlMsg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZpTip;
      TextView tvZpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZpTip == null) {
        break missingId;
      }

      // Arguments follow the field order; swapping same-typed parameters such as ivClose, ivMsg
      // and ivSearch, or tvTitle and tvZpTip, would still compile but bind the wrong views.
      return new FragmentConversationIcBinding((RelativeLayout) rootView, bnvBottomNavSoc, btnOpen,
          flContainer, ivClose, ivMsg, ivNewMsg, ivSearch, llTz, refreshLayout, rlMsg,
          transactionList, tvTitle, tvZpTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentConversationIcBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bnvBottomNavSoc, @NonNull TileButton btnOpen,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull ImageView ivMsg,
      @NonNull View ivNewMsg, @NonNull ImageView ivSearch, @NonNull LinearLayout llTz,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlMsg,
      @NonNull RecyclerView transactionList, @NonNull TextView tvTitle, @NonNull TextView tvZpTip) {
    this.rootView = rootView;
    this.bnvBottomNavSoc = bnvBottomNavSoc;
    this.btnOpen = btnOpen;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivMsg = ivMsg;
    this.ivNewMsg = ivNewMsg;
    this.ivSearch = ivSearch;
    this.llTz = llTz;
    this.refreshLayout = refreshLayout;
    this.rlMsg = rlMsg;
    this.transactionList = transactionList;
    this.tvTitle = tvTitle;
    this.tvZpTip = tvZpTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }
}
