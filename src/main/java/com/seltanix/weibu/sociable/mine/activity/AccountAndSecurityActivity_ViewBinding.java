/*
 * Connects AccountAndSecurityActivity to its layout. The constructor fills the activity's three
 * TextView fields and gives the delete-account, WeChat and QQ rows click listeners that all call
 * clickItemView. unbind undoes both steps and can run only once per instance.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
  private AccountAndSecurityActivity target;

  private View rlDeleteAccountView;

  private View rlWxView;

  private View rlQQView;

  @UiThread
  public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAndSecurityActivity_ViewBinding(final AccountAndSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is missing or the view is not a
    // TextView.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    // Each row view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rlDeleteAccount, "method 'clickItemView'");
    rlDeleteAccountView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not reach clickItemView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickItemView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWx, "method 'clickItemView'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickItemView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQQ, "method 'clickItemView'");
    rlQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickItemView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAndSecurityActivity target = this.target;
    // target is cleared first, so a second call finds it null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvWx = null;
    target.tvQQ = null;

    // Removing the listeners stops the rows from holding the activity through their callbacks.
    rlDeleteAccountView.setOnClickListener(null);
    rlDeleteAccountView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlQQView.setOnClickListener(null);
    rlQQView = null;
  }
}
