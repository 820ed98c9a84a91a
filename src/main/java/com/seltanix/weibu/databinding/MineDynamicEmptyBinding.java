/*
 * Binds the mine_dynamic_empty layout. inflate builds it, and bind collects the emptyLayout
 * container, the img image and the tvTitle text from under a LinearLayout root. A failed lookup
 * makes bind throw with the missing id's name, so the private constructor only runs once all three
 * views are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class MineDynamicEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  private MineDynamicEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView img, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the check below rather than by the inflater; attachToParent true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.mine_dynamic_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDynamicEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // Lookups search the descendants of rootView by id, so img and tvTitle are found whether or
      // not they sit inside emptyLayout.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MineDynamicEmptyBinding((LinearLayout) rootView, emptyLayout, img, tvTitle);
    }
    // Whichever lookup broke out left its id here, and that id's resource name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
