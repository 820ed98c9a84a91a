/*
 * Binds the dialog_common_one_btn_tips layout, whose root is a LinearLayout, to three typed
 * fields: a TileButton and two text views. The inflate overloads produce the view tree and pass it
 * to bind. bind resolves the children by ID and throws, naming the first one that is absent.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogCommonOneBtnTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TileButton tvGm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonOneBtnTipsBinding(@NonNull LinearLayout rootView, @NonNull TileButton tvGm,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGm = tvGm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonOneBtnTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonOneBtnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_one_btn_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonOneBtnTipsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent ID is the one reported and any later ones
      // are never searched.
      id = R.id.tvGm;
      TileButton tvGm = ViewBindings.findChildViewById(rootView, id);
      if (tvGm == null) {
        break missingId;
      }

      // The field tvMsg is bound to the layout ID tv_msg, not to an ID spelled like the field, so
      // searches of the layout must use tv_msg.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found, so a root of
      // another class fails here with a ClassCastException.
      return new DialogCommonOneBtnTipsBinding((LinearLayout) rootView, tvGm, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
