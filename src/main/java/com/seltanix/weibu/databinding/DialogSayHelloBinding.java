/*
 * Inflates the dialog_say_hello layout and holds typed references to its RelativeLayout root and
 * six child views. Both inflate overloads end in bind, which looks each child up by ID in a fixed
 * order. bind builds an instance only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The fields are final and set once by the
 * private constructor, so instances come only from bind.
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

public final class DialogSayHelloBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so a root of any other class fails with
   * ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnToChat;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  private DialogSayHelloBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnToChat,
      @NonNull ImageView ivHead, @NonNull RelativeLayout rlContent, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnToChat = btnToChat;
    this.ivHead = ivHead;
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSayHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left false and done by hand below. A true attachToParent with a null parent therefore
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_say_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is a RelativeLayout containing all six
   * IDs.
   */
  @NonNull
  public static DialogSayHelloBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnToChat;
      TileButton btnToChat = ViewBindings.findChildViewById(rootView, id);
      if (btnToChat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogSayHelloBinding((RelativeLayout) rootView, btnToChat, ivHead, rlContent,
          tvCancel, tvName, tvTips);
    }
    // id still holds the last ID tried, for example R.id.iv_head if ivHead was absent.
    // getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
