/*
 * Inflates or wraps the dialog_jiaoyou_shaixuan layout and holds typed references to its
 * LinearLayout root and eight child views. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order. It either returns a fully populated instance or throws naming the
 * first absent ID. The constructor is private, so every instance comes from bind with no null
 * fields.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogJiaoyouShaixuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuxiao;

  @NonNull
  public final ImageView ivt;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWoman;

  private DialogJiaoyouShaixuanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuxiao, @NonNull ImageView ivt, @NonNull LinearLayout llMan,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llWoman, @NonNull TextView tvMan,
      @NonNull TextView tvOther, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.ivQuxiao = ivQuxiao;
    this.ivt = ivt;
    this.llMan = llMan;
    this.llOther = llOther;
    this.llWoman = llWoman;
    this.tvMan = tvMan;
    this.tvOther = tvOther;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiaoyouShaixuanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached and without parent layout params, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiaoyouShaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with attachToRoot true would return
    // parent instead of the new root. parent still supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_jiaoyou_shaixuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiaoyouShaixuanBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.ivQuxiao;
      // id is reassigned before each lookup, so on a break it holds the ID that failed. The lookup
      // order decides which ID is reported when several are missing.
      ImageView ivQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxiao == null) {
        break missingId;
      }

      id = R.id.ivt;
      ImageView ivt = ViewBindings.findChildViewById(rootView, id);
      if (ivt == null) {
        break missingId;
      }

      id = R.id.llMan;
      LinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llWoman;
      LinearLayout llWoman = ViewBindings.findChildViewById(rootView, id);
      if (llWoman == null) {
        break missingId;
      }

      id = R.id.tvMan;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvWoman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new DialogJiaoyouShaixuanBinding((LinearLayout) rootView, ivQuxiao, ivt, llMan,
          llOther, llWoman, tvMan, tvOther, tvWoman);
    }
    // Reached only through a break. For a layout lacking llMan, getResourceName returns a name
    // ending in id/llMan, and the message is "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
