/*
 * Inflates the dialog_sc_video layout and binds its RelativeLayout root plus four required
 * children: btnSubmit, ivSl, tvMsg and tvTitle. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves the children by ID and either returns a complete binding or
 * throws NullPointerException for the first child it cannot find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogScVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivSl;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. bind calls it only after all four
   * lookups have returned non-null views.
   */
  private DialogScVideoBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull ImageView ivSl, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivSl = ivSl;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards, not through the inflater, means root is always the inflated layout
    // itself and never the parent.
    View root = inflater.inflate(R.layout.dialog_sc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Each lookup stores its ID in id before searching, so the throw below can name whichever
      // lookup failed.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivSl;
      ImageView ivSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSl == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogScVideoBinding((RelativeLayout) rootView, btnSubmit, ivSl, tvMsg, tvTitle);
    }
    // If several views are missing, only the earliest in lookup order is reported. For example,
    // with both ivSl and tvTitle absent the message names ivSl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
