/*
 * Binds the activity's three view fields from the layout and routes taps on the submit button to
 * onClickView through a debouncing listener; unbind reverses both and may run only once.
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
import com.seltanix.weibu.common.view.AutoIdentifyView;
import com.seltanix.weibu.common.view.TileButton;

public class InputCodeActivity_ViewBinding implements Unbinder {
  public InputCodeActivity target;

  public View btnSubmitView;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.autoIdentifyView = Utils.findRequiredViewAsType(source, R.id.auto_identify, "field 'autoIdentifyView'", AutoIdentifyView.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    // The button is kept in btnSubmitView so unbind can detach its listener after the target's
    // fields are cleared.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoIdentifyView = null;
    target.tvTipMsg = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
