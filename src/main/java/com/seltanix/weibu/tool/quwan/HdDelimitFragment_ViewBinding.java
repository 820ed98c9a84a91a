/*
 * ButterKnife binding that fills HdDelimitFragment's mGLSurfaceView from the inflated view and
 * clears it again on unbind. Binding fails if that id is missing or holds another type.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.MySurfaceView;

public class HdDelimitFragment_ViewBinding implements Unbinder {
  public HdDelimitFragment target;

  @UiThread
  public HdDelimitFragment_ViewBinding(HdDelimitFragment target, View source) {
    this.target = target;

    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.mGLSurfaceView, "field 'mGLSurfaceView'", MySurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HdDelimitFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGLSurfaceView = null;
  }
}
