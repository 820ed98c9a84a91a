/*
 * Wraps one row of the pop_dialog_adapter layout. inflate builds the tree, and bind finds the
 * single TextView under the RelativeLayout root, throwing with that view's resource name if it is
 * absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class PopDialogAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by bind after its null check, so it is never null on a built binding.
   */
  @NonNull
  public final TextView popDialogText;

  private PopDialogAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popDialogText) {
    this.rootView = rootView;
    this.popDialogText = popDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false makes inflate return the root itself; attaching
    // is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.pop_dialog_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_dialog_text;
      TextView popDialogText = ViewBindings.findChildViewById(rootView, id);
      if (popDialogText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PopDialogAdapterBinding((RelativeLayout) rootView, popDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
