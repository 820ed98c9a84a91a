/*
 * Binds the dialog_input_device_code layout to typed fields: a tile button, a nested
 * RelativeLayout, two text views and an editable text field. inflate builds the tree and passes it
 * to bind. bind looks up the five children in order and either returns a binding holding them or
 * throws an exception naming the first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogInputDeviceCodeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and rlContent is a
   * separate descendant.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTitle;

  /**
   * Despite the tv prefix, this is an EditText, so callers can read the typed value from it.
   */
  @NonNull
  public final EditText tvValue;

  @NonNull
  public static DialogInputDeviceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_device_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogInputDeviceCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull RelativeLayout rlContent, @NonNull TextView tvQx,
      @NonNull TextView tvTitle, @NonNull EditText tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvQx = tvQx;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DialogInputDeviceCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      id = R.id.tvValue;
      // The generic lookup casts to EditText on assignment. A plain TextView with this id throws
      // ClassCastException rather than taking the missing-view path.
      EditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new DialogInputDeviceCodeBinding((RelativeLayout) rootView, btnSubmit, rlContent, tvQx,
          tvTitle, tvValue);
    }
    // With tvQx and tvValue both absent, the message names tvQx, the earlier check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
