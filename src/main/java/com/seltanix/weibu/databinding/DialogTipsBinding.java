/*
 * Binds the dialog_tips layout, exposing a background LinearLayout, a message text view and a
 * title text view. inflate builds the tree and passes it to bind. bind looks up the two text views
 * by id and builds the object, or throws a NullPointerException naming the first one missing.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtTitle;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView tvMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.tvMsg = tvMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for lLayoutBg because it is the root itself cast to LinearLayout.
      // lLayoutBg and getRoot() therefore return the same object, and it can never be the missing
      // view.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // If tvMsg was found but this lookup fails, id is R.id.txt_title when the break runs, and
      // the message names txt_title.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogTipsBinding((LinearLayout) rootView, lLayoutBg, tvMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
