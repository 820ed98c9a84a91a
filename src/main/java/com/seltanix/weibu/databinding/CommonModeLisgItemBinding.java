/*
 * Binds R.layout.common_mode_lisg_item, a LinearLayout root holding a MyGridView and a text view.
 * Both inflate overloads end in bind, so both views are checked before any instance exists.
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

public final class CommonModeLisgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view type; the lookup result is assigned to it without an explicit cast, so a view
   * of another class under this ID fails at runtime with ClassCastException.
   */
  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final TextView tvName;

  private CommonModeLisgItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView myGridView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.myGridView = myGridView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonModeLisgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonModeLisgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself is returned, then adds it to parent by hand only when
    // asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.common_mode_lisg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonModeLisgItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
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

      // The root is cast to LinearLayout only here, so a wrong root type is reported after the
      // missing-view checks pass.
      return new CommonModeLisgItemBinding((LinearLayout) rootView, myGridView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
