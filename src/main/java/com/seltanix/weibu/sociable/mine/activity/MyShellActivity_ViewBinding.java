/*
 * Connects MyShellActivity to its layout. It fills the three shell-amount TextView fields and
 * sends btnSubmit clicks to clickView through a debouncing listener. unbind clears the fields and
 * the listener and refuses a second call.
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

public class MyShellActivity_ViewBinding implements Unbinder {
  public MyShellActivity target;

  public View viewSubmit;

  @UiThread
  public MyShellActivity_ViewBinding(MyShellActivity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShellActivity_ViewBinding(final MyShellActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, so binding fails instead of leaving a
    // null field.
    target.tvTotalShell = Utils.findRequiredViewAsType(source, R.id.tvTotalShell, "field 'tvTotalShell'", TextView.class);
    target.tvSystemHandsel = Utils.findRequiredViewAsType(source, R.id.tvSystemHandsel, "field 'tvSystemHandsel'", TextView.class);
    target.tvPersonRecharge = Utils.findRequiredViewAsType(source, R.id.tvPersonRecharge, "field 'tvPersonRecharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'clickView'");
    // Held so that unbind can detach the listener later.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields means a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.tvTotalShell = null;
    target.tvSystemHandsel = null;
    target.tvPersonRecharge = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
