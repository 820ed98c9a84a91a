/*
 * Binds the R.layout.transaction_details_item tree, a RelativeLayout holding four text views, to
 * typed fields. inflate builds the tree and calls bind. bind looks up tv_detail, tv_name, tv_time
 * and tv_ye in that order, and either returns a full binding or throws naming the first id it
 * could not find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class TransactionDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYe;

  private TransactionDetailsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvYe) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvYe = tvYe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's layout params while
    // leaving attachment to the caller. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.transaction_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // On a break, id is left at the lookup that failed. If tv_time is missing, tv_detail and
    // tv_name are found, id stays R.id.tv_time, and tv_ye is never looked up.
    missingId: {
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_ye;
      TextView tvYe = ViewBindings.findChildViewById(rootView, id);
      if (tvYe == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails here with a ClassCastException
      // after all four children were found.
      return new TransactionDetailsItemBinding((RelativeLayout) rootView, tvDetail, tvName, tvTime,
          tvYe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
