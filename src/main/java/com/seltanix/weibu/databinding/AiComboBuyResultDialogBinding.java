/*
 * Binds the ai_combo_buy_result_dialog layout to a small holder of its root ConstraintLayout plus
 * one image view and one text view. inflate creates the tree and defers to bind, which finds
 * status_img then status_text and throws a NullPointerException naming whichever is missing first.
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

public final class AiComboBuyResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusText;

  private AiComboBuyResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusImg, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusImg = statusImg;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiComboBuyResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiComboBuyResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_combo_buy_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiComboBuyResultDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the failed lookup: with status_img found but status_text absent,
    // the error names status_text.
    missingId: {
      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, else ClassCastException.
      return new AiComboBuyResultDialogBinding((ConstraintLayout) rootView, statusImg, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
