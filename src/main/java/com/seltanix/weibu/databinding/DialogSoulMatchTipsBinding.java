/*
 * Wraps the dialog_soul_match_tips layout in an object whose public final fields hold its
 * checkbox, text views, close image and button container. Both inflate methods inflate that layout
 * and end in bind, and a tree that is already inflated can go straight to bind. bind looks up
 * every child by resource id and calls the private constructor only when all ten are present, so a
 * returned object never has a null field. The root must be a LinearLayout because bind casts it to
 * one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogSoulMatchTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbNotShowToday;

  @NonNull
  public final TextView shellBalance;

  @NonNull
  public final TextView shellCost;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vCancel;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final LinearLayout vNoShellBtnContainer;

  @NonNull
  public final TextView vRecharge;

  @NonNull
  public final TextView vUserMyShell;

  private DialogSoulMatchTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbNotShowToday, @NonNull TextView shellBalance,
      @NonNull TextView shellCost, @NonNull TextView tipContent, @NonNull TextView title,
      @NonNull TextView vCancel, @NonNull ImageView vClose,
      @NonNull LinearLayout vNoShellBtnContainer, @NonNull TextView vRecharge,
      @NonNull TextView vUserMyShell) {
    this.rootView = rootView;
    this.cbNotShowToday = cbNotShowToday;
    this.shellBalance = shellBalance;
    this.shellCost = shellCost;
    this.tipContent = tipContent;
    this.title = title;
    this.vCancel = vCancel;
    this.vClose = vClose;
    this.vNoShellBtnContainer = vNoShellBtnContainer;
    this.vRecharge = vRecharge;
    this.vUserMyShell = vUserMyShell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoulMatchTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoulMatchTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the parent only supplies
    // layout parameters here and attaching is done by addView below. With attachToParent true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_soul_match_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoulMatchTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if the checkbox, shellBalance and shellCost are
    // found but tip_content is not, the checks stop with id equal to R.id.tip_content and the
    // later views are never looked up.
    missingId: {
      id = R.id.cb_not_show_today;
      AppCompatCheckBox cbNotShowToday = ViewBindings.findChildViewById(rootView, id);
      if (cbNotShowToday == null) {
        break missingId;
      }

      id = R.id.shellBalance;
      TextView shellBalance = ViewBindings.findChildViewById(rootView, id);
      if (shellBalance == null) {
        break missingId;
      }

      id = R.id.shellCost;
      TextView shellCost = ViewBindings.findChildViewById(rootView, id);
      if (shellCost == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      TextView vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_no_shell_btn_container;
      LinearLayout vNoShellBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (vNoShellBtnContainer == null) {
        break missingId;
      }

      id = R.id.v_recharge;
      TextView vRecharge = ViewBindings.findChildViewById(rootView, id);
      if (vRecharge == null) {
        break missingId;
      }

      id = R.id.v_user_my_shell;
      TextView vUserMyShell = ViewBindings.findChildViewById(rootView, id);
      if (vUserMyShell == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogSoulMatchTipsBinding((LinearLayout) rootView, cbNotShowToday, shellBalance,
          shellCost, tipContent, title, vCancel, vClose, vNoShellBtnContainer, vRecharge,
          vUserMyShell);
    }
    // Converts the numeric id to its full package:id/entry resource name, such as one ending in
    // id/tip_content, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
