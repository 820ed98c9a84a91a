/*
 * Binds the dialog_vip_zf_tip layout to typed fields. inflate builds the tree, and bind resolves
 * nine required children by ID before calling the private constructor. Lookups run top to bottom
 * and stop at the first absent view, which is reported by resource name in a NullPointerException,
 * so a returned binding never holds an unresolved field.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogVipZfTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's TileButton. If the view with this ID is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoSelect;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWxNoSelect;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlWxRecharge;

  @NonNull
  public final RelativeLayout rlZfbRecharge;

  /**
   * Called only from bind, once all nine lookups have returned non-null views.
   */
  private DialogVipZfTipBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull ImageView ivClose, @NonNull ImageView ivNoSelect, @NonNull ImageView ivSelect,
      @NonNull ImageView ivWxNoSelect, @NonNull ImageView ivWxSelect,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlWxRecharge,
      @NonNull RelativeLayout rlZfbRecharge) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.ivNoSelect = ivNoSelect;
    this.ivSelect = ivSelect;
    this.ivWxNoSelect = ivWxNoSelect;
    this.ivWxSelect = ivWxSelect;
    this.rlContent = rlContent;
    this.rlWxRecharge = rlWxRecharge;
    this.rlZfbRecharge = rlZfbRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipZfTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipZfTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching, when asked, happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_zf_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipZfTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which names it in the exception.
    int id;
    // Because id is reassigned before each lookup, it names the failed one on break. With only
    // rlZfbRecharge missing, the eight earlier views are found and the message names
    // rlZfbRecharge.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoSelect;
      ImageView ivNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSelect == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivWxNoSelect;
      ImageView ivWxNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxNoSelect == null) {
        break missingId;
      }

      id = R.id.ivWxSelect;
      ImageView ivWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSelect == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlWxRecharge;
      RelativeLayout rlWxRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlWxRecharge == null) {
        break missingId;
      }

      id = R.id.rlZfbRecharge;
      RelativeLayout rlZfbRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlZfbRecharge == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than with
      // the missing-view message.
      return new DialogVipZfTipBinding((RelativeLayout) rootView, btnSubmit, ivClose, ivNoSelect,
          ivSelect, ivWxNoSelect, ivWxSelect, rlContent, rlWxRecharge, rlZfbRecharge);
    }
    // getResourceName turns the integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
