/*
 * Binds the layout_toast tree to typed fields: a LinearLayout root, an inner LinearLayout with id
 * test, and a message TextView. inflate creates the tree and passes it to bind. bind resolves both
 * ids and throws a NullPointerException, naming the first missing one, if either is absent.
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

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * test is a separate LinearLayout found below the root; it is not the root itself, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout test;

  @NonNull
  public final TextView txtToastMessage;

  private LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout test,
      @NonNull TextView txtToastMessage) {
    this.rootView = rootView;
    this.test = test;
    this.txtToastMessage = txtToastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params.
    // The view is added to the parent only by the addView below.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.txtToastMessage;
      TextView txtToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtToastMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutToastBinding((LinearLayout) rootView, test, txtToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
