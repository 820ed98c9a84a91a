/*
 * Gives typed access to the item_province_list layout: a RelativeLayout root and a city_name text
 * view. bind, reached directly or through either inflate overload, only needs city_name to be
 * present. The content field is not looked up; it is the root cast to RelativeLayout, so content
 * and getRoot() return the same view.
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

public final class ItemProvinceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final RelativeLayout content;

  private ItemProvinceListBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root is returned; parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_province_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // city_name is the only id searched, so a failure message always names it.
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; otherwise content aliases
      // rootView.
      RelativeLayout content = (RelativeLayout) rootView;

      return new ItemProvinceListBinding((RelativeLayout) rootView, cityName, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
