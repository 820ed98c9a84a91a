/*
 * Binds the activity_ic_friend_profile layout: two ShSwitchView switches, four RelativeLayout
 * containers and a TileButton, all under a RelativeLayout root. The inflate overloads produce the
 * root and hand it to bind, which requires all seven IDs and throws, naming the first missing one.
 * The fields are final and public, so callers read them directly once the binding exists.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.sevenheaven.iosswitch.ShSwitchView;

public final class ActivityIcFriendProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShSwitchView comes from the imported iosswitch package, and the field type means only that
   * class or a subclass can sit under this ID.
   */
  @NonNull
  public final ShSwitchView blacklistSwitch;

  /**
   * Holds the container itself. blacklistSwitch is bound as a separate field, so each must exist
   * under its own ID.
   */
  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlChatRecord;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TileButton tbSubmit;

  @NonNull
  public final ShSwitchView topSwitch;

  /**
   * Private, so the only caller is bind, which passes the views in this parameter order.
   */
  private ActivityIcFriendProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ShSwitchView blacklistSwitch, @NonNull RelativeLayout rlBlacklist,
      @NonNull RelativeLayout rlChatRecord, @NonNull RelativeLayout rlReport,
      @NonNull RelativeLayout rlTop, @NonNull TileButton tbSubmit, @NonNull ShSwitchView topSwitch) {
    this.rootView = rootView;
    this.blacklistSwitch = blacklistSwitch;
    this.rlBlacklist = rlBlacklist;
    this.rlChatRecord = rlChatRecord;
    this.rlReport = rlReport;
    this.rlTop = rlTop;
    this.tbSubmit = tbSubmit;
    this.topSwitch = topSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true calls addView on parent, so parent must then be non-null. With
   * false, the root is returned unattached.
   */
  @NonNull
  public static ActivityIcFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ic_friend_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIcFriendProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The checks run from blacklistSwitch to topSwitch, so if both tbSubmit and topSwitch are
    // missing, the error names tbSubmit.
    missingId: {
      id = R.id.blacklistSwitch;
      ShSwitchView blacklistSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blacklistSwitch == null) {
        break missingId;
      }

      id = R.id.rlBlacklist;
      RelativeLayout rlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlBlacklist == null) {
        break missingId;
      }

      id = R.id.rlChatRecord;
      RelativeLayout rlChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlChatRecord == null) {
        break missingId;
      }

      id = R.id.rlReport;
      RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      TileButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbSubmit == null) {
        break missingId;
      }

      id = R.id.topSwitch;
      ShSwitchView topSwitch = ViewBindings.findChildViewById(rootView, id);
      if (topSwitch == null) {
        break missingId;
      }

      // The cast means a root of any type other than RelativeLayout throws a ClassCastException
      // here, after every child was found.
      return new ActivityIcFriendProfileBinding((RelativeLayout) rootView, blacklistSwitch,
          rlBlacklist, rlChatRecord, rlReport, rlTop, tbSubmit, topSwitch);
    }
    // id holds the ID whose lookup returned null, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
