/*
 * Binds the call invitation layout to CallInvitationActivity's nickName, tvTitle and friendIcon
 * fields and hooks the tvQxCall and tvJsCall views to click handlers. Both views route to the same
 * target.acceptHuDong, so that method must tell them apart by the View it receives. unbind clears
 * the fields and listeners and may run only once.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class CallInvitationActivity_ViewBinding implements Unbinder {
  public CallInvitationActivity target;

  public View viewTvQxCall;

  public View viewTvJsCall;

  @UiThread
  public CallInvitationActivity_ViewBinding(CallInvitationActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set on the
    // activity, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallInvitationActivity_ViewBinding(final CallInvitationActivity target, View source) {
    this.target = target;

    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.friendIcon = Utils.findRequiredViewAsType(source, R.id.friendIcon, "field 'friendIcon'", ImageView.class);
    // The listener is debounced, so quick repeated taps on one view do not call acceptHuDong
    // twice.
    viewTvQxCall = Utils.findRequiredView(source, R.id.tvQxCall, "method 'acceptHuDong'");
    viewTvQxCall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptHuDong(v);
      }
    });
    viewTvJsCall = Utils.findRequiredView(source, R.id.tvJsCall, "method 'acceptHuDong'");
    viewTvJsCall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptHuDong(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallInvitationActivity target = this.target;
    // The target is cleared before anything else is released, so a second unbind fails here
    // instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.tvTitle = null;
    target.friendIcon = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity before the view
    // references are released.
    viewTvQxCall.setOnClickListener(null);
    viewTvQxCall = null;
    viewTvJsCall.setOnClickListener(null);
    viewTvJsCall = null;
  }
}
