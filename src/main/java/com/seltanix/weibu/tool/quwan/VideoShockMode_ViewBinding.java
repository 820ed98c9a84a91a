/*
 * ButterKnife view binder for VideoShockMode: the constructor looks up the five bound views by id
 * in the inflated layout and assigns them to the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoShockMode_ViewBinding implements Unbinder {
  public VideoShockMode target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong type; the quoted
   * field name is used in that error message.
   */
  @UiThread
  public VideoShockMode_ViewBinding(VideoShockMode target, View source) {
    this.target = target;

    target.cvp = Utils
        .findRequiredViewAsType(source, R.id.cvp, "field 'cvp'", CustomViewPager.class);
    target.content = Utils
        .findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.ivFile = Utils
        .findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageView.class);
    target.videoView = Utils
        .findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    target.playBtn = Utils
        .findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", Button.class);
  }

  /**
   * Clears the target reference before clearing the view fields, so a second call finds it null
   * and throws "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoShockMode target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cvp = null;
    target.content = null;
    target.ivFile = null;
    target.videoView = null;
    target.playBtn = null;
  }
}
