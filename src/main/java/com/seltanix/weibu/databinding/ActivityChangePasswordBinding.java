/*
 * Binds the activity_change_password layout. The root LinearLayout also serves as
 * changePasswordMainLayout, and three MyEditText fields and a Button are looked up beneath it.
 * inflate feeds the new root to bind. bind returns the binding or throws for the first absent id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Refers to the same object as changePasswordMainLayout; both are set from the one root passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changePasswordMainLayout;

  @NonNull
  public final MyEditText confirmPassword;

  @NonNull
  public final Button confirmRevise;

  @NonNull
  public final MyEditText newPassword;

  @NonNull
  public final MyEditText phoneNumber;

  /**
   * Takes the root twice, once as rootView and once as changePasswordMainLayout.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changePasswordMainLayout, @NonNull MyEditText confirmPassword,
      @NonNull Button confirmRevise, @NonNull MyEditText newPassword,
      @NonNull MyEditText phoneNumber) {
    this.rootView = rootView;
    this.changePasswordMainLayout = changePasswordMainLayout;
    this.confirmPassword = confirmPassword;
    this.confirmRevise = confirmRevise;
    this.newPassword = newPassword;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent calls addView on parent, which therefore
    // must not be null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // There is no lookup here, because the main layout is the root itself and findChildViewById
      // only searches descendants. If the root is not a LinearLayout, the ClassCastException
      // happens here, before any id is checked.
      LinearLayout changePasswordMainLayout = (LinearLayout) rootView;

      // The four lookups run in this order. For example, if newPassword and phoneNumber are both
      // absent, the error reports newPassword.
      id = R.id.confirmPassword;
      MyEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmRevise;
      Button confirmRevise = ViewBindings.findChildViewById(rootView, id);
      if (confirmRevise == null) {
        break missingId;
      }

      id = R.id.newPassword;
      MyEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      MyEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Both the root and changePasswordMainLayout are passed as the same view.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, changePasswordMainLayout,
          confirmPassword, confirmRevise, newPassword, phoneNumber);
    }
    // id holds the last id assigned before the break, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
