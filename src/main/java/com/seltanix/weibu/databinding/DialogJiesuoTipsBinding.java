/*
 * Binds the dialog_jiesuo_tips layout, rooted at a RelativeLayout, to typed fields for a content
 * container, a TileButton and four display views. lLayoutBg is not searched for: it is the root
 * view itself, so it and rootView refer to one object and only six children are looked up by ID.
 * inflate hands the inflated root to bind, which fails with the first missing ID.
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

public final class DialogJiesuoTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root, so changes
   * through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TileButton tbSubmit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView tvQx;

  @NonNull
  public final TextView tvVipPrice;

  private DialogJiesuoTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lLayoutBg, @NonNull RelativeLayout llContent,
      @NonNull TileButton tbSubmit, @NonNull TextView tvCount, @NonNull TextView tvPrice,
      @NonNull ImageView tvQx, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.llContent = llContent;
    this.tbSubmit = tbSubmit;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvQx = tvQx;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiesuoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiesuoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root. Attaching is done by
    // addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_jiesuo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiesuoTipsBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    missingId: {
      // The root is taken as lLayoutBg without a lookup, so this field can never trigger the
      // missing-ID path. A root that is not a RelativeLayout fails here with ClassCastException
      // before any child is checked.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      id = R.id.llContent;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      TileButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbSubmit == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQx;
      // tvQx is bound as an ImageView; the view with this ID must be one, or the assignment throws
      // ClassCastException.
      ImageView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      return new DialogJiesuoTipsBinding((RelativeLayout) rootView, lLayoutBg, llContent, tbSubmit,
          tvCount, tvPrice, tvQx, tvVipPrice);
    }
    // Only reached by a break, with id set to the failing lookup. For example, id is R.id.tbSubmit
    // when llContent exists but tbSubmit does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
