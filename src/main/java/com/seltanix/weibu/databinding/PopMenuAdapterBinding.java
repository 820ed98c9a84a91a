/*
 * Wraps one row of the pop_menu_adapter layout. bind finds an ImageView and a TextView beneath the
 * RelativeLayout root, icon first, and returns a binding holding both or throws naming the first
 * one missing.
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

public final class PopMenuAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popMenuIcon;

  @NonNull
  public final TextView popMenuLabel;

  private PopMenuAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView popMenuIcon,
      @NonNull TextView popMenuLabel) {
    this.rootView = rootView;
    this.popMenuIcon = popMenuIcon;
    this.popMenuLabel = popMenuLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root rather than the parent; attaching is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.pop_menu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, so if both views are absent the message names pop_menu_icon; if
    // only the label is absent, id has moved on to pop_menu_label.
    missingId: {
      id = R.id.pop_menu_icon;
      ImageView popMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (popMenuIcon == null) {
        break missingId;
      }

      id = R.id.pop_menu_label;
      TextView popMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (popMenuLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PopMenuAdapterBinding((RelativeLayout) rootView, popMenuIcon, popMenuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
