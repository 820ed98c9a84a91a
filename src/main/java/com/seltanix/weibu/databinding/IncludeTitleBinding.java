/*
 * Binds the include_title layout, with the same view set and checks as the include_title2 binding:
 * a RelativeLayout root, also kept as rlTitle, plus six required children. inflate creates the
 * tree and hands its root to bind. bind resolves the children in declaration order and fails on
 * the first one that is absent. The resulting object holds only final references, set once when
 * bind ran.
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

public final class IncludeTitleBinding implements ViewBinding {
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

  private IncludeTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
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
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for layout parameters only; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Only descendants of rootView are searched; a null result means there is no ivBack under
      // the root.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // No lookup is needed for rlTitle because it is the root; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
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

      return new IncludeTitleBinding((RelativeLayout) rootView, ivBack, ivRight, rlTitle, tbSava,
          tvNetworkTip, tvRight, tvTitleName);
    }
    // Example: if ivBack and ivRight are found but tbSava is not, the break leaves id equal to
    // R.id.tbSava, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
