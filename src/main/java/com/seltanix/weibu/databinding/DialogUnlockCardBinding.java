/*
 * Wraps the dialog_unlock_card layout, whose root is a ConstraintLayout, in an object holding
 * seven typed child views. Inflation goes through the layout inflater without attaching; the root
 * is added to a parent only on request and then passed to bind. bind locates each child in order
 * and builds the binding only when all seven are found. Otherwise it stops at the first absent id
 * and throws a NullPointerException carrying that id's resource name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * 解锁卡片确认弹窗
 */
public final class DialogUnlockCardBinding implements ViewBinding {
  /**
   * A ConstraintLayout, unlike the RelativeLayout roots of the other dialogs; bind's cast fails if
   * the layout root changes type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * A second ConstraintLayout nested under the root, found by id like any other child.
   */
  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShell;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor fed only by bind, so every field is non-null once an instance exists.
   */
  private DialogUnlockCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutButtons, @NonNull ConstraintLayout layoutCard,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvShell, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.layoutCard = layoutCard;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvShell = tvShell;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root rather than the parent, which bind
    // requires for its cast.
    View root = inflater.inflate(R.layout.dialog_unlock_card, parent, false);
    // attachToParent true with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is layoutButtons, layoutCard, then the five TextViews. A missing tvConfirm, for
    // example, leaves id set to tvConfirm's id, and tvDesc, tvShell and tvTitle are not searched.
    missingId: {
      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvShell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children were found; the cast assumes the root is a ConstraintLayout.
      return new DialogUnlockCardBinding((ConstraintLayout) rootView, layoutButtons, layoutCard,
          tvCancel, tvConfirm, tvDesc, tvShell, tvTitle);
    }
    // Looks up the name of the id that failed so the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
