/*
 * Turns the dialog_bottle_anti_fraud layout into a typed holder for its root LinearLayout and the
 * v_confirm TextView. Both inflate overloads end in bind, which finds the required child and then
 * calls the private constructor, so a caller receives either a fully populated object or an
 * exception.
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

public final class DialogBottleAntiFraudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vConfirm;

  private DialogBottleAntiFraudBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vConfirm) {
    this.rootView = rootView;
    this.vConfirm = vConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottleAntiFraudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottleAntiFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params and
    // the returned view is the layout's own root; attaching happens next, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottle_anti_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottleAntiFraudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_confirm;
      TextView vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      return new DialogBottleAntiFraudBinding((LinearLayout) rootView, vConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
