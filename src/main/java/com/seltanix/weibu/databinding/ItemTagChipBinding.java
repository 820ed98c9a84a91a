/*
 * Binds the item_tag_chip layout, whose root is a single TextView with no child views to resolve.
 * inflate builds the view and bind wraps it, so getRoot is the only way to reach the TextView.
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

public final class ItemTagChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTagChipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagChipBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the TextView cast are the only failures; any other
    // root type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTagChipBinding((TextView) rootView);
  }
}
