/*
 * Fills the five view fields of a MusicalPattern from a root view by id, and nulls them again on
 * unbind.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public class MusicalPattern_ViewBinding implements Unbinder {
  public MusicalPattern target;

  @UiThread
  public MusicalPattern_ViewBinding(MusicalPattern target, View source) {
    this.target = target;

    target.musicListenTip = Utils.findRequiredViewAsType(source, R.id.music_listen_tip, "field 'musicListenTip'", TextView.class);
    target.musicTip = Utils.findRequiredViewAsType(source, R.id.music_tip, "field 'musicTip'", ImageView.class);
    target.musicListen = Utils.findRequiredViewAsType(source, R.id.musicListen, "field 'musicListen'", GifView.class);
    target.allAppList = Utils.findRequiredViewAsType(source, R.id.allAppList, "field 'allAppList'", HorizontalListView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.music_listen, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicalPattern target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicListenTip = null;
    target.musicTip = null;
    target.musicListen = null;
    target.allAppList = null;
    target.relativeLayout = null;
  }
}
