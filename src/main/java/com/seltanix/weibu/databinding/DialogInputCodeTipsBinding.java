/*
 * Binds the dialog_input_code_tips layout to typed fields: a custom AutoIdentifyView, a tile
 * button, a nested RelativeLayout and two text views. inflate builds the tree and passes it to
 * bind. bind looks up the five children in order and returns a binding only when all are present.
 * Otherwise it throws an exception that names the first id it could not find.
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
import com.seltanix.weibu.common.view.AutoIdentifyView;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogInputCodeTipsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot; it is distinct from
   * rlContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoIdentifyView autoIdentify;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogInputCodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_code_tips, parent, false);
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

  private DialogInputCodeTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoIdentifyView autoIdentify, @NonNull TileButton btnSubmit,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvQx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoIdentify = autoIdentify;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvQx = tvQx;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInputCodeTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The field is autoIdentify but the id is auto_identify, so a failure message shows
      // auto_identify.
      id = R.id.auto_identify;
      // The generic lookup casts on assignment, so a view with this id that is not an
      // AutoIdentifyView throws ClassCastException instead of being reported missing.
      AutoIdentifyView autoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (autoIdentify == null) {
        break missingId;
      }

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
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new DialogInputCodeTipsBinding((RelativeLayout) rootView, autoIdentify, btnSubmit,
          rlContent, tvQx, tvTitle);
    }
    // id holds the last id tried. If btnSubmit and tvQx are both absent, the message names
    // btnSubmit, because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
