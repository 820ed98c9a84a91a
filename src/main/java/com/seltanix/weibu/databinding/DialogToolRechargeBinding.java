/*
 * Binds the dialog_tool_recharge layout to nine typed view references under a RelativeLayout root.
 * Callers either inflate through one of the two inflate methods or pass an already inflated root
 * to bind. bind resolves each child by id in a fixed order and constructs the immutable binding
 * only when every lookup succeeds. The first absent id ends the search and is reported in a
 * NullPointerException, so exactly one missing view is named per failure even if several are
 * absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class DialogToolRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so any other root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  /**
   * Typed only as View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View finishView2;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvDesc;

  /**
   * Held as a CheckBox despite its prefix, so the view with this id must be a CheckBox; another
   * type fails with a ClassCastException in bind.
   */
  @NonNull
  public final CheckBox tvRechargeXy;

  @NonNull
  public final TextView tvShellNumber;

  /**
   * Reached only from bind, which guarantees every argument is non-null, matching the NonNull
   * fields.
   */
  private DialogToolRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull View finishView2, @NonNull ImageView ivPhoto,
      @NonNull MyGridView myGridView, @NonNull RelativeLayout rlContent, @NonNull TextView tvBb,
      @NonNull TextView tvDesc, @NonNull CheckBox tvRechargeXy,
      @NonNull TextView tvShellNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.finishView2 = finishView2;
    this.ivPhoto = ivPhoto;
    this.myGridView = myGridView;
    this.rlContent = rlContent;
    this.tvBb = tvBb;
    this.tvDesc = tvDesc;
    this.tvRechargeXy = tvRechargeXy;
    this.tvShellNumber = tvShellNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToolRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when a parent is given. The parent, if any,
    // only supplies layout params, and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_tool_recharge, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToolRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order from btnSubmit to tvShellNumber. If both finishView2 and
    // tvDesc are absent, the break after finishView2 fires first, so the error names finishView2.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.finishView2;
      View finishView2 = ViewBindings.findChildViewById(rootView, id);
      if (finishView2 == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvBb;
      TextView tvBb = ViewBindings.findChildViewById(rootView, id);
      if (tvBb == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRechargeXy;
      CheckBox tvRechargeXy = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeXy == null) {
        break missingId;
      }

      id = R.id.tvShellNumber;
      TextView tvShellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShellNumber == null) {
        break missingId;
      }

      // At this point all nine locals are non-null; the root cast is the last step that can still
      // fail.
      return new DialogToolRechargeBinding((RelativeLayout) rootView, btnSubmit, finishView2, ivPhoto,
          myGridView, rlContent, tvBb, tvDesc, tvRechargeXy, tvShellNumber);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
