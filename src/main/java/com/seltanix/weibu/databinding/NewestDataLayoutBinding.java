/*
 * Gives typed access to the views of the newest_data_layout resource. inflate builds the view tree
 * and passes its root to bind. bind finds the single required ListView beneath that root and wraps
 * the root and the list together, throwing if the list is absent.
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

public final class NewestDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only through bind after its null check, so it is never null on a built binding.
   */
  @NonNull
  public final ListView newestDataList;

  private NewestDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView newestDataList) {
    this.rootView = rootView;
    this.newestDataList = newestDataList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params, while false makes inflate return
    // the root itself; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.newest_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newest_data_list;
      ListView newestDataList = ViewBindings.findChildViewById(rootView, id);
      if (newestDataList == null) {
        break missingId;
      }

      return new NewestDataLayoutBinding((LinearLayout) rootView, newestDataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
