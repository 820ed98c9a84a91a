/*
 * Wraps the ai_role_info_dialog layout and returns typed references to its LinearLayout root, two
 * text views and a close image. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and builds the holder only when all three are found; otherwise it
 * throws with the full resource name of the first id it could not find.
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

public final class AiRoleInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roleDesc;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public static AiRoleInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent is used only to build the root's
    // LayoutParams and attaching is done by hand below. A null parent with attachToParent true
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.ai_role_info_dialog, parent, false);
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

  /**
   * Private, so every instance comes from bind after all three lookups returned non-null views.
   */
  private AiRoleInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView roleDesc,
      @NonNull TextView roleName, @NonNull ImageView vClose) {
    this.rootView = rootView;
    this.roleDesc = roleDesc;
    this.roleName = roleName;
    this.vClose = vClose;
  }

  @NonNull
  public static AiRoleInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.role_desc;
      TextView roleDesc = ViewBindings.findChildViewById(rootView, id);
      if (roleDesc == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout, so bind
      // expects the root of this layout and not some other view.
      return new AiRoleInfoDialogBinding((LinearLayout) rootView, roleDesc, roleName, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
