/*
 * Connects ShakePattern's shakeIcon field to the shake_icon view of the layout, and clears it
 * again on unbind.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

/** @noinspection ALL*/
public class ShakePattern_ViewBinding implements Unbinder {
  public ShakePattern target;

  @UiThread
  public ShakePattern_ViewBinding(ShakePattern target, View source) {
    this.target = target;

    // Throws if the layout has no shake_icon view or if it is not a GifView; the description
    // string names the field in that error.
    target.shakeIcon = Utils.findRequiredViewAsType(source, R.id.shake_icon, "field 'shakeIcon'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakePattern target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakeIcon = null;
  }
}
