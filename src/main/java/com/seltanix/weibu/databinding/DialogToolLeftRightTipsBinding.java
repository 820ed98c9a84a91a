/*
 * Binds the dialog_tool_left_right_tips layout. One of the two inflate methods produces the view
 * tree, and bind extracts five children by id into final fields next to the RelativeLayout root.
 * The children are two TileButton views, a nested RelativeLayout and two text views. bind stops at
 * the first absent child and reports it, so any returned instance has every view filled.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogToolLeftRightTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TileButton tvQx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public static DialogToolLeftRightTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolLeftRightTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout parameters at inflation. The addView below performs
    // attaching, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_tool_left_right_tips, parent, false);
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

  private DialogToolLeftRightTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull RelativeLayout rlContent, @NonNull TileButton tvQx,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvQx = tvQx;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DialogToolLeftRightTipsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.btnSubmit;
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
      // tvQx is typed TileButton here. A view of another class under R.id.tvQx throws
      // ClassCastException at this assignment, not the missing-view exception.
      TileButton tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvValue is the last lookup, so its absence is reported only when the four earlier children
      // were all found.
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The construction runs only after all five lookups succeed. Casting rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogToolLeftRightTipsBinding((RelativeLayout) rootView, btnSubmit, rlContent, tvQx,
          tvTitle, tvValue);
    }
    // Example: if btnSubmit exists but rlContent does not, id still equals R.id.rlContent.
    // getResourceName gives that id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
