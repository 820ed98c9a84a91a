/*
 * Binds LaoRulesActivity's five TextViews to views found under a root view and clears them in
 * unbind. The single-argument constructor searches the window's decor view, so the content view
 * must be set first. Each required lookup fails immediately when an id is missing or the view is
 * not a TextView.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class LaoRulesActivity_ViewBinding implements Unbinder {
  public LaoRulesActivity target;

  @UiThread
  public LaoRulesActivity_ViewBinding(LaoRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaoRulesActivity_ViewBinding(LaoRulesActivity target, View source) {
    this.target = target;

    target.tvSxGz = Utils.findRequiredViewAsType(source, R.id.tvSxGz, "field 'tvSxGz'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tvLine1, "field 'tvLine1'", TextView.class);
    target.tvJl = Utils.findRequiredViewAsType(source, R.id.tvJl, "field 'tvJl'", TextView.class);
    target.tvWsx = Utils.findRequiredViewAsType(source, R.id.tvWsx, "field 'tvWsx'", TextView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tvSx, "field 'tvSx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaoRulesActivity target = this.target;
    // Calling unbind twice throws here, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSxGz = null;
    target.tvLine1 = null;
    target.tvJl = null;
    target.tvWsx = null;
    target.tvSx = null;
  }
}
