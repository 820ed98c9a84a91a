/*
 * Binds item_my_dynamic_header, the row that shows a year in the posts list. bind finds tvYear
 * under the LinearLayout root and wraps both, throwing with the id's name if tvYear is absent.
 * inflate builds the row and passes its root through the same bind.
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

/**
 * Holds the views of R.layout.item_my_dynamic_header: the year heading of the "my posts" list.
 */
public final class ItemMyDynamicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so each binding comes out of bind after tvYear has been found.
   */
  private ItemMyDynamicHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the row and not parent, while parent still decides the
    // row's layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_dynamic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDynamicHeaderBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ItemMyDynamicHeaderBinding((LinearLayout) rootView, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
