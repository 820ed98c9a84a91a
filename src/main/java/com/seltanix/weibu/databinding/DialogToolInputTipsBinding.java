/*
 * Binds the dialog_tool_input_tips layout to five typed child views plus its RelativeLayout root.
 * inflate creates the tree and bind resolves the children by id in a fixed order. bind returns an
 * immutable holder only when all five children are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogToolInputTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText tvValue;

  @NonNull
  public static DialogToolInputTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached. Layout parameters that depend on a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolInputTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters here. Adding to parent is done
    // separately, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tool_input_tips, parent, false);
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

  private DialogToolInputTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull RelativeLayout rlContent, @NonNull TextView tvQx,
      @NonNull TextView tvTitle, @NonNull EditText tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvQx = tvQx;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DialogToolInputTipsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Each lookup assigns to a typed local. If a view under the id has a different class, the
      // assignment throws ClassCastException instead of taking the break.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvQx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      // Despite its prefix, tvValue is bound as an EditText, so the view with this id must be an
      // EditText or a subclass of it.
      EditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every child is found, and it
      // throws ClassCastException for any other root class.
      return new DialogToolInputTipsBinding((RelativeLayout) rootView, btnSubmit, rlContent, tvQx,
          tvTitle, tvValue);
    }
    // Example: with tvTitle absent, the break leaves id at R.id.tvTitle. The message then ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
