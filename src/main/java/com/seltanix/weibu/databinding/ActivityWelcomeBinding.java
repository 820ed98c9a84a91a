/*
 * Binds activity_welcome's views. inflate builds the layout and hands its root to bind, which
 * looks up llContainer and wraps it with the root RelativeLayout. That one lookup throws instead
 * of returning a binding with a null field.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Holds the views of activity_welcome: the splash screen and the container the splash ad is shown
 * in.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still takes the root's layout params from parent, and it
    // returns the root itself rather than parent, which bind needs. addView then attaches it. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id = R.id.llContainer;
    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
    if (llContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a RelativeLayout.
    return new ActivityWelcomeBinding((RelativeLayout) rootView, llContainer);
  }
}
