/*
 * Gives typed access to the views of the dialog_tool_qmd_gift layout, so callers need no lookups
 * of their own. Both inflate overloads inflate the layout detached, optionally add it to a parent,
 * and hand the root to bind. bind looks up six required child views in a fixed order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first missing id. The RelativeLayout root is kept for getRoot.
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
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogToolQmdGiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TileButton tbZs;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvNo;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private DialogToolQmdGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView myGridView, @NonNull RelativeLayout rlContent,
      @NonNull TileButton tbZs, @NonNull TextView tvBb, @NonNull TextView tvGift,
      @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.myGridView = myGridView;
    this.rlContent = rlContent;
    this.tbZs = tbZs;
    this.tvBb = tvBb;
    this.tvGift = tvGift;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolQmdGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolQmdGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is what bind needs; attaching, if asked for, happens separately through addView.
    View root = inflater.inflate(R.layout.dialog_tool_qmd_gift, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolQmdGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the absent view's id.
    // For example, if tvGift is missing, the checks for tvNo are skipped and the throw below
    // reports tvGift's id.
    missingId: {
      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tbZs;
      TileButton tbZs = ViewBindings.findChildViewById(rootView, id);
      if (tbZs == null) {
        break missingId;
      }

      id = R.id.tvBb;
      TextView tvBb = ViewBindings.findChildViewById(rootView, id);
      if (tvBb == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      return new DialogToolQmdGiftBinding((RelativeLayout) rootView, myGridView, rlContent, tbZs,
          tvBb, tvGift, tvNo);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // ends in something like ":id/tvGift" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
