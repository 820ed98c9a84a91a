/*
 * Holds typed references to the seventeen required views of the activity_join_membership layout
 * under its RelativeLayout root. They include an AutoPollRecyclerView, a RecyclerView, a GifView,
 * a TileButton, a custom scroll view, a grid and eleven TextViews. Callers either inflate the
 * layout, which hands its root to bind, or call bind on a root they already hold. bind resolves
 * the children in a fixed order and either returns an instance with every field set or throws,
 * naming the first missing id. Fields are final and the constructor is private, so the bound views
 * cannot change after binding.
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

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.AutoPollRecyclerView;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityJoinMembershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Distinct from recyclerView below; each field is resolved from its own id.
   */
  @NonNull
  public final AutoPollRecyclerView aprv;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CustomScrollView cScrollView;

  /**
   * The view under this id must be a GifView or a subclass, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GifView gifView;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTq;

  @NonNull
  public final TextView tvHymd;

  @NonNull
  public final TextView tvKfjl;

  @NonNull
  public final TextView tvNc;

  @NonNull
  public final TextView tvPlp;

  @NonNull
  public final TextView tvRechargeXy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXdpp;

  @NonNull
  public final TextView tvZstq;

  @NonNull
  public final TextView tvs;

  /**
   * Argument order must match the call in bind; most parameters are TextViews, so swapping two
   * positions would still compile but bind the wrong views.
   */
  private ActivityJoinMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoPollRecyclerView aprv, @NonNull TileButton btnSubmit,
      @NonNull CustomScrollView cScrollView, @NonNull GifView gifView, @NonNull ImageView ivVipBg,
      @NonNull MyGridView myGridView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTq, @NonNull TextView tvHymd, @NonNull TextView tvKfjl,
      @NonNull TextView tvNc, @NonNull TextView tvPlp, @NonNull TextView tvRechargeXy,
      @NonNull TextView tvTime, @NonNull TextView tvXdpp, @NonNull TextView tvZstq,
      @NonNull TextView tvs) {
    this.rootView = rootView;
    this.aprv = aprv;
    this.btnSubmit = btnSubmit;
    this.cScrollView = cScrollView;
    this.gifView = gifView;
    this.ivVipBg = ivVipBg;
    this.myGridView = myGridView;
    this.recyclerView = recyclerView;
    this.rlTq = rlTq;
    this.tvHymd = tvHymd;
    this.tvKfjl = tvKfjl;
    this.tvNc = tvNc;
    this.tvPlp = tvPlp;
    this.tvRechargeXy = tvRechargeXy;
    this.tvTime = tvTime;
    this.tvXdpp = tvXdpp;
    this.tvZstq = tvZstq;
    this.tvs = tvs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, not parent;
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_join_membership, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null from any lookup breaks to the throw below, leaving id set to the id
    // that failed.
    missingId: {
      id = R.id.aprv;
      // findChildViewById searches only below rootView and returns null when the id is absent; the
      // assignment then casts to AutoPollRecyclerView.
      AutoPollRecyclerView aprv = ViewBindings.findChildViewById(rootView, id);
      if (aprv == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cScrollView;
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTq;
      RelativeLayout rlTq = ViewBindings.findChildViewById(rootView, id);
      if (rlTq == null) {
        break missingId;
      }

      id = R.id.tvHymd;
      TextView tvHymd = ViewBindings.findChildViewById(rootView, id);
      if (tvHymd == null) {
        break missingId;
      }

      id = R.id.tvKfjl;
      TextView tvKfjl = ViewBindings.findChildViewById(rootView, id);
      if (tvKfjl == null) {
        break missingId;
      }

      id = R.id.tvNc;
      TextView tvNc = ViewBindings.findChildViewById(rootView, id);
      if (tvNc == null) {
        break missingId;
      }

      id = R.id.tvPlp;
      TextView tvPlp = ViewBindings.findChildViewById(rootView, id);
      if (tvPlp == null) {
        break missingId;
      }

      id = R.id.tvRechargeXy;
      TextView tvRechargeXy = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeXy == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvXdpp;
      TextView tvXdpp = ViewBindings.findChildViewById(rootView, id);
      if (tvXdpp == null) {
        break missingId;
      }

      id = R.id.tvZstq;
      TextView tvZstq = ViewBindings.findChildViewById(rootView, id);
      if (tvZstq == null) {
        break missingId;
      }

      // Last check; reaching the return below means all seventeen views were found.
      id = R.id.tvs;
      TextView tvs = ViewBindings.findChildViewById(rootView, id);
      if (tvs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityJoinMembershipBinding((RelativeLayout) rootView, aprv, btnSubmit,
          cScrollView, gifView, ivVipBg, myGridView, recyclerView, rlTq, tvHymd, tvKfjl, tvNc, tvPlp,
          tvRechargeXy, tvTime, tvXdpp, tvZstq, tvs);
    }
    // Resolves the failing int id to its full resource name; since checks run in order, with tvNc
    // and tvs both missing only tvNc is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout lacking any required view fails before a null field could
    // reach caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
