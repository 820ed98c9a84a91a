/*
 * Connects IcFriendProfileActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up three required views, fills the two switch fields and the
 * button field, and gives the follow button, chat record row and report row debouncing listeners
 * that all forward to onClickView. unbind clears those fields and listeners, and it can succeed
 * only once per instance.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.sevenheaven.iosswitch.ShSwitchView;

public class IcFriendProfileActivity_ViewBinding implements Unbinder {
  private IcFriendProfileActivity target;

  private View view7f0a0dea;

  private View view7f0a0bed;

  private View view7f0a0c4d;

  @UiThread
  public IcFriendProfileActivity_ViewBinding(IcFriendProfileActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IcFriendProfileActivity_ViewBinding(final IcFriendProfileActivity target, View source) {
    this.target = target;

    View view;
    target.blacklistSwitch = Utils.findRequiredViewAsType(source, R.id.blacklistSwitch, "field 'blacklistSwitch'", ShSwitchView.class);
    target.topSwitch = Utils.findRequiredViewAsType(source, R.id.topSwitch, "field 'topSwitch'", ShSwitchView.class);
    // tbSubmit is both a field and a click target, so the same view is cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tbSubmit, "field 'tbSubmit' and method 'onClickView'");
    target.tbSubmit = Utils.castView(view, R.id.tbSubmit, "field 'tbSubmit'", TileButton.class);
    view7f0a0dea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChatRecord, "method 'onClickView'");
    view7f0a0bed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReport, "method 'onClickView'");
    view7f0a0c4d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IcFriendProfileActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklistSwitch = null;
    target.topSwitch = null;
    target.tbSubmit = null;

    // The views are kept in fields only so their listeners can be removed here.
    view7f0a0dea.setOnClickListener(null);
    view7f0a0dea = null;
    view7f0a0bed.setOnClickListener(null);
    view7f0a0bed = null;
    view7f0a0c4d.setOnClickListener(null);
    view7f0a0c4d = null;
  }
}
