/*
 * Collects the views of the fragment_home_ic layout into one object with one typed public field
 * for each of its twenty-nine child views. The two inflate overloads inflate the layout and hand
 * the root to bind; code that already has the tree calls bind directly. bind looks up each child
 * in a fixed order, stops at the first one that is absent and reports it by name. Only bind calls
 * the private constructor, so every field of an instance holds a view that was actually found, and
 * the root must be a RelativeLayout.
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

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.ScanView;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeIcBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RadiusImageView comes from the app's common view package. The assignment in bind casts to it,
   * so the view under imgHead must be that class or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final RadiusImageView imgHead;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv13;

  @NonNull
  public final ImageView iv14;

  @NonNull
  public final ImageView ivSet;

  /**
   * Must be a TextView under this id; the lookup's result is cast to this declared type, not to an
   * image type.
   */
  @NonNull
  public final TextView ivToggle;

  @NonNull
  public final ImageView ivW2;

  @NonNull
  public final ImageView ivW3;

  @NonNull
  public final ImageView ivW4;

  @NonNull
  public final ImageView ivW5;

  @NonNull
  public final ImageView ivYjDzh;

  /**
   * SmartRefreshLayout comes from the scwang refresh library, and the layout has to declare that
   * class under refreshLayout for the cast in bind to pass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlIv1;

  @NonNull
  public final RelativeLayout rlIv11;

  @NonNull
  public final RelativeLayout rlIv12;

  @NonNull
  public final RelativeLayout rlIv13;

  @NonNull
  public final RelativeLayout rlIv14;

  @NonNull
  public final RelativeLayout rlIv2;

  @NonNull
  public final RelativeLayout rlIv3;

  @NonNull
  public final RelativeLayout rlIv4;

  @NonNull
  public final RelativeLayout rlIv5;

  @NonNull
  public final RelativeLayout rlPp;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final TileButton tbNanSubmit;

  @NonNull
  public final TileButton tbSubmit;

  /**
   * bind only finds this RecyclerView. Nothing in this class gives it an adapter or layout
   * manager, so its owner must set them before it can show items.
   */
  @NonNull
  public final RecyclerView transactionList;

  /**
   * Parameters follow the field order, and the call in bind must keep that order. Long runs share
   * a type, such as the ImageViews from iv1 to ivYjDzh and the RelativeLayouts from rlHead to
   * rlPp, so two swapped arguments would still compile but would wire the wrong views to the
   * fields.
   */
  private FragmentHomeIcBinding(@NonNull RelativeLayout rootView, @NonNull RadiusImageView imgHead,
      @NonNull ImageView iv1, @NonNull ImageView iv11, @NonNull ImageView iv12,
      @NonNull ImageView iv13, @NonNull ImageView iv14, @NonNull ImageView ivSet,
      @NonNull TextView ivToggle, @NonNull ImageView ivW2, @NonNull ImageView ivW3,
      @NonNull ImageView ivW4, @NonNull ImageView ivW5, @NonNull ImageView ivYjDzh,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlIv1, @NonNull RelativeLayout rlIv11,
      @NonNull RelativeLayout rlIv12, @NonNull RelativeLayout rlIv13,
      @NonNull RelativeLayout rlIv14, @NonNull RelativeLayout rlIv2,
      @NonNull RelativeLayout rlIv3, @NonNull RelativeLayout rlIv4,
      @NonNull RelativeLayout rlIv5, @NonNull RelativeLayout rlPp, @NonNull ScanView scanView,
      @NonNull TileButton tbNanSubmit, @NonNull TileButton tbSubmit,
      @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.iv13 = iv13;
    this.iv14 = iv14;
    this.ivSet = ivSet;
    this.ivToggle = ivToggle;
    this.ivW2 = ivW2;
    this.ivW3 = ivW3;
    this.ivW4 = ivW4;
    this.ivW5 = ivW5;
    this.ivYjDzh = ivYjDzh;
    this.refreshLayout = refreshLayout;
    this.rlHead = rlHead;
    this.rlIv1 = rlIv1;
    this.rlIv11 = rlIv11;
    this.rlIv12 = rlIv12;
    this.rlIv13 = rlIv13;
    this.rlIv14 = rlIv14;
    this.rlIv2 = rlIv2;
    this.rlIv3 = rlIv3;
    this.rlIv4 = rlIv4;
    this.rlIv5 = rlIv5;
    this.rlPp = rlPp;
    this.scanView = scanView;
    this.tbNanSubmit = tbNanSubmit;
    this.tbSubmit = tbSubmit;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, which overrides the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentHomeIcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params derived from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. With false it returns the new root
    // itself, which bind needs; with true it would return the parent.
    View root = inflater.inflate(R.layout.fragment_home_ic, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers
      // asking to attach must pass a container.
      parent.addView(root);
    }
    // Returns the bound object whether or not it was attached; bind's missing-view exception
    // propagates to the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeIcBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of this labelled block with id set to the view just tried, and
    // the code after the block reports that id. Example: with scanView and tbSubmit both absent,
    // the lookups stop at scanView, so only scanView appears in the message.
    missingId: {
      // findChildViewById searches the subtree below rootView, so views nested inside other bound
      // containers are still found.
      id = R.id.imgHead;
      RadiusImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv12;
      ImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv13;
      ImageView iv13 = ViewBindings.findChildViewById(rootView, id);
      if (iv13 == null) {
        break missingId;
      }

      id = R.id.iv14;
      ImageView iv14 = ViewBindings.findChildViewById(rootView, id);
      if (iv14 == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      TextView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ivW2;
      ImageView ivW2 = ViewBindings.findChildViewById(rootView, id);
      if (ivW2 == null) {
        break missingId;
      }

      id = R.id.ivW3;
      ImageView ivW3 = ViewBindings.findChildViewById(rootView, id);
      if (ivW3 == null) {
        break missingId;
      }

      id = R.id.ivW4;
      ImageView ivW4 = ViewBindings.findChildViewById(rootView, id);
      if (ivW4 == null) {
        break missingId;
      }

      id = R.id.ivW5;
      ImageView ivW5 = ViewBindings.findChildViewById(rootView, id);
      if (ivW5 == null) {
        break missingId;
      }

      id = R.id.ivYjDzh;
      ImageView ivYjDzh = ViewBindings.findChildViewById(rootView, id);
      if (ivYjDzh == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Views placed inside refreshLayout are looked up from rootView as well, because the search
      // covers the whole subtree rather than direct children only.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlIv1;
      RelativeLayout rlIv1 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv1 == null) {
        break missingId;
      }

      id = R.id.rlIv11;
      RelativeLayout rlIv11 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv11 == null) {
        break missingId;
      }

      id = R.id.rlIv12;
      RelativeLayout rlIv12 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv12 == null) {
        break missingId;
      }

      id = R.id.rlIv13;
      RelativeLayout rlIv13 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv13 == null) {
        break missingId;
      }

      id = R.id.rlIv14;
      RelativeLayout rlIv14 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv14 == null) {
        break missingId;
      }

      id = R.id.rlIv2;
      RelativeLayout rlIv2 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv2 == null) {
        break missingId;
      }

      id = R.id.rlIv3;
      RelativeLayout rlIv3 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv3 == null) {
        break missingId;
      }

      id = R.id.rlIv4;
      RelativeLayout rlIv4 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv4 == null) {
        break missingId;
      }

      id = R.id.rlIv5;
      RelativeLayout rlIv5 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv5 == null) {
        break missingId;
      }

      id = R.id.rlPp;
      RelativeLayout rlPp = ViewBindings.findChildViewById(rootView, id);
      if (rlPp == null) {
        break missingId;
      }

      id = R.id.scanView;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tbNanSubmit;
      TileButton tbNanSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbNanSubmit == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      TileButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbSubmit == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's order exactly. The root cast
      // fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentHomeIcBinding((RelativeLayout) rootView, imgHead, iv1, iv11, iv12, iv13,
          iv14, ivSet, ivToggle, ivW2, ivW3, ivW4, ivW5, ivYjDzh, refreshLayout, rlHead, rlIv1,
          rlIv11, rlIv12, rlIv13, rlIv14, rlIv2, rlIv3, rlIv4, rlIv5, rlPp, scanView, tbNanSubmit,
          tbSubmit, transactionList);
    }
    // The id left over from the last lookup is turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and, through them, both inflate overloads; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
