/*
 * Binds the my_shell_activity screen, rooted at a ConstraintLayout, to its avatar, two nested
 * ConstraintLayouts, a group of TextViews and an included title bar. inflate creates the tree and
 * passes the root to bind. bind resolves each child by id in order and throws a
 * NullPointerException naming the first id with no view. The title bar is exposed as a nested
 * TitleBarIncludeBinding built from the included layout's root, so callers reach its children
 * through titleBar.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class MyShellActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutShell;

  @NonNull
  public final ConstraintLayout layoutSource;

  /**
   * Nested binding for the included title bar, built by TitleBarIncludeBinding.bind while this
   * class's bind runs.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGoRecharge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvShell;

  /**
   * Private, so a binding exists only after bind has found all twelve children.
   */
  private MyShellActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ConstraintLayout layoutShell, @NonNull ConstraintLayout layoutSource,
      @NonNull TitleBarIncludeBinding titleBar, @NonNull TextView tvFeedback,
      @NonNull TextView tvGift, @NonNull TextView tvGoRecharge, @NonNull TextView tvNickname,
      @NonNull TextView tvPersonal, @NonNull TextView tvPlatform, @NonNull TextView tvRecharge,
      @NonNull TextView tvShell) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutShell = layoutShell;
    this.layoutSource = layoutSource;
    this.titleBar = titleBar;
    this.tvFeedback = tvFeedback;
    this.tvGift = tvGift;
    this.tvGoRecharge = tvGoRecharge;
    this.tvNickname = tvNickname;
    this.tvPersonal = tvPersonal;
    this.tvPlatform = tvPlatform;
    this.tvRecharge = tvRecharge;
    this.tvShell = tvShell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShellActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShellActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the screen's root, which bind casts to
    // ConstraintLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.my_shell_activity, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShellActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutShell;
      ConstraintLayout layoutShell = ViewBindings.findChildViewById(rootView, id);
      if (layoutShell == null) {
        break missingId;
      }

      id = R.id.layoutSource;
      ConstraintLayout layoutSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because only its id is checked here; typed access to its
      // children comes from the nested bind below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a real view. Anything it
      // throws escapes this bind before the remaining TextViews are looked up.
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGoRecharge;
      TextView tvGoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecharge == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPersonal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvShell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new MyShellActivityBinding((ConstraintLayout) rootView, ivAvatar, layoutShell,
          layoutSource, binding_titleBar, tvFeedback, tvGift, tvGoRecharge, tvNickname, tvPersonal,
          tvPlatform, tvRecharge, tvShell);
    }
    // If tvGift is absent, id still holds R.id.tvGift at the break, and the message names
    // id/tvGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
