/*
 * Binds the item_user_home layout to typed fields, so adapters or screens reach its views without
 * searching for them each time. Calling inflate creates the tree from R.layout.item_user_home and
 * passes it to bind, and bind may also be called directly on an already inflated tree. bind
 * resolves every required id in a fixed order and constructs the object only if all are present,
 * throwing on the first absent one. The root is a LinearLayout held both privately as rootView and
 * publicly as llItem.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ItemUserHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSmrz;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View lastView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewSx;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSx;

  @NonNull
  public final TextView tvUserInfoDetail;

  /**
   * Invoked only by bind after every view was found, which is why each field can be marked NonNull
   * and final.
   */
  private ItemUserHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSex, @NonNull ImageView ivSmrz, @NonNull ImageView ivVip,
      @NonNull View lastView, @NonNull LinearLayout llItem, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvName, @NonNull TextView tvNewSx, @NonNull TextView tvSign,
      @NonNull TextView tvSx, @NonNull TextView tvUserInfoDetail) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.ivSmrz = ivSmrz;
    this.ivVip = ivVip;
    this.lastView = lastView;
    this.llItem = llItem;
    this.rlUser = rlUser;
    this.tvName = tvName;
    this.tvNewSx = tvNewSx;
    this.tvSign = tvSign;
    this.tvSx = tvSx;
    this.tvUserInfoDetail = tvUserInfoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching; the caller is responsible for adding the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the inflated root rather than the
    // parent; the parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.item_user_home, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the first view not found;
    // if ivHead, ivSex and ivSmrz exist but ivVip does not, the message names R.id.ivVip.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivSmrz;
      ImageView ivSmrz = ViewBindings.findChildViewById(rootView, id);
      if (ivSmrz == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.lastView;
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById only searches its
      // descendants; a root of another type throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rlUser;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewSx;
      TextView tvNewSx = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSx == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSx;
      TextView tvSx = ViewBindings.findChildViewById(rootView, id);
      if (tvSx == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail;
      TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail == null) {
        break missingId;
      }

      return new ItemUserHomeBinding((LinearLayout) rootView, ivHead, ivSex, ivSmrz, ivVip,
          lastView, llItem, rlUser, tvName, tvNewSx, tvSign, tvSx, tvUserInfoDetail);
    }
    // Only reached after a failed lookup; the id is turned into its resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
