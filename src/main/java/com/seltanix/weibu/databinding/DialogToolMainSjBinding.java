/*
 * Binds the dialog_tool_main_sj layout: two TileButton views and two ImageView views under a
 * RelativeLayout root. inflate creates the tree and always finishes in bind. bind looks each child
 * up by id and either builds an instance with final fields or throws for the first child it cannot
 * find.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogToolMainSjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final TileButton btnSubmitTool;

  @NonNull
  public final ImageView ivSj;

  @NonNull
  public final ImageView rvGj;

  @NonNull
  public static DialogToolMainSjBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolMainSjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater. With attachToParent true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.dialog_tool_main_sj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogToolMainSjBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull TileButton btnSubmitTool, @NonNull ImageView ivSj, @NonNull ImageView rvGj) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmitTool = btnSubmitTool;
    this.ivSj = ivSj;
    this.rvGj = rvGj;
  }

  @NonNull
  public static DialogToolMainSjBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // btnSubmit and btnSubmitTool are both TileButton lookups. A view of another class under
      // either id throws ClassCastException at the assignment.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitTool;
      TileButton btnSubmitTool = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTool == null) {
        break missingId;
      }

      id = R.id.ivSj;
      ImageView ivSj = ViewBindings.findChildViewById(rootView, id);
      if (ivSj == null) {
        break missingId;
      }

      id = R.id.rvGj;
      // rvGj is bound as an ImageView, so the view with this id must be an ImageView or a subclass
      // of it.
      ImageView rvGj = ViewBindings.findChildViewById(rootView, id);
      if (rvGj == null) {
        break missingId;
      }

      // This line is reached only when all four children exist. The cast throws ClassCastException
      // for a root that is not a RelativeLayout.
      return new DialogToolMainSjBinding((RelativeLayout) rootView, btnSubmit, btnSubmitTool, ivSj,
          rvGj);
    }
    // Example: if ivSj is absent, id equals R.id.ivSj at the break, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
