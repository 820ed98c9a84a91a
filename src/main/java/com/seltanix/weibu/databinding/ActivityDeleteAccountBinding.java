/*
 * Binds the delete-account screen's layout to typed references: a TileButton for submission and
 * four TextViews holding two tips and their values. inflate creates the tree and passes it to
 * bind, which looks up the five children by id in order and throws on the first one that is
 * absent. A returned binding therefore always has every field populated.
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
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip2Value;

  @NonNull
  public final TextView tvTipValue;

  /**
   * Private, so instances come only from bind's checked path.
   */
  private ActivityDeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull TextView tvTip, @NonNull TextView tvTip2,
      @NonNull TextView tvTip2Value, @NonNull TextView tvTipValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTip2Value = tvTip2Value;
    this.tvTipValue = tvTipValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that produces an unattached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When attachToParent is
    // true, the root is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btnSubmit, tvTip, tvTip2, tvTip2Value, tvTipValue, so a layout
    // lacking both tvTip2 and tvTipValue reports tvTip2.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip2Value;
      TextView tvTip2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2Value == null) {
        break missingId;
      }

      id = R.id.tvTipValue;
      TextView tvTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipValue == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((RelativeLayout) rootView, btnSubmit, tvTip, tvTip2,
          tvTip2Value, tvTipValue);
    }
    // Resolves the recorded id to its resource name so the exception identifies the view by name
    // instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
