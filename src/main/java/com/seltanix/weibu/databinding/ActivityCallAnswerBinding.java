/*
 * Binds the views of the activity_call_answer layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up eight descendants by id in a fixed order. It returns a binding
 * holding all of them, or throws an exception naming the first id it could not find. Every field
 * is final, so an instance never changes after it is built.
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
import com.seltanix.weibu.common.view.FitHeightImageView;

public final class ActivityCallAnswerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to RelativeLayout, so a root of any
   * other class fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FitHeightImageView ivHeadBg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout rlSwitchover;

  @NonNull
  public final TextView tvJsCall;

  @NonNull
  public final TextView tvQxCall;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view passed
   * here is non-null.
   */
  private ActivityCallAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView friendIcon,
      @NonNull ImageView ivBack, @NonNull FitHeightImageView ivHeadBg, @NonNull TextView nickName,
      @NonNull RelativeLayout rlSwitchover, @NonNull TextView tvJsCall, @NonNull TextView tvQxCall,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.friendIcon = friendIcon;
    this.ivBack = ivBack;
    this.ivHeadBg = ivHeadBg;
    this.nickName = nickName;
    this.rlSwitchover = rlSwitchover;
    this.tvJsCall = tvJsCall;
    this.tvQxCall = tvQxCall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: there is no parent to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so bind
    // sees the same root either way. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAnswerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The checks run in this order, so when several views are missing the error names only the
    // first one. For example, with both ivBack and tvTitle absent, only ivBack is reported.
    missingId: {
      id = R.id.friendIcon;
      // findChildViewById searches the descendants of rootView, not rootView itself. A null result
      // means no descendant carries this id.
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      FitHeightImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rlSwitchover;
      RelativeLayout rlSwitchover = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchover == null) {
        break missingId;
      }

      id = R.id.tvJsCall;
      TextView tvJsCall = ViewBindings.findChildViewById(rootView, id);
      if (tvJsCall == null) {
        break missingId;
      }

      id = R.id.tvQxCall;
      TextView tvQxCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQxCall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityCallAnswerBinding((RelativeLayout) rootView, friendIcon, ivBack, ivHeadBg,
          nickName, rlSwitchover, tvJsCall, tvQxCall, tvTitle);
    }
    // id still holds the value assigned just before the failing break, so the message carries that
    // view's resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
