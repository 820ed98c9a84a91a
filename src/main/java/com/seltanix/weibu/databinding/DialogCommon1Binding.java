/*
 * Binds the dialog_common_1 layout, a ConstraintLayout root holding four text views, to final
 * fields on one object. inflate builds the tree and passes it to bind, or bind is called directly
 * on a view inflated from this layout. bind returns the binding only when all four ids are found
 * among the root's descendants, and otherwise throws a NullPointerException that names the first
 * missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogCommon1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vCancel;

  @NonNull
  public final TextView vConfirm;

  private DialogCommon1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView title, @NonNull TextView vCancel, @NonNull TextView vConfirm) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.vCancel = vCancel;
    this.vConfirm = vConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned. With attachToParent
    // true, it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_common_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, title, v_cancel, v_confirm. If, for example, title is
    // missing, id still holds title's id after the break, and neither button view is searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      TextView vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_confirm;
      TextView vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new DialogCommon1Binding((ConstraintLayout) rootView, content, title, vCancel,
          vConfirm);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
