/*
 * Holds typed references to the two text views of the empty_view_include layout, whose root is a
 * ConstraintLayout. Callers can inflate the layout through inflate, which always passes the new
 * root on to bind, or they can hand an already inflated root straight to bind. bind looks up each
 * child by id and throws as soon as one is absent, so a binding it returns has every field set.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class EmptyViewIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvEmpty;

  private EmptyViewIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is left
    // to addView below and happens only when asked, so passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.empty_view_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewIncludeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EmptyViewIncludeBinding((ConstraintLayout) rootView, tvBtn, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
