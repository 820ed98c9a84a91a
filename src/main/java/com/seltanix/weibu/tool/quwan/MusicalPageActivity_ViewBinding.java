/*
 * Connects the music page's tip labels, GIF, app list and listening area to views in its layout,
 * and clears those references on unbind.
 */
package com.seltanix.weibu.tool.quwan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public class MusicalPageActivity_ViewBinding implements Unbinder {
  public MusicalPageActivity target;

  @UiThread
  public MusicalPageActivity_ViewBinding(MusicalPageActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, which holds the
    // whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicalPageActivity_ViewBinding(MusicalPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and uses the field
    // name in that message.
    target.musicListenTip = Utils.findRequiredViewAsType(source, R.id.music_listen_tip, "field 'musicListenTip'", TextView.class);
    target.music_tip = Utils.findRequiredViewAsType(source, R.id.music_tip, "field 'music_tip'", TextView.class);
    target.musicListen = Utils.findRequiredViewAsType(source, R.id.musicListen, "field 'musicListen'", GifView.class);
    target.allAppList = Utils.findRequiredViewAsType(source, R.id.allAppList, "field 'allAppList'", HorizontalListView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.music_listen, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicalPageActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicListenTip = null;
    target.music_tip = null;
    target.musicListen = null;
    target.allAppList = null;
    target.relativeLayout = null;
  }
}
