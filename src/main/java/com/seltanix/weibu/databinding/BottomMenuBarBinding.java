/*
 * Wraps the bottom_menu_bar layout, a LinearLayout root holding two ImageViews and a TextView, in
 * typed fields. inflate builds the tree and defers to bind, which checks the three ids in order
 * and throws on the first one absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class BottomMenuBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPress;

  @NonNull
  public final TextView tvMenu;

  /**
   * Instances come only from bind, after all three views were found.
   */
  private BottomMenuBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPress, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivPress = ivPress;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; parent only supplies layout
    // params, and addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If ivMenu exists but ivPress does not, id is left at R.id.ivPress and tvMenu is never looked
    // up.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPress;
      ImageView ivPress = ViewBindings.findChildViewById(rootView, id);
      if (ivPress == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new BottomMenuBarBinding((LinearLayout) rootView, ivMenu, ivPress, tvMenu);
    }
    // The message carries the resource name of the absent id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
