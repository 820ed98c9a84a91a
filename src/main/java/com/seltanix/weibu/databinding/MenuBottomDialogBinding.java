/*
 * Binds the menu_bottom_dialog layout, a ConstraintLayout root holding a RecyclerView and a plain
 * View, to the fields recyclerView and vTop. Both inflate overloads end in bind, which finds
 * recyclerView and then vTop. If either is missing, bind throws NullPointerException with the
 * resource name of the first one absent.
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

public final class MenuBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View type: callers can set visibility, background or listeners on it, but nothing
   * widget-specific.
   */
  @NonNull
  public final View vTop;

  private MenuBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View vTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name whichever one is missing.
    int id;
    // If both views are absent, only recyclerView's ID is reported, because it is checked first
    // and the break skips the vTop lookup.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, or the cast throws ClassCastException even
      // though both IDs were found.
      return new MenuBottomDialogBinding((ConstraintLayout) rootView, recyclerView, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
