/*
 * Wires MatchActivity's view fields to the layout. The constructor looks up each id in the source
 * view and assigns the result to the target field, and unbind clears all of them.
 * Utils.findRequiredViewAsType throws when a view is absent or has another type, and the field
 * name string is used in that error.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.ScanView;

public class MatchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; null afterwards marks the bindings as released.
   */
  public MatchActivity target;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    this.target = target;

    target.rlPp = Utils.findRequiredViewAsType(source, R.id.rlPp, "field 'rlPp'", RelativeLayout.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scanView, "field 'scanView'", ScanView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", RadiusImageView.class);
    target.rlIv1 = Utils.findRequiredViewAsType(source, R.id.rlIv1, "field 'rlIv1'", RelativeLayout.class);
    target.rlIv2 = Utils.findRequiredViewAsType(source, R.id.rlIv2, "field 'rlIv2'", RelativeLayout.class);
    target.rlIv3 = Utils.findRequiredViewAsType(source, R.id.rlIv3, "field 'rlIv3'", RelativeLayout.class);
    target.rlIv4 = Utils.findRequiredViewAsType(source, R.id.rlIv4, "field 'rlIv4'", RelativeLayout.class);
    target.rlIv5 = Utils.findRequiredViewAsType(source, R.id.rlIv5, "field 'rlIv5'", RelativeLayout.class);
    target.rlIv11 = Utils.findRequiredViewAsType(source, R.id.rlIv11, "field 'rlIv11'", RelativeLayout.class);
    target.rlIv12 = Utils.findRequiredViewAsType(source, R.id.rlIv12, "field 'rlIv12'", RelativeLayout.class);
    target.rlIv13 = Utils.findRequiredViewAsType(source, R.id.rlIv13, "field 'rlIv13'", RelativeLayout.class);
    target.rlIv14 = Utils.findRequiredViewAsType(source, R.id.rlIv14, "field 'rlIv14'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Fields iv2 to iv5 are bound to the ivW2 to ivW5 ids rather than ids matching their own
    // names.
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.ivW2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.ivW3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.ivW4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.ivW5, "field 'iv5'", ImageView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv12, "field 'iv12'", ImageView.class);
    target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv13, "field 'iv13'", ImageView.class);
    target.iv14 = Utils.findRequiredViewAsType(source, R.id.iv14, "field 'iv14'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this single call leaves no link back to
    // the activity.
    this.target = null;

    // Every bound field is nulled, so the activity's view references must not be used after
    // unbind.
    target.rlPp = null;
    target.scanView = null;
    target.imgHead = null;
    target.rlIv1 = null;
    target.rlIv2 = null;
    target.rlIv3 = null;
    target.rlIv4 = null;
    target.rlIv5 = null;
    target.rlIv11 = null;
    target.rlIv12 = null;
    target.rlIv13 = null;
    target.rlIv14 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv11 = null;
    target.iv12 = null;
    target.iv13 = null;
    target.iv14 = null;
    target.ivHead = null;
    target.tvTipMsg = null;
  }
}
