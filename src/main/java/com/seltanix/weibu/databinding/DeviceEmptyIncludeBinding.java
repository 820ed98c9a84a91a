/*
 * Binds the device_empty_include layout, whose only required child is the tvEmpty text view, to a
 * typed object. inflate loads the layout and calls bind. bind finds tvEmpty under the root and
 * returns the binding, or throws NullPointerException naming the id if it is absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DeviceEmptyIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so an instance only comes from bind with tvEmpty already found.
   */
  private DeviceEmptyIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEmptyIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEmptyIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached by addView only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_empty_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEmptyIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after tvEmpty
      // was found.
      return new DeviceEmptyIncludeBinding((ConstraintLayout) rootView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
