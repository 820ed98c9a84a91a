/*
 * Binds dialog_gift, whose RelativeLayout root holds two grids, two TileButtons, an image, a
 * nested RelativeLayout and three text views, to typed final fields. The inflate overloads create
 * the tree and pass it to bind. bind performs nine ordered ID lookups and builds the instance only
 * when every one succeeds. Because the fields never change, a freshly inflated dialog needs a new
 * binding rather than reuse of an old one.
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

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * myGridView and myGridView2 are separate views under distinct IDs, both of class MyGridView.
   */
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

  /**
   * Typed as TileButton despite the tv prefix it shares with the TextView fields, so callers must
   * treat it through the TileButton type.
   */
  @NonNull
  public final TileButton tvRecharge;

  @NonNull
  public final TextView tvShellNumber;

  private DialogGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is performed below by addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The nine lookups run top to bottom. If ivClose and myGridView are present but myGridView2
      // is absent, the block exits at the third lookup and the remaining six IDs are never
      // searched.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.myGridView;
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

      // Reached only with all nine children non-null. The root cast comes last, so a root that is
      // not a RelativeLayout fails only here.
      return new DialogGiftBinding((RelativeLayout) rootView, ivClose, myGridView, myGridView2,
          rlContent, tbZs, tvBb, tvGift, tvRecharge, tvShellNumber);
    }
    // id holds whichever ID failed, so the message shows that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
