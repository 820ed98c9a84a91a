/*
 * Connects OldUserLoginActivity to its layout. It fills etAccount and etPwd with MyEditText views
 * and routes clicks on btnSubmit and tvAccountReport to onClickView, each through a debouncing
 * listener. unbind clears both fields and both listeners, and throws if called again.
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

public class OldUserLoginActivity_ViewBinding implements Unbinder {
  public OldUserLoginActivity target;

  public View viewSubmit;

  public View viewAccountReport;

  @UiThread
  public OldUserLoginActivity_ViewBinding(OldUserLoginActivity target) {
    // When no root is given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldUserLoginActivity_ViewBinding(final OldUserLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a MyEditText, so the
    // activity never gets a null field from here.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", MyEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    // Each clickable view is kept in its own field so that unbind can detach its listener.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // view is reused for the second button; both listeners call the same onClickView, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.tvAccountReport, "method 'onClickView'");
    viewAccountReport = view;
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
    OldUserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAccountReport.setOnClickListener(null);
    viewAccountReport = null;
  }
}
