/*
 * Inflates the dialog_interactive_guide2 layout and holds final, typed references to its
 * RelativeLayout root and five views inside it. Both inflate overloads end in bind, which also
 * accepts a view inflated elsewhere. bind looks up the five ids in order and either hands every
 * result to the private constructor or throws for the first absent one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogInteractiveGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivZs;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private DialogInteractiveGuide2Binding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull ImageView ivZs, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivZs = ivZs;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInteractiveGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInteractiveGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent then only supplies layout params, and
    // the addView below keeps root as the layout's own root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_interactive_guide2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInteractiveGuide2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so if ivZs and tvTitle are both
      // absent the error names only ivZs.
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivZs;
      ImageView ivZs = ViewBindings.findChildViewById(rootView, id);
      if (ivZs == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast runs after all five lookups, so a root of another type throws ClassCastException
      // only once every child was found.
      return new DialogInteractiveGuide2Binding((RelativeLayout) rootView, btnSubmit, ivZs,
          rlContent, tvTitle, tvValue);
    }
    // The full name goes in the message, e.g. "com.seltanix.weibu:id/ivZs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
