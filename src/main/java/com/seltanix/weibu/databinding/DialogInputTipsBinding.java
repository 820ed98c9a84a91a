/*
 * Binds the dialog_input_tips layout to typed fields: a tile button, a nested RelativeLayout,
 * three text views and an editable field. inflate builds the tree and passes it to bind. bind
 * checks the six children in order and returns a binding only when every one is found. Otherwise
 * it throws an exception whose message carries the resource name of the first missing id.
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

public final class DialogInputTipsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it, and it is distinct from
   * rlContent found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * A separate text view next to tvValue, bound here but not linked to the edit field by anything
   * in this class.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as EditText despite its tv prefix, so input can be read or set through it.
   */
  @NonNull
  public final EditText tvValue;

  @NonNull
  public static DialogInputTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_input_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogInputTipsBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCount, @NonNull TextView tvQx,
      @NonNull TextView tvTitle, @NonNull EditText tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvCount = tvCount;
    this.tvQx = tvQx;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DialogInputTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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
      // The generic lookup casts on assignment, so a non-EditText view with this id throws
      // ClassCastException instead of being reported missing.
      EditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout,
      // even with all six children present.
      return new DialogInputTipsBinding((RelativeLayout) rootView, btnSubmit, rlContent, tvCount,
          tvQx, tvTitle, tvValue);
    }
    // id keeps the last id tried. If tvCount and tvTitle are both absent, the message names
    // tvCount, because the checks stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
