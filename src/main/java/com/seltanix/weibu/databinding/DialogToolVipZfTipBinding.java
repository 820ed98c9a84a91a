/*
 * Binds the dialog_tool_vip_zf_tip layout: one button, two pairs of ImageViews, a close icon, and
 * three RelativeLayout containers under a RelativeLayout root. Inflation is always detached first,
 * then optionally added to a parent, and the root goes to bind. bind searches for nine ids in a
 * fixed order and throws a NullPointerException with the resource name of the first one missing.
 * The binding keeps only final view references and no other state, so showing or hiding the paired
 * select and no-select images is done by whoever holds it.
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

public final class DialogToolVipZfTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivClose;

  /**
   * This and ivSelect, and likewise the two Wx images, are separate views; the binding does not
   * keep them in sync.
   */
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

  /**
   * This and rlZfbRecharge are independent containers, each bound by its own id.
   */
  @NonNull
  public final RelativeLayout rlWxRecharge;

  @NonNull
  public final RelativeLayout rlZfbRecharge;

  /**
   * Private; bind is the only caller and supplies nine verified non-null views.
   */
  private DialogToolVipZfTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull ImageView ivClose, @NonNull ImageView ivNoSelect,
      @NonNull ImageView ivSelect, @NonNull ImageView ivWxNoSelect, @NonNull ImageView ivWxSelect,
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
  public static DialogToolVipZfTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; layout params come only from what the caller later
    // attaches it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolVipZfTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps the returned view equal to
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_tool_vip_zf_tip, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolVipZfTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from btnSubmit to rlZfbRecharge. If, say, ivSelect and rlWxRecharge are both
    // absent, the failure reports ivSelect because its check comes first.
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

      // Every local here has passed its null check; only the root cast remains.
      return new DialogToolVipZfTipBinding((RelativeLayout) rootView, btnSubmit, ivClose, ivNoSelect,
          ivSelect, ivWxNoSelect, ivWxSelect, rlContent, rlWxRecharge, rlZfbRecharge);
    }
    // The stored id is the one that failed, so getResourceName yields its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
