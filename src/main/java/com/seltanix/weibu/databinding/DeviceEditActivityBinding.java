/*
 * Gives typed access to the views of device_edit_activity: a name EditText, its container, a
 * counter text and an included title bar. inflate loads the layout and hands its root to bind.
 * bind looks up each id under the root and either builds the binding or throws, naming the first
 * missing id. feedbackMainLayout is the root itself, here typed as a LinearLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DeviceEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Not a child view: bind sets it to the root cast to LinearLayout, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout feedbackMainLayout;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvNameCount;

  private DeviceEditActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull LinearLayout feedbackMainLayout, @NonNull RelativeLayout rlName,
      @NonNull TitleBarIncludeBinding titleBar, @NonNull TextView tvNameCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.feedbackMainLayout = feedbackMainLayout;
    this.rlName = rlName;
    this.titleBar = titleBar;
    this.tvNameCount = tvNameCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens through addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.device_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEditActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report the id that failed.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The cast comes after etName is checked, so a missing etName is reported before a root of
      // the wrong type raises ClassCastException.
      LinearLayout feedbackMainLayout = (LinearLayout) rootView;

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The include is found as a plain View and passed to TitleBarIncludeBinding.bind to get its
      // nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      id = R.id.tvNameCount;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      // Reached only when etName, rlName, titleBar and tvNameCount were all found.
      return new DeviceEditActivityBinding((LinearLayout) rootView, etName, feedbackMainLayout,
          rlName, binding_titleBar, tvNameCount);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
