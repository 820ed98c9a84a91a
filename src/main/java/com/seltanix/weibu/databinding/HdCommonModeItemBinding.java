/*
 * Wraps the hd_common_mode_item layout in a holder with typed references to its RelativeLayout
 * root, an ImageView and a name TextView. Both inflate overloads end in bind, which finds the two
 * children by id and either builds the holder or throws, naming the id it could not find.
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

public final class HdCommonModeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static HdCommonModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdCommonModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root while parent still supplies layout
    // params. Attaching by hand afterwards keeps the returned view the item rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hd_common_mode_item, parent, false);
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

  private HdCommonModeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.tvName = tvName;
  }

  @NonNull
  public static HdCommonModeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that came back null.
    missingId: {
      id = R.id.gifView;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HdCommonModeItemBinding((RelativeLayout) rootView, gifView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
