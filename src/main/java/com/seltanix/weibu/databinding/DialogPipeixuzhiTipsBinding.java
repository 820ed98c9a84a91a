/*
 * Binds the dialog_pipeixuzhi_tips layout to a RelativeLayout root, also exposed as lLayoutBg,
 * plus four children found by id: llContent, tbQd, tvMsg and txtTitle. inflate creates the tree
 * and passes it to bind. bind checks the children in that order and throws on the first one
 * absent, so a returned binding always has every field set.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogPipeixuzhiTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A TileButton, not a plain TextView, found under the id tbQd.
   */
  @NonNull
  public final TileButton tbQd;

  @NonNull
  public final TextView tvMsg;

  /**
   * Held as a TextView and bound from the id txt_title, whose spelling differs from the field's.
   */
  @NonNull
  public final TextView txtTitle;

  private DialogPipeixuzhiTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lLayoutBg, @NonNull LinearLayout llContent, @NonNull TileButton tbQd,
      @NonNull TextView tvMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.llContent = llContent;
    this.tbQd = tbQd;
    this.tvMsg = tvMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPipeixuzhiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPipeixuzhiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the binding always gets the layout root itself, not the parent
    // that inflate returns when attaching.
    View root = inflater.inflate(R.layout.dialog_pipeixuzhi_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPipeixuzhiTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a non-RelativeLayout root throws
      // ClassCastException even if every child exists.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tbQd;
      TileButton tbQd = ViewBindings.findChildViewById(rootView, id);
      if (tbQd == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogPipeixuzhiTipsBinding((RelativeLayout) rootView, lLayoutBg, llContent, tbQd,
          tvMsg, txtTitle);
    }
    // Only a missing child reaches here; since the root is never looked up, its id is never the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
