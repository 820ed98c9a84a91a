/*
 * Binds recommend_label_item, whose root is the only view and is a TextView, so the root and
 * tvLabel are one and the same object.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltanix.weibu.R;

public final class RecommendLabelItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private RecommendLabelItemBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLabelItemBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because the casts below would otherwise pass null into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the label. A layout whose top view is not a TextView fails this
    // cast with ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new RecommendLabelItemBinding((TextView) rootView, tvLabel);
  }
}
