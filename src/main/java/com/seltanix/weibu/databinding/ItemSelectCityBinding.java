/*
 * Wraps the item_select_city layout so callers get its TextView and root without repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind, which finds cityName by id and
 * casts the root. Callers that already hold an inflated view can call bind directly.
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

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final RelativeLayout content;

  private ItemSelectCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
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
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // content is the root itself, the same object as rootView, so the root must be a
      // RelativeLayout or this cast throws ClassCastException.
      RelativeLayout content = (RelativeLayout) rootView;

      return new ItemSelectCityBinding((RelativeLayout) rootView, cityName, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
