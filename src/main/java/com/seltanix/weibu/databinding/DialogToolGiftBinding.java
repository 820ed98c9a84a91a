/*
 * Binds the dialog_tool_gift layout, which has the most children of these bindings: nine views,
 * including two MyGridView instances and two TileButton instances. inflate builds the tree from
 * the layout resource and always ends in bind. bind resolves each child by id in declaration order
 * and either returns a fully populated instance or throws on the first failure. The public final
 * fields give direct access to the children, and getRoot returns the RelativeLayout that bind
 * cast.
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
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogToolGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final MyGridView myGridView2;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TileButton tbZs;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TileButton tvRecharge;

  @NonNull
  public final TextView tvShellNumber;

  @NonNull
  public static DialogToolGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false. The root is therefore returned
    // detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one code path for both cases.
    // Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_tool_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogToolGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyGridView myGridView, @NonNull MyGridView myGridView2,
      @NonNull RelativeLayout rlContent, @NonNull TileButton tbZs, @NonNull TextView tvBb,
      @NonNull TextView tvGift, @NonNull TileButton tvRecharge, @NonNull TextView tvShellNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.myGridView = myGridView;
    this.myGridView2 = myGridView2;
    this.rlContent = rlContent;
    this.tbZs = tbZs;
    this.tvBb = tvBb;
    this.tvGift = tvGift;
    this.tvRecharge = tvRecharge;
    this.tvShellNumber = tvShellNumber;
  }

  @NonNull
  public static DialogToolGiftBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.myGridView;
      // myGridView and myGridView2 are separate ids of the same class. Each is looked up and
      // checked on its own, so either one can be the reported missing view.
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.myGridView2;
      MyGridView myGridView2 = ViewBindings.findChildViewById(rootView, id);
      if (myGridView2 == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tbZs;
      // tbZs and tvRecharge are both typed TileButton. A plain TextView under either id would fail
      // with ClassCastException here, not with the missing-view exception.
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

      id = R.id.tvRecharge;
      TileButton tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvShellNumber;
      TextView tvShellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShellNumber == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point. The only remaining failure is the cast,
      // which throws ClassCastException when rootView is not a RelativeLayout.
      return new DialogToolGiftBinding((RelativeLayout) rootView, ivClose, myGridView, myGridView2,
          rlContent, tbZs, tvBb, tvGift, tvRecharge, tvShellNumber);
    }
    // Example: if the first six children exist and tvGift is absent, id equals R.id.tvGift.
    // getResourceName then gives its full name, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
