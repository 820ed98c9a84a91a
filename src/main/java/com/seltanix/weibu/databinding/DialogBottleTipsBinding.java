/*
 * Binds the ten child views of the dialog_bottle_tips layout, among them a checkbox, several text
 * views, a close image and a LinearLayout container, to final fields on one object. inflate builds
 * the view tree from the layout and hands its root to bind, and bind can also be called alone on a
 * view inflated from that layout. The lookups run in one fixed order and stop at the first
 * failure, which raises a NullPointerException carrying that view's resource name. After it is
 * built, the binding only holds references: the caller reads and changes the views through the
 * public fields and shows the view that getRoot returns.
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

public final class DialogBottleTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to LinearLayout, so inflating any layout whose
   * top element is of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result straight to an AppCompatCheckBox, so the view with id
   * cb_not_show_today must be that class or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbNotShowToday;

  @NonNull
  public final TextView shellCost;

  @NonNull
  public final TextView shellRemain;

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

  private DialogBottleTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbNotShowToday, @NonNull TextView shellCost,
      @NonNull TextView shellRemain, @NonNull TextView tipContent, @NonNull TextView title,
      @NonNull TextView vCancel, @NonNull ImageView vClose,
      @NonNull LinearLayout vNoShellBtnContainer, @NonNull TextView vRecharge,
      @NonNull TextView vUserMyShell) {
    this.rootView = rootView;
    this.cbNotShowToday = cbNotShowToday;
    this.shellCost = shellCost;
    this.shellRemain = shellRemain;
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
  public static DialogBottleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the result is the layout's own root.
    // When attachToParent is true, the view is added to parent afterwards, and parent must then
    // not be null.
    View root = inflater.inflate(R.layout.dialog_bottle_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order from cb_not_show_today to v_user_my_shell, and id is overwritten
    // before each search, so after a break it names the view that was not found. For example, if
    // every view up to title exists but v_cancel does not, the message names v_cancel and v_close
    // onward are never looked up.
    missingId: {
      id = R.id.cb_not_show_today;
      AppCompatCheckBox cbNotShowToday = ViewBindings.findChildViewById(rootView, id);
      if (cbNotShowToday == null) {
        break missingId;
      }

      id = R.id.shell_cost;
      TextView shellCost = ViewBindings.findChildViewById(rootView, id);
      if (shellCost == null) {
        break missingId;
      }

      id = R.id.shell_remain;
      TextView shellRemain = ViewBindings.findChildViewById(rootView, id);
      if (shellRemain == null) {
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

      // Reached only when all ten lookups succeeded, so every field of the new binding is
      // non-null, as its @NonNull annotation states.
      return new DialogBottleTipsBinding((LinearLayout) rootView, cbNotShowToday, shellCost,
          shellRemain, tipContent, title, vCancel, vClose, vNoShellBtnContainer, vRecharge,
          vUserMyShell);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
