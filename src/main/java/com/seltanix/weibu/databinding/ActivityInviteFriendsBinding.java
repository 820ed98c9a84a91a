/*
 * Holds typed references to the activity_invite_friends layout under a RelativeLayout root: a
 * custom scroll view, a top image, two ImageViews, three TextViews, a grid and a container.
 * Instances come only from bind, which is called directly or through inflate. bind checks the nine
 * children by id in declaration order and throws on the first one absent, so a returned instance
 * never has a null field. Nothing is cached or shared beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.FitImageView;
import com.seltanix.weibu.common.view.MyGridView;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final FitImageView fivTop;

  @NonNull
  public final ImageView ivHdgz;

  @NonNull
  public final ImageView ivLjyq;

  /**
   * Typed as TextView, as is ivShare below; code using either field must treat it as a text view.
   */
  @NonNull
  public final TextView ivMyInvite;

  @NonNull
  public final TextView ivShare;

  /**
   * findChildViewById's generic result is cast to MyGridView on assignment, so a view of another
   * type under this id throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final TextView tvRechargeXy;

  /**
   * Private; argument order must match the call in bind, because several parameters share a type
   * and a swap would compile while binding the wrong views.
   */
  private ActivityInviteFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView cScrollView, @NonNull FitImageView fivTop,
      @NonNull ImageView ivHdgz, @NonNull ImageView ivLjyq, @NonNull TextView ivMyInvite,
      @NonNull TextView ivShare, @NonNull MyGridView myGridView, @NonNull RelativeLayout rlGrid,
      @NonNull TextView tvRechargeXy) {
    this.rootView = rootView;
    this.cScrollView = cScrollView;
    this.fivTop = fivTop;
    this.ivHdgz = ivHdgz;
    this.ivLjyq = ivLjyq;
    this.ivMyInvite = ivMyInvite;
    this.ivShare = ivShare;
    this.myGridView = myGridView;
    this.rlGrid = rlGrid;
    this.tvRechargeXy = tvRechargeXy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind casts to
    // RelativeLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw, with id left at the failing value.
    missingId: {
      id = R.id.cScrollView;
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.fivTop;
      FitImageView fivTop = ViewBindings.findChildViewById(rootView, id);
      if (fivTop == null) {
        break missingId;
      }

      id = R.id.ivHdgz;
      ImageView ivHdgz = ViewBindings.findChildViewById(rootView, id);
      if (ivHdgz == null) {
        break missingId;
      }

      id = R.id.ivLjyq;
      ImageView ivLjyq = ViewBindings.findChildViewById(rootView, id);
      if (ivLjyq == null) {
        break missingId;
      }

      id = R.id.ivMyInvite;
      // This lookup runs only if cScrollView, fivTop, ivHdgz and ivLjyq were all found.
      TextView ivMyInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInvite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.rlGrid;
      RelativeLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      id = R.id.tvRechargeXy;
      TextView tvRechargeXy = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeXy == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivityInviteFriendsBinding((RelativeLayout) rootView, cScrollView, fivTop,
          ivHdgz, ivLjyq, ivMyInvite, ivShare, myGridView, rlGrid, tvRechargeXy);
    }
    // Converts the int id to its full resource name; if rlGrid and tvRechargeXy are both missing,
    // only rlGrid appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
