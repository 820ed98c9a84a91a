/*
 * Binds SettingPwdActivity's two MyEditText fields and sends debounced submit clicks to
 * onClickView. unbind nulls the fields, detaches the submit listener, and throws if called twice.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  public SettingPwdActivity target;

  public View viewBtnSubmit;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", MyEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", MyEditText.class);
    // The submit button is not an activity field, so viewBtnSubmit is the only reference unbind
    // can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    viewBtnSubmit = view;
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
    SettingPwdActivity target = this.target;
    // target is read and nulled first, so a repeated unbind throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
