/*
 * Fills UpgradeActivity's view fields by looking up each resource id in a source view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Every lookup is required, so a missing id or a view of the wrong type makes binding fail
 * instead of leaving a null field.
 */
package com.seltanix.weibu;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.common.view.LineBottomProView;

public class UpgradeActivity_ViewBinding implements Unbinder {
  public UpgradeActivity target;

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target, View source) {
    this.target = target;

    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    target.ivImageClipLeft = Utils.findRequiredViewAsType(source, R.id.iv_image_clip_left, "field 'ivImageClipLeft'", LineBottomProView.class);
    target.progressLabel = Utils.findRequiredViewAsType(source, R.id.progress_label, "field 'progressLabel'", TextView.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    // The two close views are bound as plain View, so no type check is made for them.
    target.finishView1 = Utils.findRequiredView(source, R.id.finishView1, "field 'finishView1'");
    target.finishView2 = Utils.findRequiredView(source, R.id.finishView2, "field 'finishView2'");
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvGotoLlq = Utils.findRequiredViewAsType(source, R.id.tvGotoLlq, "field 'tvGotoLlq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target on the first call makes a second unbind throw; nulling each field drops the
    // activity's references to its views.
    UpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateContent = null;
    target.ivImageClipLeft = null;
    target.progressLabel = null;
    target.tvTipMsg = null;
    target.relativeLayout = null;
    target.confirmBtn = null;
    target.finishView1 = null;
    target.finishView2 = null;
    target.tvVersion = null;
    target.tvGotoLlq = null;
  }
}
