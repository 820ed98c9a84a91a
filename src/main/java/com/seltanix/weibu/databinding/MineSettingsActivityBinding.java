/*
 * Gives typed access to the views of the mine_settings_activity layout: an ImageButton, an
 * included title bar and ten TextViews under a ConstraintLayout root. inflate builds the layout
 * and hands its root to bind. bind looks up the views in a fixed order, wraps the title bar view
 * in a TitleBarIncludeBinding, and only then calls the private constructor. A missing view ends
 * bind with an exception that names its id, so an instance exists only once all twelve public
 * fields have been found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class MineSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from a generic lookup, so a view under this id that is not an ImageButton fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final ImageButton ibPushStatus;

  /**
   * A nested binding over the included title bar view, not the view itself.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBlacklists;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFqa;

  @NonNull
  public final TextView tvFunctionSetting;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNoticePush;

  @NonNull
  public final TextView tvPermissionSetting;

  private MineSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibPushStatus, @NonNull TitleBarIncludeBinding titleBar,
      @NonNull TextView tvAbout, @NonNull TextView tvBlacklists, @NonNull TextView tvCache,
      @NonNull TextView tvClearCache, @NonNull TextView tvFeedback, @NonNull TextView tvFqa,
      @NonNull TextView tvFunctionSetting, @NonNull TextView tvLogout,
      @NonNull TextView tvNoticePush, @NonNull TextView tvPermissionSetting) {
    this.rootView = rootView;
    this.ibPushStatus = ibPushStatus;
    this.titleBar = titleBar;
    this.tvAbout = tvAbout;
    this.tvBlacklists = tvBlacklists;
    this.tvCache = tvCache;
    this.tvClearCache = tvClearCache;
    this.tvFeedback = tvFeedback;
    this.tvFqa = tvFqa;
    this.tvFunctionSetting = tvFunctionSetting;
    this.tvLogout = tvLogout;
    this.tvNoticePush = tvNoticePush;
    this.tvPermissionSetting = tvPermissionSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static MineSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the check below attaches
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.ibPushStatus;
      ImageButton ibPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (ibPushStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View and passed to TitleBarIncludeBinding.bind, so the nested binding
      // is built from the included view before the remaining TextViews are checked.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      // The ten TextViews follow in a fixed order; if tvCache and tvLogout were both absent, the
      // exception would name tvCache, since bind stops at the first.
      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvBlacklists;
      TextView tvBlacklists = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklists == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFqa;
      TextView tvFqa = ViewBindings.findChildViewById(rootView, id);
      if (tvFqa == null) {
        break missingId;
      }

      id = R.id.tvFunctionSetting;
      TextView tvFunctionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionSetting == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNoticePush;
      TextView tvNoticePush = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePush == null) {
        break missingId;
      }

      id = R.id.tvPermissionSetting;
      TextView tvPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSetting == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new MineSettingsActivityBinding((ConstraintLayout) rootView, ibPushStatus,
          binding_titleBar, tvAbout, tvBlacklists, tvCache, tvClearCache, tvFeedback, tvFqa,
          tvFunctionSetting, tvLogout, tvNoticePush, tvPermissionSetting);
    }
    // getResourceName turns the failing id into a readable package:type/entry name, so an absent
    // tvFqa would show up as an id/tvFqa entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
