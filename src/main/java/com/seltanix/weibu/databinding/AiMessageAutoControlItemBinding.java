/*
 * Maps the ai_message_auto_control_item layout onto final fields: the LinearLayout root, a title
 * and four level TextViews. Either inflate overload ends in bind, which runs five lookups in a
 * fixed order. Only when all are found does bind call the private constructor; the first missing
 * ID aborts with a NullPointerException that names it.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiMessageAutoControlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root in for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vStrongerLevel;

  @NonNull
  public final TextView vStrongestLevel;

  @NonNull
  public final TextView vWeakerLevel;

  @NonNull
  public final TextView vWeakestLevel;

  private AiMessageAutoControlItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView vStrongerLevel,
      @NonNull TextView vStrongestLevel, @NonNull TextView vWeakerLevel,
      @NonNull TextView vWeakestLevel) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.vStrongerLevel = vStrongerLevel;
    this.vStrongestLevel = vStrongestLevel;
    this.vWeakerLevel = vWeakerLevel;
    this.vWeakestLevel = vWeakestLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMessageAutoControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free to be added to
    // any container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMessageAutoControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from it;
    // addView then attaches when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ai_message_auto_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMessageAutoControlItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_stronger_level;
      TextView vStrongerLevel = ViewBindings.findChildViewById(rootView, id);
      if (vStrongerLevel == null) {
        break missingId;
      }

      id = R.id.v_strongest_level;
      TextView vStrongestLevel = ViewBindings.findChildViewById(rootView, id);
      if (vStrongestLevel == null) {
        break missingId;
      }

      id = R.id.v_weaker_level;
      TextView vWeakerLevel = ViewBindings.findChildViewById(rootView, id);
      if (vWeakerLevel == null) {
        break missingId;
      }

      id = R.id.v_weakest_level;
      TextView vWeakestLevel = ViewBindings.findChildViewById(rootView, id);
      if (vWeakestLevel == null) {
        break missingId;
      }

      return new AiMessageAutoControlItemBinding((LinearLayout) rootView, container, title,
          vStrongerLevel, vStrongestLevel, vWeakerLevel, vWeakestLevel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
