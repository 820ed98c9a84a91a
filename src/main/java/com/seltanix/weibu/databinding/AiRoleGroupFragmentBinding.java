/*
 * Maps the ai_role_group_fragment layout onto final fields for its ConstraintLayout root and eight
 * child views, among them two ConstraintLayout Groups, a RecyclerView and a ViewPager2. Either
 * inflate overload ends in bind, which resolves the eight IDs in a fixed order. It calls the
 * private constructor only when all are present, so a returned binding never holds a null view.
 * The first absent ID raises a NullPointerException that names it.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;

public final class AiRoleGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so one call
   * can show or hide a set of views together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupSelector;

  @NonNull
  public final TextView roleEmptyDesc;

  @NonNull
  public final ImageView roleEmptyImg;

  /**
   * Only bound here; nothing in this class sets an adapter or layout manager on it or on vp.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView vBottomMask;

  @NonNull
  public final TextView vStartChat;

  @NonNull
  public final ViewPager2 vp;

  private AiRoleGroupFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty,
      @NonNull Group groupSelector, @NonNull TextView roleEmptyDesc, @NonNull ImageView roleEmptyImg,
      @NonNull RecyclerView rv, @NonNull ImageView vBottomMask, @NonNull TextView vStartChat,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.groupSelector = groupSelector;
    this.roleEmptyDesc = roleEmptyDesc;
    this.roleEmptyImg = roleEmptyImg;
    this.rv = rv;
    this.vBottomMask = vBottomMask;
    this.vStartChat = vStartChat;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRoleGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the addView below attaches when asked
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.ai_role_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRoleGroupFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and if several IDs are missing the message names only the first;
    // with both rv and vp absent, for example, it names rv.
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_selector;
      Group groupSelector = ViewBindings.findChildViewById(rootView, id);
      if (groupSelector == null) {
        break missingId;
      }

      id = R.id.role_empty_desc;
      TextView roleEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (roleEmptyDesc == null) {
        break missingId;
      }

      id = R.id.role_empty_img;
      ImageView roleEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (roleEmptyImg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.v_bottom_mask;
      ImageView vBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMask == null) {
        break missingId;
      }

      id = R.id.v_start_chat;
      TextView vStartChat = ViewBindings.findChildViewById(rootView, id);
      if (vStartChat == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all eight lookups, so a root of another type passes
      // every lookup and then throws ClassCastException here.
      return new AiRoleGroupFragmentBinding((ConstraintLayout) rootView, groupEmpty, groupSelector,
          roleEmptyDesc, roleEmptyImg, rv, vBottomMask, vStartChat, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
