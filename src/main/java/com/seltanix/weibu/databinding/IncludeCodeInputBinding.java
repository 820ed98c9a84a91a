/*
 * Wraps the include_code_input layout: a RelativeLayout root holding four EditTexts, identify1 to
 * identify4. bind resolves them in numeric order and builds the holder only when all four are
 * present. Otherwise it throws NullPointerException with the resource name of the first missing
 * one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class IncludeCodeInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText identify1;

  @NonNull
  public final EditText identify2;

  @NonNull
  public final EditText identify3;

  @NonNull
  public final EditText identify4;

  @NonNull
  public static IncludeCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps the returned root as this RelativeLayout; attaching happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.include_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private IncludeCodeInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText identify1,
      @NonNull EditText identify2, @NonNull EditText identify3, @NonNull EditText identify4) {
    this.rootView = rootView;
    this.identify1 = identify1;
    this.identify2 = identify2;
    this.identify3 = identify3;
    this.identify4 = identify4;
  }

  @NonNull
  public static IncludeCodeInputBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: with identify1 and identify2 found and identify3 missing, the
    // break leaves id at R.id.identify3, and identify4 is never checked.
    missingId: {
      id = R.id.identify1;
      EditText identify1 = ViewBindings.findChildViewById(rootView, id);
      if (identify1 == null) {
        break missingId;
      }

      id = R.id.identify2;
      EditText identify2 = ViewBindings.findChildViewById(rootView, id);
      if (identify2 == null) {
        break missingId;
      }

      id = R.id.identify3;
      EditText identify3 = ViewBindings.findChildViewById(rootView, id);
      if (identify3 == null) {
        break missingId;
      }

      id = R.id.identify4;
      EditText identify4 = ViewBindings.findChildViewById(rootView, id);
      if (identify4 == null) {
        break missingId;
      }

      // The four EditTexts share one type, so their order here must match the constructor
      // parameters or the fields would point at the wrong boxes.
      return new IncludeCodeInputBinding((RelativeLayout) rootView, identify1, identify2, identify3,
          identify4);
    }
    // Not reached on success, since the block returns before falling through.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
