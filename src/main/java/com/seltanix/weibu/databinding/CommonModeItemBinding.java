/*
 * Binds the two views of R.layout.common_mode_item, an image view and a text view under a
 * RelativeLayout root, either by inflating the layout or by wrapping an existing tree; both paths
 * resolve the two IDs in bind.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class CommonModeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private CommonModeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; parent only provides
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonModeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gifView;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      // The field tvName is matched by R.id.tv_name, so the layout must keep that underscore ID;
      // renaming it makes bind throw at this check.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CommonModeItemBinding((RelativeLayout) rootView, gifView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
