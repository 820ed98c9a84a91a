/*
 * Gives typed, non-null access to the views of the ID card audit screen. Both inflate overloads
 * end in bind, and bind can also be called on a root that is already inflated. bind looks up five
 * children in a fixed order and builds the object only if all of them are present. Otherwise it
 * throws a NullPointerException naming the first ID it failed to find, so a layout edit that drops
 * or renames one of them fails at bind time rather than at first use.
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

public final class ActivityIdcardAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivIdcardFm;

  @NonNull
  public final ImageView ivIdcardZm;

  @NonNull
  public final RelativeLayout rlFm;

  @NonNull
  public final RelativeLayout rlSjrz;

  private ActivityIdcardAuditBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull ImageView ivIdcardFm, @NonNull ImageView ivIdcardZm,
      @NonNull RelativeLayout rlFm, @NonNull RelativeLayout rlSjrz) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivIdcardFm = ivIdcardFm;
    this.ivIdcardZm = ivIdcardZm;
    this.rlFm = rlFm;
    this.rlSjrz = rlSjrz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. The add
    // below happens only when asked, so the view is attached at most once.
    View root = inflater.inflate(R.layout.activity_idcard_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardAuditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID being sought, and the code after
    // the block turns that ID into a name for the message.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivIdcardFm;
      ImageView ivIdcardFm = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardFm == null) {
        break missingId;
      }

      id = R.id.ivIdcardZm;
      ImageView ivIdcardZm = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardZm == null) {
        break missingId;
      }

      id = R.id.rlFm;
      RelativeLayout rlFm = ViewBindings.findChildViewById(rootView, id);
      if (rlFm == null) {
        break missingId;
      }

      id = R.id.rlSjrz;
      RelativeLayout rlSjrz = ViewBindings.findChildViewById(rootView, id);
      if (rlSjrz == null) {
        break missingId;
      }

      return new ActivityIdcardAuditBinding((RelativeLayout) rootView, btnSubmit, ivIdcardFm,
          ivIdcardZm, rlFm, rlSjrz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
