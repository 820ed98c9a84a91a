/*
 * Binds dialog_bind_device. bind looks up the submit TileButton, the input, the error tip and two
 * text views in a fixed order. Only when all five exist does it wrap them with the LinearLayout
 * root. inflate builds the layout and passes its root to the same bind, so both paths share one
 * check.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

/**
 * Holds the views of R.layout.dialog_bind_device: title, input, error tip, cancel and submit.
 */
public final class DialogBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTitle;

  private DialogBindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TileButton btnSubmit, @NonNull EditText etValue, @NonNull TextView tvErrorTip, @NonNull TextView tvQx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etValue = etValue;
    this.tvErrorTip = tvErrorTip;
    this.tvQx = tvQx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the dialog's root reaches bind rather than parent, and parent
    // only lends layout params. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindDeviceBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by its resource name.
    int id;
    missingId: {
      // id always holds the resource last looked up, so after a break it names the missing view.
      // The order decides which id is reported: with both btnSubmit and tvTitle missing, the error
      // names btnSubmit.
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tvQx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new DialogBindDeviceBinding((LinearLayout) rootView, btnSubmit, etValue, tvErrorTip, tvQx, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
