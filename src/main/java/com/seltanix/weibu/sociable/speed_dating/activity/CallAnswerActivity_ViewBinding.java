/*
 * Connects CallAnswerActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id, writes the four
 * display views into the activity's fields, and sets debounced listeners on the decline and accept
 * buttons, both calling acceptHuDong with the clicked view so it can switch on the id.
 */
package com.seltanix.weibu.sociable.speed_dating.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;

public class CallAnswerActivity_ViewBinding implements Unbinder {
  public CallAnswerActivity target;

  public View cancelCallView;

  public View acceptCallView;

  @UiThread
  public CallAnswerActivity_ViewBinding(CallAnswerActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallAnswerActivity_ViewBinding(final CallAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.ivHeadBg, "field 'ivHeadBg'", FitHeightImageView.class);
    target.friendIcon = Utils.findRequiredViewAsType(source, R.id.friendIcon, "field 'friendIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvQxCall, "method 'acceptHuDong'");
    cancelCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.acceptHuDong(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJsCall, "method 'acceptHuDong'");
    acceptCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.acceptHuDong(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallAnswerActivity target = this.target;
    // A second unbind throws here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.tvTitle = null;
    target.ivHeadBg = null;
    target.friendIcon = null;

    // Listeners are removed so the button views no longer hold references back to the activity.
    cancelCallView.setOnClickListener(null);
    cancelCallView = null;
    acceptCallView.setOnClickListener(null);
    acceptCallView = null;
  }
}
