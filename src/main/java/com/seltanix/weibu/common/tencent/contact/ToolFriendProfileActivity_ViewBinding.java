/*
 * Connects the activity's annotated fields to views in the layout, and sends clicks on four of
 * those views to onClickView. The constructor looks up each view by id. unbind later clears those
 * fields and removes the click listeners.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.sevenheaven.iosswitch.ShSwitchView;

public class ToolFriendProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the "already unbound" marker.
   */
  private ToolFriendProfileActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewTbSubmit;

  private View viewRlAdd;

  private View viewRlReport;

  private View viewRlNickName;

  @UiThread
  public ToolFriendProfileActivity_ViewBinding(ToolFriendProfileActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolFriendProfileActivity_ViewBinding(final ToolFriendProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, so layout and field types must stay in step.
    target.blacklistSwitch = Utils.findRequiredViewAsType(source, R.id.blacklistSwitch, "field 'blacklistSwitch'", ShSwitchView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tbSubmit, "field 'tbSubmit' and method 'onClickView'");
    target.tbSubmit = Utils.castView(view, R.id.tbSubmit, "field 'tbSubmit'", TileButton.class);
    viewTbSubmit = view;
    // A debouncing listener drops repeat taps that arrive before it re-enables, so a double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAdd, "field 'rlAdd' and method 'onClickView'");
    target.rlAdd = Utils.castView(view, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    viewRlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivAddSuo = Utils.findRequiredViewAsType(source, R.id.ivAddSuo, "field 'ivAddSuo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlNickName, "field 'rlNickName' and method 'onClickView'");
    target.rlNickName = Utils.castView(view, R.id.rlNickName, "field 'rlNickName'", RelativeLayout.class);
    viewRlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // rlReport has no field in the activity, so only its view is kept, for clearing its listener
    // later.
    view = Utils.findRequiredView(source, R.id.rlReport, "method 'onClickView'");
    viewRlReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolFriendProfileActivity target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklistSwitch = null;
    target.tvName = null;
    target.tbSubmit = null;
    target.rlAdd = null;
    target.ivAddSuo = null;
    target.rlNickName = null;

    // Removing the listeners stops the views from keeping a reference to the destroyed activity.
    viewTbSubmit.setOnClickListener(null);
    viewTbSubmit = null;
    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
    viewRlNickName.setOnClickListener(null);
    viewRlNickName = null;
    viewRlReport.setOnClickListener(null);
    viewRlReport = null;
  }
}
