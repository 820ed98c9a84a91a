/*
 * Binds nickName and friendIcon on InitiateInvitationActivity and sends tvQxCall clicks to
 * cancelHuDong, so the cancel button and the 60-second timeout share one exit path. unbind
 * reverses the binding and may run once.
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

public class InitiateInvitationActivity_ViewBinding implements Unbinder {
  public InitiateInvitationActivity target;

  public View viewTvQxCall;

  @UiThread
  public InitiateInvitationActivity_ViewBinding(InitiateInvitationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateInvitationActivity_ViewBinding(final InitiateInvitationActivity target, View source) {
    this.target = target;

    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.friendIcon = Utils.findRequiredViewAsType(source, R.id.friendIcon, "field 'friendIcon'", ImageView.class);
    // The debounced listener stops quick repeated taps from calling cancelHuDong, and so sending
    // the cancel, twice.
    viewTvQxCall = Utils.findRequiredView(source, R.id.tvQxCall, "method 'cancelHuDong'");
    viewTvQxCall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelHuDong(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateInvitationActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.friendIcon = null;

    viewTvQxCall.setOnClickListener(null);
    viewTvQxCall = null;
  }
}
