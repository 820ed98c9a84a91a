/*
 * Gives typed access to the dialog_common_tips layout: a LinearLayout root, title and message
 * texts, and two TileButtons. The inflate overloads build the tree and delegate to bind. bind
 * resolves each child by ID and throws a NullPointerException on the first one missing. Unlike the
 * other dialogs, one field here is the root itself rather than a looked-up child.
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

public final class DialogCommonTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root cast here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TileButton tbQd;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TileButton tvQx;

  @NonNull
  public final TextView txtTitle;

  private DialogCommonTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
      @NonNull TileButton tbQd, @NonNull TextView tvMsg, @NonNull TileButton tvQx,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.tbQd = tbQd;
    this.tvMsg = tvMsg;
    this.tvQx = tvQx;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so a true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Casting first means a root of another class fails with a ClassCastException before any
      // child lookup. Because no ID is checked for this field, it can never be the view named as
      // missing.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tbQd;
      TileButton tbQd = ViewBindings.findChildViewById(rootView, id);
      if (tbQd == null) {
        break missingId;
      }

      // This lookup uses the ID tvMsg as spelled, while the title below uses txt_title.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvQx;
      TileButton tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      // The field txtTitle is bound to the layout ID txt_title.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as lLayoutBg.
      return new DialogCommonTipsBinding((LinearLayout) rootView, lLayoutBg, tbQd, tvMsg, tvQx,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
