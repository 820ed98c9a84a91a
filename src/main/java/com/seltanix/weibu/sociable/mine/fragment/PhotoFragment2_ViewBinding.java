/*
 * Binds PhotoFragment2's player, zoomable photo view and ivBf fields to their layout views by id,
 * and clears them again in unbind.
 */
package com.seltanix.weibu.sociable.mine.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draggable.library.core.photoview.PhotoView;
import com.seltanix.weibu.R;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotoFragment2_ViewBinding implements Unbinder {
  public PhotoFragment2 target;

  @UiThread
  public PhotoFragment2_ViewBinding(PhotoFragment2 target, View source) {
    this.target = target;

    // The lookup throws when the id is missing from the layout or the view has a different type;
    // the quoted field name appears in that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.ivBf = Utils.findRequiredViewAsType(source, R.id.ivBf, "field 'ivBf'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment2 target = this.target;
    // A second unbind throws. target is cleared before the fields, so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.photoView = null;
    target.ivBf = null;
  }
}
