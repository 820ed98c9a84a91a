/*
 * Binds the item_user_home_2 layout, giving callers typed fields for its views in place of
 * repeated findViewById calls. inflate creates the view tree from R.layout.item_user_home_2 and
 * then calls bind, while bind can also be applied to a tree that already exists. bind checks each
 * required id in order and builds the object only when all of them are found; otherwise it throws.
 * The LinearLayout root is exposed both through getRoot and as the llItem field.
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

public final class ItemUserHome2Binding implements ViewBinding {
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
   * Declared as plain View, so bind accepts any view type carrying this id.
   */
  @NonNull
  public final View lastView;

  /**
   * Refers to the root view itself, assigned by cast in bind, not to a separate child.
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
   * Called only from bind once every lookup has succeeded, so none of the final fields can be
   * null.
   */
  private ItemUserHome2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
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
  public static ItemUserHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached anywhere, and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; the parent,
    // when given, only supplies LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_user_home_2, parent, false);
    // A true flag requires a non-null parent; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHome2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so when a check fails and the block is left, id names
    // that first missing view; for example, with ivHead present but ivSex absent, the error
    // reports R.id.ivSex.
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

      // Cast instead of looked up, because findChildViewById searches only below the root; a
      // non-LinearLayout root fails here with ClassCastException.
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

      return new ItemUserHome2Binding((LinearLayout) rootView, ivHead, ivSex, ivSmrz, ivVip,
          lastView, llItem, rlUser, tvName, tvNewSx, tvSign, tvSx, tvUserInfoDetail);
    }
    // Reached only through a break; the numeric id becomes its resource name so the thrown message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
