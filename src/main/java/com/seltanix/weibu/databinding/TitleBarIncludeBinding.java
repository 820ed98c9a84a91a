/*
 * Wraps the title_bar_include resource. inflate expands it under an optional parent, and bind
 * finds its four required views (two ImageViews and two TextViews) inside a ConstraintLayout root,
 * throwing for the first one missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class TitleBarIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivBack and ivMenu share a type, as do tvMenu and tvTitle, so the order of arguments in bind
   * decides which view each field holds.
   */
  private TitleBarIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull TextView tvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. When attachToParent is true, addView attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBack, ivMenu, tvMenu, tvTitle. The first null breaks out with id still set to
    // that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarIncludeBinding((ConstraintLayout) rootView, ivBack, ivMenu, tvMenu,
          tvTitle);
    }
    // If tvTitle alone is missing, id is R.id.tvTitle here and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
