/*
 * Assigns the four views from the fragment's layout to its fields, looking them up in a given
 * root, and nulls them again in unbind. It attaches no listeners; the fragment wires its own
 * clicks in init.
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

import xyz.doikki.videoplayer.player.VideoView;

public class AiVideoShockMode_ViewBinding implements Unbinder {
  public AiVideoShockMode target;

  @UiThread
  public AiVideoShockMode_ViewBinding(AiVideoShockMode target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiVideoShockMode target = this.target;
    // unbind may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.ivFile = null;
    target.videoView = null;
    target.playBtn = null;
  }
}
