/*
 * Binds the dialog_heartbeat_bell_tips layout to typed fields: two images, a tile button and two
 * text views under a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * checks the five children in order and either returns a binding holding them all or throws an
 * exception naming the first id that has no view.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogHeartbeatBellTipsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it so the caller can place the
   * whole dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TileButton tbSubmit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogHeartbeatBellTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartbeatBellTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it. When attachToParent is true, parent
    // must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.dialog_heartbeat_bell_tips, parent, false);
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

  private DialogHeartbeatBellTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull TileButton tbSubmit,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tbSubmit = tbSubmit;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHeartbeatBellTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The generic lookup casts its result on assignment, so a view with this id of another type
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      TileButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbSubmit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout, even
      // with all five children present.
      return new DialogHeartbeatBellTipsBinding((LinearLayout) rootView, ivClose, ivHead, tbSubmit,
          tvName, tvTitle);
    }
    // Because the checks stop at the first null, a tree lacking ivHead and tvName yields a message
    // naming only ivHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
