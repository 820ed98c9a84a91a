/*
 * Connects VideoPlayActivity to its layout views. The constructor finds the player view and the
 * save button inside a source view, stores the player in the activity's videoView field, and sends
 * save-button clicks through a debouncing listener to onClickSave. unbind undoes all of this and
 * may run only once.
 */
package com.seltanix.weibu.common.tencent.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View saveFileView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the window's decor view as the search root, so both ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.save_file, "method 'onClickSave'");
    saveFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // The first unbind sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    saveFileView.setOnClickListener(null);
    saveFileView = null;
  }
}
