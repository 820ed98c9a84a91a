/*
 * Binds PhotoFragment's player, image view, ivBf and tvVideoTime fields to their layout views by
 * id, and clears all four in unbind.
 */
package com.seltanix.weibu.sociable.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitWidthImageView;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotoFragment_ViewBinding implements Unbinder {
  public PhotoFragment target;

  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    // The photoView in this layout must be a FitWidthImageView; any other view type under that id
    // makes the lookup throw.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", FitWidthImageView.class);
    target.ivBf = Utils.findRequiredViewAsType(source, R.id.ivBf, "field 'ivBf'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tvVideoTime, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind throws. target is set to null first, so the fragment's fields are cleared
    // only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.photoView = null;
    target.ivBf = null;
    target.tvVideoTime = null;
  }
}
