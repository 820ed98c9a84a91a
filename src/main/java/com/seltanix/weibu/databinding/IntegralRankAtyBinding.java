/*
 * Binds the integral_rank_aty layout, whose root is a ConstraintLayout holding a toolbar, text
 * labels, a SmartRefreshLayout and two RecyclerViews. bind resolves thirteen required views one by
 * one, always in the same order. It gives up on the first one it cannot find by throwing with that
 * view's resource name. Unlike the title bindings, no field aliases the root, so the root is
 * reachable only through getRoot. inflate builds the tree and always routes its root through bind,
 * so a layout missing any of the thirteen ids fails at inflation time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IntegralRankAtyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same ConstraintLayout object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rankType;

  @NonNull
  public final TextView rankTypePioneer;

  @NonNull
  public final TextView rankUpdateType;

  @NonNull
  public final TextView rankUpdateTypePioneer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHonor;

  @NonNull
  public final RecyclerView rvPioneer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final TextView vHonor;

  @NonNull
  public final TextView vPioneer;

  @NonNull
  public final ImageView vQuestion;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so no field is null.
   */
  private IntegralRankAtyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rankType,
      @NonNull TextView rankTypePioneer, @NonNull TextView rankUpdateType,
      @NonNull TextView rankUpdateTypePioneer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHonor, @NonNull RecyclerView rvPioneer, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull ImageView vBack, @NonNull TextView vHonor,
      @NonNull TextView vPioneer, @NonNull ImageView vQuestion) {
    this.rootView = rootView;
    this.rankType = rankType;
    this.rankTypePioneer = rankTypePioneer;
    this.rankUpdateType = rankUpdateType;
    this.rankUpdateTypePioneer = rankUpdateTypePioneer;
    this.refreshLayout = refreshLayout;
    this.rvHonor = rvHonor;
    this.rvPioneer = rvPioneer;
    this.title = title;
    this.toolbar = toolbar;
    this.vBack = vBack;
    this.vHonor = vHonor;
    this.vPioneer = vPioneer;
    this.vQuestion = vQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralRankAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralRankAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, the parent's layout parameters are applied
    // to the root without adding it. With a null parent, the root's layout attributes from XML
    // have no parent to build parameters from.
    View root = inflater.inflate(R.layout.integral_rank_aty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralRankAtyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.rank_type;
      TextView rankType = ViewBindings.findChildViewById(rootView, id);
      if (rankType == null) {
        break missingId;
      }

      id = R.id.rank_type_pioneer;
      TextView rankTypePioneer = ViewBindings.findChildViewById(rootView, id);
      if (rankTypePioneer == null) {
        break missingId;
      }

      id = R.id.rank_update_type;
      TextView rankUpdateType = ViewBindings.findChildViewById(rootView, id);
      if (rankUpdateType == null) {
        break missingId;
      }

      id = R.id.rank_update_type_pioneer;
      TextView rankUpdateTypePioneer = ViewBindings.findChildViewById(rootView, id);
      if (rankUpdateTypePioneer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic return type of findChildViewById is inferred from the assignment, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_honor;
      RecyclerView rvHonor = ViewBindings.findChildViewById(rootView, id);
      if (rvHonor == null) {
        break missingId;
      }

      id = R.id.rv_pioneer;
      RecyclerView rvPioneer = ViewBindings.findChildViewById(rootView, id);
      if (rvPioneer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is looked up like any other child, not taken from the root as rlTitle is in the
      // title bindings.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_back;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_honor;
      TextView vHonor = ViewBindings.findChildViewById(rootView, id);
      if (vHonor == null) {
        break missingId;
      }

      id = R.id.v_pioneer;
      TextView vPioneer = ViewBindings.findChildViewById(rootView, id);
      if (vPioneer == null) {
        break missingId;
      }

      id = R.id.v_question;
      ImageView vQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vQuestion == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups, so a missing child is reported
      // before a wrong root type.
      return new IntegralRankAtyBinding((ConstraintLayout) rootView, rankType, rankTypePioneer,
          rankUpdateType, rankUpdateTypePioneer, refreshLayout, rvHonor, rvPioneer, title, toolbar,
          vBack, vHonor, vPioneer, vQuestion);
    }
    // Example: if rank_type through refreshLayout are found but rv_honor is absent, id holds
    // R.id.rv_honor and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
