/*
 * Binds the activity_verified layout (a submit button, two MyEditText fields, three TextViews and
 * an included title bar) into final fields of one object. inflate inflates the layout and passes
 * the root to bind. bind finds each child by id, wraps the included title bar in its own
 * IncludeTitle2Binding, and throws naming the first missing id. The root must be a LinearLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final MyEditText etAccount;

  @NonNull
  public final MyEditText etCode;

  /**
   * Holds a nested binding rather than a View, so the title bar's own views are reached through
   * this object.
   */
  @NonNull
  public final IncludeTitle2Binding titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYzm;

  @NonNull
  public final TextView tvZh;

  private ActivityVerifiedBinding(@NonNull LinearLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull MyEditText etAccount, @NonNull MyEditText etCode,
      @NonNull IncludeTitle2Binding titleBar, @NonNull TextView tvTip, @NonNull TextView tvYzm,
      @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.tvYzm = tvYzm;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here and addView below, parent only supplies layout params; with attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAccount;
      MyEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etCode;
      MyEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included layout's root is fetched as a plain View, since its concrete class belongs to
      // the included layout; only its presence is checked here.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tvTip, tvYzm and tvZh are looked up, so any exception from this nested bind
      // surfaces ahead of the later lookups.
      IncludeTitle2Binding binding_titleBar = IncludeTitle2Binding.bind(titleBar);

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvYzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      id = R.id.tvZh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new ActivityVerifiedBinding((LinearLayout) rootView, btnSubmit, etAccount, etCode,
          binding_titleBar, tvTip, tvYzm, tvZh);
    }
    // The message gives the full resource name of the first id whose lookup returned null, in the
    // form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
