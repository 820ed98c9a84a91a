/*
 * Connects OnlineServiceActivity to its layout. It fills the tvPhone and tvSmStatus fields and
 * sends clicks on rlSmrz and rlSjrz to clickView through debouncing listeners. unbind clears the
 * fields, detaches both listeners, and throws if called twice.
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

public class OnlineServiceActivity_ViewBinding implements Unbinder {
  public OnlineServiceActivity target;

  public View viewSmrz;

  public View viewSjrz;

  @UiThread
  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
    // Without a root view, lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineServiceActivity_ViewBinding(final OnlineServiceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw on a missing id or a wrong type instead of leaving a field null.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSmStatus = Utils.findRequiredViewAsType(source, R.id.tvSmStatus, "field 'tvSmStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlSmrz, "method 'clickView'");
    // rlSmrz is bound before rlSjrz; the order does not matter because clickView switches on the
    // view id.
    viewSmrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSjrz, "method 'clickView'");
    viewSjrz = view;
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
    OnlineServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.tvPhone = null;
    target.tvSmStatus = null;

    // Detaching both listeners stops clicks from reaching the unbound activity.
    viewSmrz.setOnClickListener(null);
    viewSmrz = null;
    viewSjrz.setOnClickListener(null);
    viewSjrz = null;
  }
}
