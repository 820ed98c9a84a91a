/*
 * Binds the live_floor_barrage_tip_item layout, whose root is itself a TextView. No child lookup
 * is needed, so bind can fail only on a null or non-TextView root.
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

public final class LiveFloorBarrageTipItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLiveChatContent;

  /**
   * Both fields end up holding the same TextView object, because bind passes rootView twice.
   */
  private LiveFloorBarrageTipItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvLiveChatContent) {
    this.rootView = rootView;
    this.tvLiveChatContent = tvLiveChatContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloorBarrageTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloorBarrageTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_floor_barrage_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloorBarrageTipItemBinding bind(@NonNull View rootView) {
    // With no child to find, this null check is the only failure reported by name; the casts below
    // are the other way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new LiveFloorBarrageTipItemBinding((TextView) rootView, textView);
  }
}
