/*
 * Wraps the little helper layout, whose root is a RelativeLayout, and exposes ibBack, rlTitle,
 * transactionList and tvTitle as non-null fields. Instances come only from inflate or bind. bind
 * checks the four ids in order and throws with the name of the first one that is missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityLittleHelperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only found and stored here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvTitle;

  private ActivityLittleHelperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView transactionList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rlTitle = rlTitle;
    this.transactionList = transactionList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLittleHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLittleHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_little_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLittleHelperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // The layout id is tv_title while the field is tvTitle, so renaming the id in the layout
      // means changing this constant too.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLittleHelperBinding((RelativeLayout) rootView, ibBack, rlTitle,
          transactionList, tvTitle);
    }
    // Builds the error message from the resource name of the id that was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
