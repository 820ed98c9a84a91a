/*
 * Binds welcom_kegel_layout, a RelativeLayout root holding a LinearLayout with id to_kegel, into a
 * holder that exposes that child. inflate creates the tree and bind validates it.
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

public final class WelcomKegelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout toKegel;

  @NonNull
  public static WelcomKegelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomKegelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so the binding still wraps
    // the inflated root. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.welcom_kegel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private WelcomKegelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout toKegel) {
    this.rootView = rootView;
    this.toKegel = toKegel;
  }

  @NonNull
  public static WelcomKegelLayoutBinding bind(@NonNull View rootView) {
    // A single required child needs no id variable. A null result throws with the to_kegel
    // resource name.
    LinearLayout toKegel = ViewBindings.findChildViewById(rootView, R.id.to_kegel);
    if (toKegel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.to_kegel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException at this cast.
    return new WelcomKegelLayoutBinding((RelativeLayout) rootView, toKegel);
  }
}
