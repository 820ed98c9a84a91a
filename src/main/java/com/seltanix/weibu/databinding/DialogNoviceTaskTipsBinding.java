/*
 * Binds the dialog_novice_task_tips layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id in a fixed order. bind then either returns
 * a binding holding all of them or throws, naming the first one that is absent. The root is a
 * RelativeLayout that doubles as lLayoutBg, so both fields point at the same object. A binding's
 * fields are final, so after re-inflating, callers must bind again.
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

public final class DialogNoviceTaskTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final ImageView txtTitle;

  private DialogNoviceTaskTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lLayoutBg, @NonNull LinearLayout llContent, @NonNull TextView tvMsg,
      @NonNull TextView tvQd, @NonNull ImageView txtTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.llContent = llContent;
    this.tvMsg = tvMsg;
    this.tvQd = tvQd;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceTaskTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceTaskTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout params and
    // the add happens below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_novice_task_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceTaskTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      id = R.id.llContent;
      // Searches the root's descendants, so an id placed on the root itself would not match here.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvQd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.txt_title;
      ImageView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogNoviceTaskTipsBinding((RelativeLayout) rootView, lLayoutBg, llContent,
          tvMsg, tvQd, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
