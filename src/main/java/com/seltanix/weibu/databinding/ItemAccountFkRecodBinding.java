/*
 * Gives typed access to the thirteen child views of the item_account_fk_recod layout, whose root
 * is a LinearLayout. The inflate overloads create the tree and delegate to bind, and bind may also
 * wrap a view inflated elsewhere. bind fetches each child by ID in field order, stops at the first
 * absent one and throws with its resource name. A returned binding therefore always has every
 * field filled. Two grid views, two relative containers and several text and image views are held
 * as final references for the binding's lifetime.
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
import com.seltanix.weibu.common.view.MyGridView;

public final class ItemAccountFkRecodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as plain View, so whatever view carries this ID satisfies the lookup regardless of its
   * class.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivSys;

  /**
   * Typed as MyGridView; the view with ID photoList must be that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MyGridView photoList;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final RelativeLayout rlSys;

  @NonNull
  public final MyGridView sysPhotoList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSysContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Private; each argument has passed a null check in bind.
   */
  private ItemAccountFkRecodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull View ivLine, @NonNull ImageView ivSys, @NonNull MyGridView photoList,
      @NonNull RelativeLayout rlDay, @NonNull RelativeLayout rlSys,
      @NonNull MyGridView sysPhotoList, @NonNull TextView tvContent, @NonNull TextView tvDay,
      @NonNull TextView tvName, @NonNull TextView tvSysContent, @NonNull TextView tvTime,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLine = ivLine;
    this.ivSys = ivSys;
    this.photoList = photoList;
    this.rlDay = rlDay;
    this.rlSys = rlSys;
    this.sysPhotoList = sysPhotoList;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvSysContent = tvSysContent;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountFkRecodBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountFkRecodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's LinearLayout root, not parent, for bind,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_account_fk_recod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountFkRecodBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that view's ID. For example, if ivHead through rlSys
    // resolve but sysPhotoList does not, the message names sysPhotoList.
    int id;
    missingId: {
      id = R.id.ivHead;
      // findChildViewById looks among rootView's descendants, not at rootView itself.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLine;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivSys;
      ImageView ivSys = ViewBindings.findChildViewById(rootView, id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.photoList;
      MyGridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.rlDay;
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rlSys;
      RelativeLayout rlSys = ViewBindings.findChildViewById(rootView, id);
      if (rlSys == null) {
        break missingId;
      }

      id = R.id.sysPhotoList;
      MyGridView sysPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (sysPhotoList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSysContent;
      TextView tvSysContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSysContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; otherwise this cast
      // throws ClassCastException.
      return new ItemAccountFkRecodBinding((LinearLayout) rootView, ivHead, ivLine, ivSys,
          photoList, rlDay, rlSys, sysPhotoList, tvContent, tvDay, tvName, tvSysContent, tvTime,
          tvYear);
    }
    // Reached only through a break; converting the ID to its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
