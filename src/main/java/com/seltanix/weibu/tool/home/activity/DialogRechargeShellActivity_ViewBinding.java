/*
 * Connects DialogRechargeShellActivity's view fields and click handler to its layout, and later
 * disconnects them. The constructor looks up each view under a root view and stores it in the
 * activity's fields. It also attaches debouncing listeners to the submit button and finishView2,
 * so taps on either one reach the activity's clickView. Both views are kept here because unbind
 * needs them to detach the listeners after it has nulled the activity's fields.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public class DialogRechargeShellActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null here marks the binding as already
   * released.
   */
  public DialogRechargeShellActivity target;

  public View submitView;

  public View finishView;

  @UiThread
  public DialogRechargeShellActivity_ViewBinding(DialogRechargeShellActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRechargeShellActivity_ViewBinding(final DialogRechargeShellActivity target,
      View source) {
    this.target = target;

    View view;
    // The field tvTotalPearl is filled from the view with id tvShellNumber; a required lookup
    // fails at once if that id is missing or has another type.
    target.tvTotalPearl = Utils.findRequiredViewAsType(source, R.id.tvShellNumber, "field 'tvTotalPearl'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.tvRechargeXy = Utils.findRequiredViewAsType(source, R.id.tvRechargeXy, "field 'tvRechargeXy'", CheckBox.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // btnSubmit is first looked up untyped so the same view can serve both as the typed field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    submitView = view;
    // The debouncing listener lets only one tap of a rapid burst through; clickView receives both
    // views, so v tells which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishView2, "method 'clickView'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRechargeShellActivity target = this.target;
    // A second unbind call fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalPearl = null;
    target.myGridView = null;
    target.tvRechargeXy = null;
    target.ivPhoto = null;
    target.tvDesc = null;
    target.btnSubmit = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that capture the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
