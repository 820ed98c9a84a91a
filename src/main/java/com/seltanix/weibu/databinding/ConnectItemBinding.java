/*
 * Binds R.layout.connect_item, a RelativeLayout root with one image view, so callers can reach
 * that image without a lookup of their own; inflate builds the tree and bind checks the single ID.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ConnectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toyIcon;

  /**
   * Reached only from bind, after toyIcon has been found.
   */
  private ConnectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toyIcon) {
    this.rootView = rootView;
    this.toyIcon = toyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root itself is returned and takes LayoutParams from parent,
    // then adds it to parent only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectItemBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one is reported by its ID.
    int id;
    missingId: {
      // The ID is toy_icon with an underscore, unlike the field name toyIcon; bind throws if the
      // layout lacks exactly that ID.
      id = R.id.toy_icon;
      ImageView toyIcon = ViewBindings.findChildViewById(rootView, id);
      if (toyIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException even though the icon was found.
      return new ConnectItemBinding((RelativeLayout) rootView, toyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
