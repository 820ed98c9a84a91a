/*
 * Binds the dialog_bottle_multi_config layout, a FrameLayout root with thirteen required children
 * including an EditText and an AppCompatCheckBox, to typed public fields. inflate builds the tree
 * and delegates to bind, which resolves each child by id before the private constructor runs, so
 * either every field is set or an exception is thrown.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogBottleMultiConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baseCost;

  @NonNull
  public final TextView bottleNum1;

  @NonNull
  public final TextView bottleNum2;

  @NonNull
  public final TextView bottleNum3;

  /**
   * Typed as AppCompatCheckBox, so the view found under cb_save must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbSave;

  @NonNull
  public final ImageView close;

  /**
   * customNum is the only EditText in this binding; vInputContainer below shares the FrameLayout
   * type with the root but is a separate child found by id.
   */
  @NonNull
  public final EditText customNum;

  @NonNull
  public final TextView customNumTip;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView extraCost;

  @NonNull
  public final ImageView question;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout vInputContainer;

  private DialogBottleMultiConfigBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baseCost, @NonNull TextView bottleNum1, @NonNull TextView bottleNum2,
      @NonNull TextView bottleNum3, @NonNull AppCompatCheckBox cbSave, @NonNull ImageView close,
      @NonNull EditText customNum, @NonNull TextView customNumTip, @NonNull TextView desc,
      @NonNull TextView extraCost, @NonNull ImageView question, @NonNull TextView title,
      @NonNull FrameLayout vInputContainer) {
    this.rootView = rootView;
    this.baseCost = baseCost;
    this.bottleNum1 = bottleNum1;
    this.bottleNum2 = bottleNum2;
    this.bottleNum3 = bottleNum3;
    this.cbSave = cbSave;
    this.close = close;
    this.customNum = customNum;
    this.customNumTip = customNumTip;
    this.desc = desc;
    this.extraCost = extraCost;
    this.question = question;
    this.title = title;
    this.vInputContainer = vInputContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleMultiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams; a
    // later addView then applies the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleMultiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even with a parent; the optional addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottle_multi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleMultiConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, from base_cost to v_input_container, so the break leaves
    // it naming the first child that is absent.
    missingId: {
      id = R.id.base_cost;
      // Lookups cover descendants of rootView only; a view whose id matches but whose class
      // differs fails at this assignment with ClassCastException.
      TextView baseCost = ViewBindings.findChildViewById(rootView, id);
      if (baseCost == null) {
        break missingId;
      }

      id = R.id.bottle_num_1;
      TextView bottleNum1 = ViewBindings.findChildViewById(rootView, id);
      if (bottleNum1 == null) {
        break missingId;
      }

      id = R.id.bottle_num_2;
      TextView bottleNum2 = ViewBindings.findChildViewById(rootView, id);
      if (bottleNum2 == null) {
        break missingId;
      }

      id = R.id.bottle_num_3;
      TextView bottleNum3 = ViewBindings.findChildViewById(rootView, id);
      if (bottleNum3 == null) {
        break missingId;
      }

      id = R.id.cb_save;
      AppCompatCheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.custom_num;
      EditText customNum = ViewBindings.findChildViewById(rootView, id);
      if (customNum == null) {
        break missingId;
      }

      id = R.id.custom_num_tip;
      TextView customNumTip = ViewBindings.findChildViewById(rootView, id);
      if (customNumTip == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.extra_cost;
      TextView extraCost = ViewBindings.findChildViewById(rootView, id);
      if (extraCost == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_input_container;
      FrameLayout vInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (vInputContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast demands a FrameLayout root.
      return new DialogBottleMultiConfigBinding((FrameLayout) rootView, baseCost, bottleNum1,
          bottleNum2, bottleNum3, cbSave, close, customNum, customNumTip, desc, extraCost, question,
          title, vInputContainer);
    }
    // For example, a layout lacking custom_num yields a message ending in :id/custom_num, the
    // package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
