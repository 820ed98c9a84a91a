/*
 * Binds the dialog_tc_tips layout: a RelativeLayout root plus two TileButton views, a content
 * RelativeLayout and three text views. Both inflate methods inflate that layout and pass the
 * result to bind. bind looks up every child by id in declaration order and builds the object only
 * when all six exist; otherwise it throws a NullPointerException naming the first absent id.
 * Callers can therefore use each public field without null checks.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogTcTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TileButton tvQx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private DialogTcTipsBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCity, @NonNull TileButton tvQx,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvCity = tvCity;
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
  public static DialogTcTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTcTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, because attaching, when requested, is
    // done by the explicit addView below. A true attachToParent with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.dialog_tc_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTcTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls to the throw. Since id was set
    // just before the failed lookup, it identifies that view. For example, it is R.id.tvQx when
    // btnSubmit, rlContent and tvCity were found but tvQx was not.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      return new DialogTcTipsBinding((RelativeLayout) rootView, btnSubmit, rlContent, tvCity, tvQx,
          tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
