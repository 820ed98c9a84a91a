/*
 * Wraps the hd_common_mode_lisg_item layout: a LinearLayout root holding a MyGridView and a name
 * TextView. inflate creates the views and hands them to bind, which resolves both children by id
 * and returns a holder only when both are found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;

public final class HdCommonModeLisgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static HdCommonModeLisgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdCommonModeLisgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the child parent-based layout params, while inflate
    // still returns the child itself.
    View root = inflater.inflate(R.layout.hd_common_mode_lisg_item, parent, false);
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

  private HdCommonModeLisgItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView myGridView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.myGridView = myGridView;
    this.tvName = tvName;
  }

  @NonNull
  public static HdCommonModeLisgItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both children are missing the error names myGridView, the
    // first one checked.
    missingId: {
      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching getRoot's return type; any other root fails this
      // cast.
      return new HdCommonModeLisgItemBinding((LinearLayout) rootView, myGridView, tvName);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
