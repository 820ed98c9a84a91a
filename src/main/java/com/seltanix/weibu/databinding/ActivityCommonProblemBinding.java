/*
 * Gives typed access to the six views of the activity_common_problem layout. inflate creates the
 * tree and passes its root to bind, which resolves refreshLayout through tvTitle by id in
 * declaration order and builds the binding only if none is missing. Otherwise bind throws a
 * NullPointerException naming the first absent id. The root must be a RelativeLayout and is
 * exposed through getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TileButton signInBtn;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private ActivityCommonProblemBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TileButton signInBtn, @NonNull RecyclerView transactionList,
      @NonNull TextView tvFeedback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.signInBtn = signInBtn;
    this.transactionList = transactionList;
    this.tvFeedback = tvFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params while attaching stays off; the addView below attaches
    // only on request, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from inflate or from a tree inflated elsewhere, as long as it contains all
   * six ids.
   */
  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // id is updated before each lookup. If refreshLayout is found but signInBtn is not, id holds
      // R.id.signInBtn, and that name goes into the message.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      TileButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // The resource id is tv_title; the field name tvTitle is its camel-case form.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is unchecked: a root of any other type throws ClassCastException, but only after
      // all lookups pass.
      return new ActivityCommonProblemBinding((RelativeLayout) rootView, refreshLayout, rlTitle,
          signInBtn, transactionList, tvFeedback, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
