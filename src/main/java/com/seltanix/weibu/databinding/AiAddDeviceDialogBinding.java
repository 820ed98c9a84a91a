/*
 * Binds the views of the ai_add_device_dialog layout, whose root is a ConstraintLayout, to four
 * final child fields. The inflate overloads build the layout and delegate to bind. bind looks up
 * content, v_close, v_code and v_scan in that order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiAddDeviceDialogBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView vCode;

  @NonNull
  public final TextView vScan;

  /**
   * Reached only from bind, after every child has passed its null check.
   */
  private AiAddDeviceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView vClose, @NonNull TextView vCode, @NonNull TextView vScan) {
    this.rootView = rootView;
    this.content = content;
    this.vClose = vClose;
    this.vCode = vCode;
    this.vScan = vScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAddDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout unattached and with no parent, so no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAddDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the return value as the inflated root; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.ai_add_device_dialog, parent, false);
    // addView needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAddDeviceDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id always holds the last id tried, so a break reports the view that was missing.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_code;
      TextView vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      id = R.id.v_scan;
      TextView vScan = ViewBindings.findChildViewById(rootView, id);
      if (vScan == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new AiAddDeviceDialogBinding((ConstraintLayout) rootView, content, vClose, vCode,
          vScan);
    }
    // Example: if v_close is missing, v_code and v_scan are never searched for, and the message
    // names v_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
