/*
 * Holds typed references to the views of the activity_pay_code layout, so callers can reach them
 * without repeated id lookups. Both inflate methods build the view tree and hand its root to bind.
 * bind looks up every required child by id in a fixed order and only then calls the private
 * constructor. If the layout lacks any of those ids, bind throws rather than return a partly
 * filled binding, so every public field is non-null once an instance exists.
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
import com.seltanix.weibu.common.view.ScaleImageView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityPayCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to RelativeLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnPaySubmit;

  @NonNull
  public final ScaleImageView imageView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvTime;

  private ActivityPayCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnPaySubmit, @NonNull ScaleImageView imageView,
      @NonNull ImageView ivLine, @NonNull RelativeLayout rlContent, @NonNull TextView tvPrice,
      @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPaySubmit = btnPaySubmit;
    this.imageView = imageView;
    this.ivLine = ivLine;
    this.rlContent = rlContent;
    this.tvPrice = tvPrice;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the root's layout_
    // attributes from the XML get no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent to build the root's layout params;
    // attaching, when asked, happens below, which keeps root the layout's own top view rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its resource name is then reported.
    int id;
    // Each lookup stores its id before searching, so a failed lookup leaves id naming that view:
    // if btnPaySubmit and imageView are found but ivLine is not, the break leaves id equal to
    // R.id.ivLine.
    missingId: {
      id = R.id.btnPaySubmit;
      TileButton btnPaySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPaySubmit == null) {
        break missingId;
      }

      id = R.id.imageView;
      ScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvT1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tvT2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityPayCodeBinding((RelativeLayout) rootView, btnPaySubmit, imageView, ivLine,
          rlContent, tvPrice, tvT1, tvT2, tvTime);
    }
    // getResourceName gives the package-qualified name, such as "<package>:id/tvPrice" when
    // tvPrice was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
