/*
 * Binds the history_data_layout screen: a LinearLayout root holding a LinearLayout (emptyView), a
 * ListView of entries and a SmartRefreshLayout. The inflate overloads and bind produce the same
 * holder. bind resolves the three children in order and throws NullPointerException with the first
 * missing id's resource name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HistoryDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView historyDataList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public static HistoryDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent and false, so in that case no layout params
    // come from a parent.
    View root = inflater.inflate(R.layout.history_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private HistoryDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ListView historyDataList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.historyDataList = historyDataList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HistoryDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing several views reports empty_view.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.history_data_list;
      ListView historyDataList = ViewBindings.findChildViewById(rootView, id);
      if (historyDataList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the three children were already verified
      // non-null above.
      return new HistoryDataLayoutBinding((LinearLayout) rootView, emptyView, historyDataList,
          refreshLayout);
    }
    // getResourceName turns the failing int id into a name of the form package:id/entry, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
