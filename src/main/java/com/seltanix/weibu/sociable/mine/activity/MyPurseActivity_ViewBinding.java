/*
 * Connects MyPurseActivity to its layout. It fills the two pearl TextView fields and routes
 * btnSubmit clicks to clickView through a debouncing listener. unbind undoes both and may be
 * called only once.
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

public class MyPurseActivity_ViewBinding implements Unbinder {
  public MyPurseActivity target;

  public View viewSubmit;

  @UiThread
  public MyPurseActivity_ViewBinding(MyPurseActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurseActivity_ViewBinding(final MyPurseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so a layout without
    // these views cannot bind.
    target.tvTotalPearl = Utils.findRequiredViewAsType(source, R.id.tvTotalPearl, "field 'tvTotalPearl'", TextView.class);
    target.tvWithdrawPearl = Utils.findRequiredViewAsType(source, R.id.tvWithdrawPearl, "field 'tvWithdrawPearl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'clickView'");
    // The button is kept so unbind can remove its listener.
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
    MyPurseActivity target = this.target;
    // A second unbind throws; target is cleared first so that this check catches repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPearl = null;
    target.tvWithdrawPearl = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
