/*
 * Binds the views of the dialog_toggle_module layout to typed fields. Either inflate method builds
 * the view tree and passes its root to bind. bind looks up four children by id and stores them
 * with the root in a new instance whose fields never change. A missing child, or a root that is
 * not a LinearLayout, makes bind throw, so every field of an existing instance is non-null.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogToggleModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TileButton btnCancel;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public static DialogToggleModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToggleModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for it, but attaching is
    // done on the next lines. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_toggle_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogToggleModuleBinding(@NonNull LinearLayout rootView, @NonNull TileButton btnCancel,
      @NonNull TileButton btnSubmit, @NonNull TextView tvMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvMsg = tvMsg;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogToggleModuleBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order. If btnCancel and btnSubmit exist but tvMsg does not, id
      // still holds R.id.tvMsg at the break and only that name is reported.
      id = R.id.btnCancel;
      TileButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast throws
      // ClassCastException when rootView is not a LinearLayout.
      return new DialogToggleModuleBinding((LinearLayout) rootView, btnCancel, btnSubmit, tvMsg,
          txtTitle);
    }
    // getResourceName turns the saved numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
