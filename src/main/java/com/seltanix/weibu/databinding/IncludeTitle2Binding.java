/*
 * Binds the include_title2 layout, a RelativeLayout title bar whose root is also exposed as
 * rlTitle. bind looks up six required children one at a time in a fixed order, storing each id
 * before its lookup. It leaves the labeled block on the first null so the exception can report
 * which view was missing. inflate only creates the tree and optionally attaches it, then always
 * delegates to bind, so both routes apply the same checks.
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

public final class IncludeTitle2Binding implements ViewBinding {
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
  public final TextView tvNetworkTip;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleName;

  private IncludeTitle2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlTitle, @NonNull TileButton tbSava,
      @NonNull TextView tvNetworkTip, @NonNull TextView tvRight, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rlTitle = rlTitle;
    this.tbSava = tbSava;
    this.tvNetworkTip = tvNetworkTip;
    this.tvRight = tvRight;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached afterwards, so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.include_title2, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitle2Binding bind(@NonNull View rootView) {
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

      // rlTitle is the root itself, cast without a lookup; a root of another type throws
      // ClassCastException here, after ivBack and ivRight were already found.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tbSava;
      TileButton tbSava = ViewBindings.findChildViewById(rootView, id);
      if (tbSava == null) {
        break missingId;
      }

      id = R.id.tvNetworkTip;
      TextView tvNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTip == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new IncludeTitle2Binding((RelativeLayout) rootView, ivBack, ivRight, rlTitle, tbSava,
          tvNetworkTip, tvRight, tvTitleName);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
