/*
 * Fills the activity's refresh layout and recycler view fields by view id, taking them from the
 * activity's decor view or from a given root view, and unbind nulls them again.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioLibraryActivity_ViewBinding implements Unbinder {
  public AudioLibraryActivity target;

  @UiThread
  public AudioLibraryActivity_ViewBinding(AudioLibraryActivity target) {
    // The activity's decor view serves as the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioLibraryActivity_ViewBinding(AudioLibraryActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioLibraryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
