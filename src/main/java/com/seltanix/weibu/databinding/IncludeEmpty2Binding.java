/*
 * Binds the include_empty2 layout: inflate builds the view tree, and bind casts its root to
 * LinearLayout and looks up one required TextView. The binding hands these out as final fields,
 * and getRoot and emptyView return the same object.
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

public final class IncludeEmpty2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvTipMsg;

  private IncludeEmpty2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout parameters, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.include_empty2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmpty2Binding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException before any child
    // lookup runs.
    LinearLayout emptyView = (LinearLayout) rootView;

    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      return new IncludeEmpty2Binding((LinearLayout) rootView, emptyView, tvTipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
