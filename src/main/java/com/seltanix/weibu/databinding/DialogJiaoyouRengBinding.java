/*
 * Inflates the dialog_jiaoyou_reng layout and holds its LinearLayout root and five views inside it
 * in final fields; one of those views is a MyEditText. Both inflate overloads pass the new root to
 * bind. bind looks up the five ids in order and either builds the binding through the private
 * constructor or throws naming the first absent id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;

public final class DialogJiaoyouRengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuxiao;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvGm;

  /**
   * Named tvMsg but typed MyEditText, and bound to the id tv_msg rather than tvMsg.
   */
  @NonNull
  public final MyEditText tvMsg;

  private DialogJiaoyouRengBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuxiao,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvFind, @NonNull TextView tvGm,
      @NonNull MyEditText tvMsg) {
    this.rootView = rootView;
    this.ivQuxiao = ivQuxiao;
    this.rlContent = rlContent;
    this.tvFind = tvFind;
    this.tvGm = tvGm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiaoyouRengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiaoyouRengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching via addView below keeps root as the layout's
    // root, and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_jiaoyou_reng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiaoyouRengBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so an absent ivQuxiao is the one reported even if later ids are absent too.
      id = R.id.ivQuxiao;
      ImageView ivQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxiao == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvFind;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tvGm;
      TextView tvGm = ViewBindings.findChildViewById(rootView, id);
      if (tvGm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // The result is cast to MyEditText on assignment, so a view under tv_msg of another class
      // throws ClassCastException instead of the missing-view error.
      MyEditText tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new DialogJiaoyouRengBinding((LinearLayout) rootView, ivQuxiao, rlContent, tvFind,
          tvGm, tvMsg);
    }
    // The message names the id in full, e.g. "com.seltanix.weibu:id/tvFind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
