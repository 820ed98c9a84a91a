/*
 * Binds the fragment's surface view and save button from the inflated view, and routes debounced
 * clicks on the button to preserveTap; unbind undoes both and may run only once.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MySurfaceView;
import com.seltanix.weibu.common.view.TileButton;

public class DelimitFragment_ViewBinding implements Unbinder {
  public DelimitFragment target;

  public View btnSubmitView;

  @UiThread
  public DelimitFragment_ViewBinding(final DelimitFragment target, View source) {
    this.target = target;

    View view;
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.mGLSurfaceView, "field 'mGLSurfaceView'", MySurfaceView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'preserveTap'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    // The button view is kept here so unbind can remove its click listener after the fragment's
    // field is cleared.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preserveTap(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelimitFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGLSurfaceView = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
