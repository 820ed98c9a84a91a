/*
 * Gives typed access to the views of the dialog_bottle_result layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which pass the new root on to bind, or call bind directly on a view already inflated
 * from that layout. bind finds seven child views by id in a fixed order and builds the binding
 * only when it finds every one; otherwise it throws and names the first id it could not find.
 * Beyond these view references the object keeps no state, and getRoot returns the LinearLayout
 * that holds them all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogBottleResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView emptyNum;

  @NonNull
  public final TextView notEmptyNum;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView vConfirm;

  @NonNull
  public final LinearLayout vEmpty;

  @NonNull
  public final LinearLayout vNotEmpty;

  private DialogBottleResultBinding(@NonNull LinearLayout rootView, @NonNull TextView cost,
      @NonNull TextView emptyNum, @NonNull TextView notEmptyNum, @NonNull ImageView vClose,
      @NonNull TextView vConfirm, @NonNull LinearLayout vEmpty, @NonNull LinearLayout vNotEmpty) {
    this.rootView = rootView;
    this.cost = cost;
    this.emptyNum = emptyNum;
    this.notEmptyNum = notEmptyNum;
    this.vClose = vClose;
    this.vConfirm = vConfirm;
    this.vEmpty = vEmpty;
    this.vNotEmpty = vNotEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so
    // adding it to a dialog or view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. parent is still passed so that its layout params apply to the root. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_bottle_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a lookup returns null, the break leaves this
    // block with id still set to the missing view. For example, if cost is found but empty_num is
    // not, the message names empty_num and the views after it are never searched.
    missingId: {
      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.empty_num;
      TextView emptyNum = ViewBindings.findChildViewById(rootView, id);
      if (emptyNum == null) {
        break missingId;
      }

      id = R.id.not_empty_num;
      TextView notEmptyNum = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyNum == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_confirm;
      TextView vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      id = R.id.v_empty;
      LinearLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_not_empty;
      LinearLayout vNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vNotEmpty == null) {
        break missingId;
      }

      return new DialogBottleResultBinding((LinearLayout) rootView, cost, emptyNum, notEmptyNum,
          vClose, vConfirm, vEmpty, vNotEmpty);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
