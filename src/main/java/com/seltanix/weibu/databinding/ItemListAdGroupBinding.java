/*
 * Binds item_list_ad_group, a list row whose only looked-up child is the flRoot frame that holds a
 * feed ad. inflate builds the row and passes its root to bind. bind throws with the id's name if
 * the frame is missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Holds the views of R.layout.item_list_ad_group: the frame a feed ad view is put into.
 */
public final class ItemListAdGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private ItemListAdGroupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the row rather than parent, while parent still supplies
    // the row's layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list_ad_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdGroupBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout, or the cast throws.
      return new ItemListAdGroupBinding((LinearLayout) rootView, flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
