/*
 * Binds the dialog_lan_white_tips layout, whose LinearLayout root doubles as lLayoutBg, and one
 * child TextView, tvQd. bind makes a single lookup, so the only ID the missing-view exception can
 * name is tvQd.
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

public final class DialogLanWhiteTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView tvQd;

  private DialogLanWhiteTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView tvQd) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.tvQd = tvQd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanWhiteTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanWhiteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not parent, is returned. addView
    // attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lan_white_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanWhiteTipsBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before tvQd is searched.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tvQd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      return new DialogLanWhiteTipsBinding((LinearLayout) rootView, lLayoutBg, tvQd);
    }
    // Only reached when tvQd is absent, since no other break exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
