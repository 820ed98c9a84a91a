/*
 * Binds the history_data_item row: a RelativeLayout root with an icon and two text views for time
 * and title. bind checks the three ids in turn and builds the holder only when all are present, so
 * code using the public fields can rely on them being non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class HistoryDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView historyDataIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public static HistoryDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item itself is returned. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.history_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private HistoryDataItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView historyDataIcon, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.historyDataIcon = historyDataIcon;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static HistoryDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_data_icon;
      ImageView historyDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyDataIcon == null) {
        break missingId;
      }

      // With the icon found but time missing, id still equals R.id.time when the break fires, and
      // that name goes into the exception.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order: icon, time, title. Swapping the two TextViews
      // would compile and mislabel them.
      return new HistoryDataItemBinding((RelativeLayout) rootView, historyDataIcon, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
