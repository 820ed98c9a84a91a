/*
 * Binds the dialog_jyjq_tips layout. The RelativeLayout root serves as both rootView and
 * lLayoutBg, and four children are found by ID, among them a TileButton and the txtTitle TextView.
 * The inflate overloads lead to bind, which returns a full instance or throws once a child is
 * absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogJyjqTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TileButton tbQd;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtTitle;

  private DialogJyjqTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lLayoutBg, @NonNull LinearLayout llContent,
      @NonNull TileButton tbQd, @NonNull TextView tvMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.llContent = llContent;
    this.tbQd = tbQd;
    this.tvMsg = tvMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJyjqTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJyjqTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root. A given parent only supplies
    // layout params unless attachToParent also adds the view, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_jyjq_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJyjqTipsBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    missingId: {
      // No lookup for lLayoutBg: it is the root itself, so the missing-ID path can never name it.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tbQd;
      TileButton tbQd = ViewBindings.findChildViewById(rootView, id);
      if (tbQd == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The resource ID txt_title differs from the field name txtTitle, while the other three IDs
      // match their fields exactly, so searching the layout for one spelling will not find the
      // other.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogJyjqTipsBinding((RelativeLayout) rootView, lLayoutBg, llContent, tbQd,
          tvMsg, txtTitle);
    }
    // id is the lookup that failed. For example, it is R.id.tvMsg when llContent and tbQd were
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
