/*
 * Binds the image view and the root layout view of ImageViewerActivity, and clears both on unbind.
 * The root is looked up as a plain View, because the activity only uses its background.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.ScaleImageView;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  public ImageViewerActivity target;

  @UiThread
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ScaleImageView.class);
    target.view = Utils.findRequiredView(source, R.id.layout, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.view = null;
  }
}
