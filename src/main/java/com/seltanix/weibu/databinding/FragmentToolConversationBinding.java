/*
 * Holds typed references to the views of the fragment_tool_conversation layout, so callers need no
 * id lookups of their own. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the five required children by id, stops at the first absent one, and otherwise
 * wraps the root and all five children in one instance. Because the constructor is private, bind
 * is the only way an instance is made, so every public field is non-null once an instance exists.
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

public final class FragmentToolConversationBinding implements ViewBinding {
  /**
   * The same view the layout was inflated into or bound from; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rivBanner;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvTipMsg;

  private FragmentToolConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView rivBanner, @NonNull RecyclerView transactionList,
      @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rivBanner = rivBanner;
    this.transactionList = transactionList;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than parent,
    // which is what bind needs. A given parent still supplies the layout parameters. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_tool_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolConversationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Field names are the camel-case form of the ids, so empty_view becomes emptyView.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rivBanner;
      ImageView rivBanner = ViewBindings.findChildViewById(rootView, id);
      if (rivBanner == null) {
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

      // The cast requires rootView to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new FragmentToolConversationBinding((RelativeLayout) rootView, emptyView,
          refreshLayout, rivBanner, transactionList, tvTipMsg);
    }
    // id still holds the last id tried. If only tvTipMsg is absent, the message names the tvTipMsg
    // entry in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
