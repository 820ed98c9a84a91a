/*
 * Holds typed references to the views of the activity_sx_rules layout: a LinearLayout root and
 * five ImageViews. inflate builds the tree and hands it to bind, which requires all five ids to be
 * present before it constructs the binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivitySxRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYq;

  @NonNull
  public final ImageView ivYq2;

  @NonNull
  public final ImageView ivYq3;

  @NonNull
  public final ImageView ivYq4;

  @NonNull
  public final ImageView ivYq5;

  private ActivitySxRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYq,
      @NonNull ImageView ivYq2, @NonNull ImageView ivYq3, @NonNull ImageView ivYq4,
      @NonNull ImageView ivYq5) {
    this.rootView = rootView;
    this.ivYq = ivYq;
    this.ivYq2 = ivYq2;
    this.ivYq3 = ivYq3;
    this.ivYq4 = ivYq4;
    this.ivYq5 = ivYq5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySxRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySxRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView below only when asked, so bind gets the same
    // root view either way.
    View root = inflater.inflate(R.layout.activity_sx_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySxRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order ivYq, ivYq2, ivYq3, ivYq4, ivYq5. A null result exits this
    // block with id set to the failing one.
    missingId: {
      id = R.id.ivYq;
      ImageView ivYq = ViewBindings.findChildViewById(rootView, id);
      if (ivYq == null) {
        break missingId;
      }

      id = R.id.ivYq2;
      ImageView ivYq2 = ViewBindings.findChildViewById(rootView, id);
      if (ivYq2 == null) {
        break missingId;
      }

      id = R.id.ivYq3;
      ImageView ivYq3 = ViewBindings.findChildViewById(rootView, id);
      if (ivYq3 == null) {
        break missingId;
      }

      id = R.id.ivYq4;
      ImageView ivYq4 = ViewBindings.findChildViewById(rootView, id);
      if (ivYq4 == null) {
        break missingId;
      }

      id = R.id.ivYq5;
      ImageView ivYq5 = ViewBindings.findChildViewById(rootView, id);
      if (ivYq5 == null) {
        break missingId;
      }

      // Reached once the five lookups succeed. The cast fails with ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new ActivitySxRulesBinding((LinearLayout) rootView, ivYq, ivYq2, ivYq3, ivYq4, ivYq5);
    }
    // Example: if ivYq3 is missing, ivYq and ivYq2 are discarded, ivYq4 and ivYq5 are not looked
    // up, and the message names the resource of ivYq3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
