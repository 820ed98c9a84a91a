/*
 * Binds the dialog_one_click_chat layout to its cancel image, submit TileButton, MyGridView and
 * title text. inflate creates the tree and always routes through bind. bind fetches the four
 * children in declaration order and stops at the first null, turning its id into a resource name
 * for the exception. No field aliases the root; the root is only cast to RelativeLayout at
 * construction.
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
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogOneClickChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final TextView tvTitle;

  private DialogOneClickChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TileButton btnSubmit,
      @NonNull MyGridView myGridView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.myGridView = myGridView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneClickChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneClickChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_one_click_chat, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, and the returned
      // binding's root is the view just added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneClickChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order sets which id is reported: if btnCancel and tvTitle are both absent, the
      // message names btnCancel.
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogOneClickChatBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          myGridView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
