/*
 * Binds the lao rules layout, rooted at a LinearLayout, to twelve typed child references: five
 * ImageViews, one nested LinearLayout and six TextViews. inflate creates the view tree and hands
 * it to bind. bind resolves the twelve ids in declaration order and calls the private constructor
 * only when every one of them is present. Any absent view aborts with a NullPointerException
 * naming the first missing id, and the ids after it are not looked up.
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

public final class ActivityLaoRulesBinding implements ViewBinding {
  /**
   * getRoot returns this same object that was handed to bind, not a newly created view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivYq through ivYq5 are each resolved by their own id, and each is non-null once a binding
   * exists because bind refuses to construct it otherwise.
   */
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

  @NonNull
  public final LinearLayout llPlLaoGz;

  @NonNull
  public final TextView tvJl;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvSx;

  @NonNull
  public final TextView tvSxGz;

  @NonNull
  public final TextView tvWsx;

  private ActivityLaoRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYq,
      @NonNull ImageView ivYq2, @NonNull ImageView ivYq3, @NonNull ImageView ivYq4,
      @NonNull ImageView ivYq5, @NonNull LinearLayout llPlLaoGz, @NonNull TextView tvJl,
      @NonNull TextView tvJs, @NonNull TextView tvLine1, @NonNull TextView tvSx,
      @NonNull TextView tvSxGz, @NonNull TextView tvWsx) {
    this.rootView = rootView;
    this.ivYq = ivYq;
    this.ivYq2 = ivYq2;
    this.ivYq3 = ivYq3;
    this.ivYq4 = ivYq4;
    this.ivYq5 = ivYq5;
    this.llPlLaoGz = llPlLaoGz;
    this.tvJl = tvJl;
    this.tvJs = tvJs;
    this.tvLine1 = tvLine1;
    this.tvSx = tvSx;
    this.tvSxGz = tvSxGz;
    this.tvWsx = tvWsx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaoRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaoRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. When attachToParent is true, that
    // root is then added to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lao_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaoRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order. If both tvJs and tvWsx were absent, only tvJs would be
    // reported, because the block is left at the first null.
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

      id = R.id.llPlLaoGz;
      LinearLayout llPlLaoGz = ViewBindings.findChildViewById(rootView, id);
      if (llPlLaoGz == null) {
        break missingId;
      }

      id = R.id.tvJl;
      TextView tvJl = ViewBindings.findChildViewById(rootView, id);
      if (tvJl == null) {
        break missingId;
      }

      id = R.id.tvJs;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvSx;
      TextView tvSx = ViewBindings.findChildViewById(rootView, id);
      if (tvSx == null) {
        break missingId;
      }

      id = R.id.tvSxGz;
      TextView tvSxGz = ViewBindings.findChildViewById(rootView, id);
      if (tvSxGz == null) {
        break missingId;
      }

      id = R.id.tvWsx;
      TextView tvWsx = ViewBindings.findChildViewById(rootView, id);
      if (tvWsx == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout. A different root type fails here
      // with a ClassCastException, but only after all twelve child lookups have succeeded.
      return new ActivityLaoRulesBinding((LinearLayout) rootView, ivYq, ivYq2, ivYq3, ivYq4, ivYq5,
          llPlLaoGz, tvJl, tvJs, tvLine1, tvSx, tvSxGz, tvWsx);
    }
    // Converts the id captured at the break into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
