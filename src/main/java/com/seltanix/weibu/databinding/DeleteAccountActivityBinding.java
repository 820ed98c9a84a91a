/*
 * Binds the delete_account_activity layout: a ConstraintLayout root holding a TileButton, a
 * CheckBox, two TextViews and an included title bar. inflate passes the new root to bind, which
 * looks up each child by id and then builds the object through the private constructor. The title
 * bar is not exposed as a plain view. bind wraps it in its own TitleBarIncludeBinding, so callers
 * reach its children through that nested object.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DeleteAccountActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Holds the nested binding made from the included titleBar view, not the view itself.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here, and adding to it is left to the check below.
    // Passing attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.delete_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DeleteAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull CheckBox checkBox,
      @NonNull TitleBarIncludeBinding titleBar, @NonNull TextView tvTips,
      @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static DeleteAccountActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    // Five lookups run in order, and the first one that returns null ends the block with that
    // child's id still stored in id.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because its typed children are reached through the nested
      // binding built next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built right after the null check, before tvTips and tvWarn are looked up. Anything the
      // nested bind throws surfaces ahead of a missing-view error for those two.
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      return new DeleteAccountActivityBinding((ConstraintLayout) rootView, btnSubmit, checkBox,
          binding_titleBar, tvTips, tvWarn);
    }
    // A missing btnSubmit and tvWarn together report only btnSubmit, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
