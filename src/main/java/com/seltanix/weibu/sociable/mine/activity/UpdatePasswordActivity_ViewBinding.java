/*
 * Connects UpdatePasswordActivity's fields to the views in its layout and routes clicks on the
 * code, visibility and submit views to onClickView. The constructor looks up each view by id under
 * a root view. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  public UpdatePasswordActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their click listeners.
   */
  public View viewGetCode;

  public View viewFind;

  public View viewSubmit;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a
    // mismatched layout fails here at bind time.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", MyEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", MyEditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", MyEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", MyEditText.class);
    viewGetCode = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(viewGetCode, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    // The debouncing listener filters repeated rapid clicks before forwarding to onClickView.
    viewGetCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    viewFind = Utils.findRequiredView(source, R.id.ivFind, "field 'ivFind' and method 'onClickView'");
    target.ivFind = Utils.castView(viewFind, R.id.ivFind, "field 'ivFind'", ImageView.class);
    viewFind.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The submit button has no field in the activity; it is looked up only to attach the click
    // handler.
    viewSubmit = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvPhone = null;
    target.ivFind = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
