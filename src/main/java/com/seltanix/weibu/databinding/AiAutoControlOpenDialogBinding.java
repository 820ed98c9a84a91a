/*
 * Wraps an inflated ai_auto_control_open_dialog layout in an object whose final fields point
 * straight at its child views. Both inflate overloads build the view tree and hand it to bind,
 * which can also be called alone on an existing tree. bind resolves each child id in a fixed order
 * and builds the object only when every one is found, so no instance ever holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiAutoControlOpenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView costTip;

  @NonNull
  public final TextView noFreeTip;

  @NonNull
  public final TextView shell;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout vBuy;

  @NonNull
  public final ImageView vClose;

  private AiAutoControlOpenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView costTip, @NonNull TextView noFreeTip, @NonNull TextView shell,
      @NonNull TextView tip, @NonNull TextView title, @NonNull LinearLayout vBuy,
      @NonNull ImageView vClose) {
    this.rootView = rootView;
    this.costTip = costTip;
    this.noFreeTip = noFreeTip;
    this.shell = shell;
    this.tip = tip;
    this.title = title;
    this.vBuy = vBuy;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAutoControlOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAutoControlOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.ai_auto_control_open_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAutoControlOpenDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so after a break it names the first child not found; e.g. with
    // cost_tip present and no_free_tip absent, the message names no_free_tip.
    missingId: {
      id = R.id.cost_tip;
      TextView costTip = ViewBindings.findChildViewById(rootView, id);
      if (costTip == null) {
        break missingId;
      }

      id = R.id.no_free_tip;
      TextView noFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (noFreeTip == null) {
        break missingId;
      }

      id = R.id.shell;
      TextView shell = ViewBindings.findChildViewById(rootView, id);
      if (shell == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_buy;
      LinearLayout vBuy = ViewBindings.findChildViewById(rootView, id);
      if (vBuy == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new AiAutoControlOpenDialogBinding((ConstraintLayout) rootView, costTip, noFreeTip,
          shell, tip, title, vBuy, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
