/*
 * Binds the view3 layout, a RelativeLayout root holding one TileButton with id tbKq. inflate
 * produces the tree, and bind finds the button and wraps both in an immutable holder.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class View3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton tbKq;

  @NonNull
  public static View3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view3, parent, false);
    // Requires a non-null parent when attachToParent is true. The layout is inflated unattached
    // and then added, so the returned binding wraps the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private View3Binding(@NonNull RelativeLayout rootView, @NonNull TileButton tbKq) {
    this.rootView = rootView;
    this.tbKq = tbKq;
  }

  @NonNull
  public static View3Binding bind(@NonNull View rootView) {
    int id;
    // If the tbKq lookup returns null, control leaves the block and the exception names the
    // resource for id, in the package:type/entry form that getResourceName returns.
    missingId: {
      id = R.id.tbKq;
      TileButton tbKq = ViewBindings.findChildViewById(rootView, id);
      if (tbKq == null) {
        break missingId;
      }

      return new View3Binding((RelativeLayout) rootView, tbKq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
