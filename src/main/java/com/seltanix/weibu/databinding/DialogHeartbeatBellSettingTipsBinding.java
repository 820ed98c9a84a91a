/*
 * Binds the dialog_heartbeat_bell_setting_tips layout to typed fields: a switch, a tile button and
 * three text views under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks up the five children in a fixed order and returns a binding only when all five are found.
 * Otherwise it throws an exception that names the first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.sevenheaven.iosswitch.ShSwitchView;

public final class DialogHeartbeatBellSettingTipsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it for the dialog to display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShSwitchView searchSwitch;

  @NonNull
  public final TileButton tbSubmit;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXdl;

  @NonNull
  public static DialogHeartbeatBellSettingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartbeatBellSettingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_heartbeat_bell_setting_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogHeartbeatBellSettingTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ShSwitchView searchSwitch, @NonNull TileButton tbSubmit, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull TextView tvXdl) {
    this.rootView = rootView;
    this.searchSwitch = searchSwitch;
    this.tbSubmit = tbSubmit;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvXdl = tvXdl;
  }

  @NonNull
  public static DialogHeartbeatBellSettingTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.searchSwitch;
      // findChildViewById returns a generic type, so the assignment casts the result. A view with
      // this id that is not an ShSwitchView throws ClassCastException rather than being reported
      // missing.
      ShSwitchView searchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchSwitch == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      TileButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbSubmit == null) {
        break missingId;
      }

      // The field is tvMsg but its id is tv_msg, so a failure message shows tv_msg and not the
      // field name.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvXdl;
      TextView tvXdl = ViewBindings.findChildViewById(rootView, id);
      if (tvXdl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new DialogHeartbeatBellSettingTipsBinding((LinearLayout) rootView, searchSwitch,
          tbSubmit, tvMsg, tvTitle, tvXdl);
    }
    // id keeps the last id tried. If searchSwitch is found but tbSubmit and tvTitle are both
    // absent, the message names tbSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
