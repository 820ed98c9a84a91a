/*
 * Gives typed access to the views of the activity_complete_material layout. inflate creates the
 * tree and passes its root to bind, which resolves twenty-three children by id, from btnSubmit to
 * tvAge, in the order the fields are declared. Only when all of them are found does bind call the
 * private constructor, so every public field is non-null. The first missing id stops bind with a
 * NullPointerException that names that id. The root must be a RelativeLayout and is exposed
 * through getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityCompleteMaterialBinding implements ViewBinding {
  /**
   * The inflated root; it is not one of the looked-up children and is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivAddHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivHead4;

  @NonNull
  public final ImageView ivHeadBg1;

  @NonNull
  public final ImageView ivHeadBg2;

  @NonNull
  public final ImageView ivHeadBg3;

  @NonNull
  public final ImageView ivHeadBg4;

  @NonNull
  public final ImageView ivSuiji;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHead1;

  @NonNull
  public final RelativeLayout rlHead2;

  @NonNull
  public final RelativeLayout rlHead3;

  @NonNull
  public final RelativeLayout rlHead4;

  @NonNull
  public final RelativeLayout rlHeadBg;

  @NonNull
  public final TextView tvAge;

  /**
   * Private and called only from bind, after all twenty-three lookups have returned non-null
   * views. Argument order must match the order bind passes them: many arguments share the
   * ImageView or RelativeLayout type, so a swap would compile without any error.
   */
  private ActivityCompleteMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull EditText etNickName, @NonNull ImageView ivAddHead,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull ImageView ivHead1,
      @NonNull ImageView ivHead2, @NonNull ImageView ivHead3, @NonNull ImageView ivHead4,
      @NonNull ImageView ivHeadBg1, @NonNull ImageView ivHeadBg2, @NonNull ImageView ivHeadBg3,
      @NonNull ImageView ivHeadBg4, @NonNull ImageView ivSuiji, @NonNull ImageView ivWelcomeBg,
      @NonNull RelativeLayout layoutName, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlHead1, @NonNull RelativeLayout rlHead2,
      @NonNull RelativeLayout rlHead3, @NonNull RelativeLayout rlHead4,
      @NonNull RelativeLayout rlHeadBg, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNickName = etNickName;
    this.ivAddHead = ivAddHead;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivHeadBg1 = ivHeadBg1;
    this.ivHeadBg2 = ivHeadBg2;
    this.ivHeadBg3 = ivHeadBg3;
    this.ivHeadBg4 = ivHeadBg4;
    this.ivSuiji = ivSuiji;
    this.ivWelcomeBg = ivWelcomeBg;
    this.layoutName = layoutName;
    this.rlHead = rlHead;
    this.rlHead1 = rlHead1;
    this.rlHead2 = rlHead2;
    this.rlHead3 = rlHead3;
    this.rlHead4 = rlHead4;
    this.rlHeadBg = rlHeadBg;
    this.tvAge = tvAge;
  }

  /**
   * Returns the same RelativeLayout that bind cast; it is attached to a parent or detached
   * depending on how inflate was called.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCompleteMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever the caller asked: the parent is used only to build layout params,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_complete_material, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds all the required ids, whether it came from inflate or was
   * inflated elsewhere; no view is created here.
   */
  @NonNull
  public static ActivityCompleteMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Only a pass in which every lookup is non-null reaches the return at the end of this block; a
    // null jumps to the throw after it.
    missingId: {
      // Traced example: if ivHeadBg3 is absent, the lookups through ivHeadBg2 succeed, id is set
      // to R.id.ivHeadBg3, the null check breaks out, and the message names ivHeadBg3. Nothing
      // after it is looked up.
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Typed as EditText, so a view with this id but of another class fails the generic
      // assignment with a ClassCastException rather than this null check.
      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivAddHead;
      ImageView ivAddHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHead == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead3;
      ImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.ivHead4;
      ImageView ivHead4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead4 == null) {
        break missingId;
      }

      // ivHeadBg1 to ivHeadBg4 and rlHead1 to rlHead4 are each a separate required id; dropping
      // any single one from the layout makes bind fail at that lookup.
      id = R.id.ivHeadBg1;
      ImageView ivHeadBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg1 == null) {
        break missingId;
      }

      id = R.id.ivHeadBg2;
      ImageView ivHeadBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg2 == null) {
        break missingId;
      }

      id = R.id.ivHeadBg3;
      ImageView ivHeadBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg3 == null) {
        break missingId;
      }

      id = R.id.ivHeadBg4;
      ImageView ivHeadBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg4 == null) {
        break missingId;
      }

      id = R.id.ivSuiji;
      ImageView ivSuiji = ViewBindings.findChildViewById(rootView, id);
      if (ivSuiji == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlHead1;
      RelativeLayout rlHead1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead1 == null) {
        break missingId;
      }

      id = R.id.rlHead2;
      RelativeLayout rlHead2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead2 == null) {
        break missingId;
      }

      id = R.id.rlHead3;
      RelativeLayout rlHead3 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead3 == null) {
        break missingId;
      }

      id = R.id.rlHead4;
      RelativeLayout rlHead4 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead4 == null) {
        break missingId;
      }

      id = R.id.rlHeadBg;
      RelativeLayout rlHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadBg == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root that is not a RelativeLayout, but
      // only after all lookups have passed.
      return new ActivityCompleteMaterialBinding((RelativeLayout) rootView, btnSubmit, etNickName,
          ivAddHead, ivBack, ivHead, ivHead1, ivHead2, ivHead3, ivHead4, ivHeadBg1, ivHeadBg2,
          ivHeadBg3, ivHeadBg4, ivSuiji, ivWelcomeBg, layoutName, rlHead, rlHead1, rlHead2, rlHead3,
          rlHead4, rlHeadBg, tvAge);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives this exception rather than any binding, so no partly filled instance
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
