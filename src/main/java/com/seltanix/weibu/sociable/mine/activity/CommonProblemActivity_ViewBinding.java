/*
 * Connects CommonProblemActivity's tvContent field to the TextView with id tvContent, and clears
 * that field again on unbind.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  public CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    // Unbinding is one-shot, and a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
