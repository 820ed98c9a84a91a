/*
 * Gives typed access to the RecyclerView in the ai_device_selector_pop layout. inflate builds the
 * layout, attaches it to the parent if asked, and passes the root to bind. bind finds rv under the
 * root and casts the root to ConstraintLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiDeviceSelectorPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private AiDeviceSelectorPopBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDeviceSelectorPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDeviceSelectorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_device_selector_pop, parent, false);
    // The parent is dereferenced only here, so a null parent is fine as long as attachToParent is
    // false, as in the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDeviceSelectorPopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by ID.
    int id;
    missingId: {
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout, even after rv was found.
      return new AiDeviceSelectorPopBinding((ConstraintLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
