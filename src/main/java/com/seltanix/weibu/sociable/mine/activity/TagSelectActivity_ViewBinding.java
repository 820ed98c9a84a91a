/*
 * Binds TagSelectActivity's four annotated fields to required views by id and clears them in
 * unbind; no listeners are set here, since the activity wires its own in initEvents.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FlowLayout;
import com.seltanix.weibu.common.view.TileButton;

public class TagSelectActivity_ViewBinding implements Unbinder {
  public TagSelectActivity target;

  @UiThread
  public TagSelectActivity_ViewBinding(TagSelectActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagSelectActivity_ViewBinding(TagSelectActivity target, View source) {
    this.target = target;

    target.selectTagFl = Utils.findRequiredViewAsType(source, R.id.flBq, "field 'selectTagFl'", FlowLayout.class);
    target.tvTagCount = Utils.findRequiredViewAsType(source, R.id.tvTagCount, "field 'tvTagCount'", TextView.class);
    target.tagfl = Utils.findRequiredViewAsType(source, R.id.flBq2, "field 'tagfl'", FlowLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", TileButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSelectActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTagFl = null;
    target.tvTagCount = null;
    target.tagfl = null;
    target.btnSave = null;
  }
}
