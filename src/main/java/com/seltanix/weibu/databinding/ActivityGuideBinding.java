/*
 * Binds the three required children of the activity_guide layout, an ImageView, a RecyclerView and
 * a TextView, to final fields. The inflate overloads pass the inflated root to bind, which
 * resolves the IDs in order and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RecyclerView, so the layout entry under this ID must be a RecyclerView or a subclass
   * of it.
   */
  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvGoIn;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView transactionList, @NonNull TextView tvGoIn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.transactionList = transactionList;
    this.tvGoIn = tvGoIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it shapes the root's layout params. Attaching is done by hand
   * afterwards, so attachToParent set to true with a null parent fails on addView.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If ivBack is missing, the block is left at once and transactionList and tvGoIn are never
    // looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.tvGoIn;
      TextView tvGoIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoIn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, ivBack, transactionList, tvGoIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
