/*
 * Binds the include_tool_title layout: a RelativeLayout root, exposed both by getRoot and as
 * rlTitle, plus five required children. Unlike the include_title bindings, it has no network tip
 * view, so bind runs five lookups instead of six. Each lookup records its id first, and the first
 * null result jumps out of the labeled block to throw with that id's resource name.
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

public final class IncludeToolTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TileButton tbSava;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleName;

  private IncludeToolTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlTitle, @NonNull TileButton tbSava,
      @NonNull TextView tvRight, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rlTitle = rlTitle;
    this.tbSava = tbSava;
    this.tvRight = tvRight;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs;
    // attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.include_tool_title, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a null one with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // rlTitle aliases the root; if the root is not a RelativeLayout, this cast throws
      // ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tbSava;
      TileButton tbSava = ViewBindings.findChildViewById(rootView, id);
      if (tbSava == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all five children were found.
      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new IncludeToolTitleBinding((RelativeLayout) rootView, ivBack, ivRight, rlTitle,
          tbSava, tvRight, tvTitleName);
    }
    // Example: if only tvTitleName is missing, the block exits after four successful lookups with
    // id equal to R.id.tvTitleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
