/*
 * Binds the delimit_list_layout layout: a LinearLayout root with an ImageButton, an inner
 * LinearLayout, a ListView and a SmartRefreshLayout. inflate hands the new root to bind. bind
 * resolves the four children by id and builds the object only when all four are present. Otherwise
 * it throws, naming the first id that was not found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DelimitListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addDelimit;

  /**
   * A LinearLayout child distinct from the root, and it is required like the others, so bind fails
   * without it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView messageList;

  /**
   * The refresh container from the SmartRefreshLayout library, looked up like any other child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public static DelimitListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelimitListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs the LayoutParams only. The view joins parent below when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.delimit_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DelimitListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addDelimit, @NonNull LinearLayout emptyView,
      @NonNull ListView messageList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addDelimit = addDelimit;
    this.emptyView = emptyView;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DelimitListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    // Four lookups run in field order. A null result stops the block with that id kept for the
    // error message.
    missingId: {
      id = R.id.add_delimit;
      ImageButton addDelimit = ViewBindings.findChildViewById(rootView, id);
      if (addDelimit == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.message_list;
      ListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById is generic, and its result is cast to the declared type at this
      // assignment. A view with this id but a different class therefore throws ClassCastException,
      // not the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DelimitListLayoutBinding((LinearLayout) rootView, addDelimit, emptyView,
          messageList, refreshLayout);
    }
    // The first absent child in order decides the message. Missing message_list and refreshLayout
    // together report only message_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
