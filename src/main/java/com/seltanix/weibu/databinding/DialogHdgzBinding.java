/*
 * Binds the dialog_hdgz layout to typed fields. inflate builds the tree and passes it to bind.
 * bind takes the root as one field and looks up two text children by id. It either returns the
 * binding or throws an exception that names the first missing id.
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

public final class DialogHdgzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public static DialogHdgzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does that, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hdgz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogHdgzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView tvMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.tvMsg = tvMsg;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogHdgzBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // lLayoutBg is the root itself, cast and not looked up, so lLayoutBg and getRoot return the
      // same LinearLayout and can never be reported missing.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogHdgzBinding((LinearLayout) rootView, lLayoutBg, tvMsg, txtTitle);
    }
    // If both text views are absent, only tv_msg's resource name appears, since the lookup stops
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
