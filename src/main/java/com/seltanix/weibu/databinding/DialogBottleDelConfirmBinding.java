/*
 * Wraps the dialog_bottle_del_confirm layout, a LinearLayout root holding five TextViews, in a
 * typed holder. inflate creates the view tree and passes it to bind, which resolves every child by
 * id before calling the private constructor, so no field is ever null.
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

public final class DialogBottleDelConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vCancel;

  @NonNull
  public final TextView vConfirm;

  private DialogBottleDelConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipContent, @NonNull TextView tipDesc, @NonNull TextView title,
      @NonNull TextView vCancel, @NonNull TextView vConfirm) {
    this.rootView = rootView;
    this.tipContent = tipContent;
    this.tipDesc = tipDesc;
    this.title = title;
    this.vCancel = vCancel;
    this.vConfirm = vConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleDelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleDelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when parent is non-null, so layout params come from the parent
    // while the binding still receives the layout root; attaching follows only on request.
    View root = inflater.inflate(R.layout.dialog_bottle_del_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleDelConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, in the order tip_content, tip_desc, title, v_cancel,
    // v_confirm, so when one lookup returns null the break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tip_desc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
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

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogBottleDelConfirmBinding((LinearLayout) rootView, tipContent, tipDesc, title,
          vCancel, vConfirm);
    }
    // getResourceName yields the package:type/entry form, so a missing title makes the message end
    // in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
