/*
 * Binds the include_empty layout: inflate builds the tree, and bind checks that two required
 * children exist and wraps them with the root in an immutable holder. Lookups run in a fixed
 * order, icon then message, and the first one that comes back null ends binding with an exception
 * naming that id. emptyView and getRoot return the same LinearLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class IncludeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TextView tvTipMsg;

  private IncludeEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ImageView ivTipIcon, @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivTipIcon = ivTipIcon;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters, while
    // attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.include_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyBinding bind(@NonNull View rootView) {
    LinearLayout emptyView = (LinearLayout) rootView;

    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivTipIcon;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      return new IncludeEmptyBinding((LinearLayout) rootView, emptyView, ivTipIcon, tvTipMsg);
    }
    // Example: if the icon is found but tvTipMsg is not, id still holds R.id.tvTipMsg here, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
