/*
 * Assigns FirstStartActivity's tvContent and routes clicks on btnSubmit and tvJj to onClickView
 * through debouncing listeners, undoing both on unbind.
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

public class FirstStartActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the field and the clicks; unbind sets it to null so that a second release
   * throws.
   */
  public FirstStartActivity target;

  /**
   * The clickable views are kept here rather than on the activity, so unbind can remove their
   * listeners.
   */
  public View btnSubmitView;

  public View tvJjView;

  @UiThread
  public FirstStartActivity_ViewBinding(FirstStartActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // A missing id throws. The quoted text names the method so the error points at its binding.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    btnSubmitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and doClick forwards the view so
    // onClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJj, "method 'onClickView'");
    tvJjView = view;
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
    FirstStartActivity target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvJjView.setOnClickListener(null);
    tvJjView = null;
  }
}
