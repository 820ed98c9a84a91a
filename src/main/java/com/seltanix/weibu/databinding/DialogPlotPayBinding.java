/*
 * Binds the dialog_plot_pay layout to eleven required children under a RelativeLayout root: two
 * TileButtons, two images, two LinearLayouts, the rlContent container and four text views. inflate
 * creates the tree and passes it to bind. bind checks the ids in the order the fields are declared
 * and returns only if all eleven resolve; otherwise it throws with the name of the first missing
 * one. Each field is final and non-null on any returned binding, so callers can use them without
 * null checks.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogPlotPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlotValue;

  /**
   * Typed as TileButton despite its tv prefix, found under the id tvQx.
   */
  @NonNull
  public final TileButton tvQx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameter order must match the call in bind; ivImg and ivImg2 share a type, so swapping them
   * would still compile.
   */
  private DialogPlotPayBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull ImageView ivImg, @NonNull ImageView ivImg2, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutValue, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvName, @NonNull TextView tvPlotValue, @NonNull TileButton tvQx,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivImg = ivImg;
    this.ivImg2 = ivImg2;
    this.layout = layout;
    this.layoutValue = layoutValue;
    this.rlContent = rlContent;
    this.tvName = tvName;
    this.tvPlotValue = tvPlotValue;
    this.tvQx = tvQx;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlotPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlotPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attaching, parent supplies the
    // LayoutParams and must be non-null.
    View root = inflater.inflate(R.layout.dialog_plot_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlotPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eleven lookups run in sequence; each sets id first so that a break carries the id that
      // just failed.
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImg2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      // The field named layout is a LinearLayout child with id layout, distinct from the root.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutValue;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      // rlContent is a descendant RelativeLayout found by id; findChildViewById never matches the
      // root itself.
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlotValue;
      TextView tvPlotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotValue == null) {
        break missingId;
      }

      id = R.id.tvQx;
      TileButton tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast runs only once all eleven children are found.
      return new DialogPlotPayBinding((RelativeLayout) rootView, btnSubmit, ivImg, ivImg2, layout,
          layoutValue, rlContent, tvName, tvPlotValue, tvQx, tvTitle, tvValue);
    }
    // For example, a layout with every child except tvValue reaches here with id equal to
    // R.id.tvValue after ten successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
