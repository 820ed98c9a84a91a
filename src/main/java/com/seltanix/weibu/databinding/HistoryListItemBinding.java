/*
 * Binds the history_list_item row, whose root is a SwipeMenuLayout wrapping a RelativeLayout
 * content area and two TextViews for count and time. bind looks up the three children by id and
 * reuses the root itself as the swipe field, so getRoot() and swipe return the same object.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the SwipeMenuLayout row, not parent, is passed to bind and returned as
    // root.
    View root = inflater.inflate(R.layout.history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  private HistoryListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RelativeLayout content, @NonNull SwipeMenuLayout swipe, @NonNull TextView tvCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.swipe = swipe;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // swipe is not searched for. It is the root cast to SwipeMenuLayout, so no id change can
      // make it null, but a different root type throws ClassCastException here.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tvCount;
      // If content was found but tvCount is missing, id now holds R.id.tvCount and that name ends
      // up in the exception.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new HistoryListItemBinding((SwipeMenuLayout) rootView, content, swipe, tvCount,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
