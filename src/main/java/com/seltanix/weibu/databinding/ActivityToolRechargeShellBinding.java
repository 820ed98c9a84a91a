/*
 * Inflates activity_tool_recharge_shell and collects typed references to its views into one
 * object, including custom TileButton, CustomScrollView and MyGridView instances and a CheckBox.
 * Both inflate overloads end in bind, which resolves each id in a fixed order and builds the
 * object through a private constructor only when all are found. The title bar is handled
 * differently: its view is found like the rest and then wrapped in its own
 * IncludeToolTitleBinding, so this binding nests another.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityToolRechargeShellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final MyGridView myGridView;

  /**
   * Holds the nested binding for the included title bar, not the included view, so its children
   * are reached through that binding rather than through this class.
   */
  @NonNull
  public final IncludeToolTitleBinding titleBar;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCzTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLjzz;

  /**
   * The view under this id must be a CheckBox, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox tvRechargeXy;

  @NonNull
  public final TextView tvTotalPearl;

  private ActivityToolRechargeShellBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull CustomScrollView cScrollView,
      @NonNull ImageView ivPhoto, @NonNull MyGridView myGridView,
      @NonNull IncludeToolTitleBinding titleBar, @NonNull TextView tvBill,
      @NonNull TextView tvCzTip, @NonNull TextView tvDesc, @NonNull TextView tvFeedback,
      @NonNull TextView tvLjzz, @NonNull CheckBox tvRechargeXy, @NonNull TextView tvTotalPearl) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cScrollView = cScrollView;
    this.ivPhoto = ivPhoto;
    this.myGridView = myGridView;
    this.titleBar = titleBar;
    this.tvBill = tvBill;
    this.tvCzTip = tvCzTip;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvLjzz = tvLjzz;
    this.tvRechargeXy = tvRechargeXy;
    this.tvTotalPearl = tvTotalPearl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolRechargeShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolRechargeShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root rather than the parent is passed to bind. A
    // requested attach happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tool_recharge_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout. All twelve lookups must
   * succeed, including the title bar, before the cast in the return is reached.
   */
  @NonNull
  public static ActivityToolRechargeShellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because only the nested binding needs its type; this null check
      // reports titleBar itself as missing.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built straight after the lookup, so anything IncludeToolTitleBinding.bind throws surfaces
      // before the views after titleBar are checked.
      IncludeToolTitleBinding binding_titleBar = IncludeToolTitleBinding.bind(titleBar);

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvCzTip;
      TextView tvCzTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCzTip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLjzz;
      TextView tvLjzz = ViewBindings.findChildViewById(rootView, id);
      if (tvLjzz == null) {
        break missingId;
      }

      id = R.id.tvRechargeXy;
      CheckBox tvRechargeXy = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeXy == null) {
        break missingId;
      }

      id = R.id.tvTotalPearl;
      TextView tvTotalPearl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPearl == null) {
        break missingId;
      }

      return new ActivityToolRechargeShellBinding((RelativeLayout) rootView, btnSubmit, cScrollView,
          ivPhoto, myGridView, binding_titleBar, tvBill, tvCzTip, tvDesc, tvFeedback, tvLjzz,
          tvRechargeXy, tvTotalPearl);
    }
    // A missing submit button, for example, is reported as "com.seltanix.weibu:id/btnSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
