/*
 * Connects a VoiceChatActivity to its layout: each view is looked up by resource id under a source
 * view and stored in the activity's matching field, and five views get a click listener that calls
 * the activity's viewClick. One viewClick serves all five, so it has only the passed view to tell
 * them apart. The binding keeps references to those five views so that unbind, which may be called
 * once, can remove their listeners after it nulls every field it set on the activity.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class VoiceChatActivity_ViewBinding implements Unbinder {
  public VoiceChatActivity target;

  /**
   * Kept on the binding, not read back from the activity, since unbind nulls the activity's fields
   * before clearing listeners, and tvQxCall has no activity field.
   */
  public View tvMkfCallView;

  public View tvYsqCallView;

  public View ivMoreView;

  public View ivBjView;

  public View tvQxCallView;

  @UiThread
  public VoiceChatActivity_ViewBinding(VoiceChatActivity target) {
    // Uses the window's decor view as the lookup root, which requires setContentView to have run
    // already; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceChatActivity_ViewBinding(final VoiceChatActivity target, View source) {
    // Held until unbind; its being null is how unbind detects a repeated call.
    this.target = target;

    // preview and remoteUserView must both be TextureView instances in the layout, or the typed
    // lookup throws IllegalStateException naming the field.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", TextureView.class);
    target.remoteUserView = Utils.findRequiredViewAsType(source, R.id.remoteUserView, "field 'remoteUserView'", TextureView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    View view;
    // The description names both the field and the method so a missing view reports both uses in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.tvMkfCall, "field 'tvMkfCall' and method 'viewClick'");
    // The same view object becomes the field value and the listener host, so it is found once and
    // then checked against TextView.
    target.tvMkfCall = Utils.castView(view, R.id.tvMkfCall, "field 'tvMkfCall'", TextView.class);
    tvMkfCallView = view;
    // Clicks pass through a debouncing listener that ignores a second click arriving before the
    // first one's re-enable runs on the main thread; the listener holds the final target
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYsqCall, "field 'tvYsqCall' and method 'viewClick'");
    target.tvYsqCall = Utils.castView(view, R.id.tvYsqCall, "field 'tvYsqCall'", TextView.class);
    tvYsqCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    // No type is given for viewZz, so any View with that id is accepted.
    target.viewZz = Utils.findRequiredView(source, R.id.viewZz, "field 'viewZz'");
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'viewClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.llYyy = Utils.findRequiredViewAsType(source, R.id.llYyy, "field 'llYyy'", LinearLayout.class);
    target.shake_icon = Utils.findRequiredViewAsType(source, R.id.shake_icon, "field 'shake_icon'", GifView.class);
    target.friendIcon = Utils.findRequiredViewAsType(source, R.id.friendIcon, "field 'friendIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBj, "field 'ivBj' and method 'viewClick'");
    target.ivBj = Utils.castView(view, R.id.ivBj, "field 'ivBj'", ImageView.class);
    ivBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.rlDf = Utils.findRequiredViewAsType(source, R.id.rlDf, "field 'rlDf'", RelativeLayout.class);
    target.lavDfDh = Utils.findRequiredViewAsType(source, R.id.lavDfDh, "field 'lavDfDh'", SVGAImageView.class);
    target.tvDfBjTime = Utils.findRequiredViewAsType(source, R.id.tvDfBjTime, "field 'tvDfBjTime'", TextView.class);
    target.rivDfHead = Utils.findRequiredViewAsType(source, R.id.rivDfHead, "field 'rivDfHead'", RadiusImageView.class);
    target.tvDfAddTime = Utils.findRequiredViewAsType(source, R.id.tvDfAddTime, "field 'tvDfAddTime'", TextView.class);
    target.rlMine = Utils.findRequiredViewAsType(source, R.id.rlMine, "field 'rlMine'", RelativeLayout.class);
    target.lavMineDh = Utils.findRequiredViewAsType(source, R.id.lavMineDh, "field 'lavMineDh'", SVGAImageView.class);
    target.tvMineBjTime = Utils.findRequiredViewAsType(source, R.id.tvMineBjTime, "field 'tvMineBjTime'", TextView.class);
    target.rivMineHead = Utils.findRequiredViewAsType(source, R.id.rivMineHead, "field 'rivMineHead'", RadiusImageView.class);
    target.tvMineAddTime = Utils.findRequiredViewAsType(source, R.id.tvMineAddTime, "field 'tvMineAddTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // Only a click binding is made for tvQxCall; no field on the activity receives it, so unbind
    // has no field to null for it.
    view = Utils.findRequiredView(source, R.id.tvQxCall, "method 'viewClick'");
    tvQxCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * CallSuper obliges any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    VoiceChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing anything means a second unbind throws instead of
    // repeating the work.
    this.target = null;

    // Every one of the 24 fields assigned in the constructor is reset, so the activity holds no
    // view references after unbinding.
    target.preview = null;
    target.remoteUserView = null;
    target.tvTime = null;
    target.nickName = null;
    target.tvMkfCall = null;
    target.tvYsqCall = null;
    target.customViewPager = null;
    target.viewZz = null;
    target.ivMore = null;
    target.llYyy = null;
    target.shake_icon = null;
    target.friendIcon = null;
    target.ivBj = null;
    target.rlDf = null;
    target.lavDfDh = null;
    target.tvDfBjTime = null;
    target.rivDfHead = null;
    target.tvDfAddTime = null;
    target.rlMine = null;
    target.lavMineDh = null;
    target.tvMineBjTime = null;
    target.rivMineHead = null;
    target.tvMineAddTime = null;
    target.tvLocation = null;

    // The listeners capture the activity; detaching them lets the views be collected without
    // keeping the activity alive, and the binding's own view references are dropped after.
    tvMkfCallView.setOnClickListener(null);
    tvMkfCallView = null;
    tvYsqCallView.setOnClickListener(null);
    tvYsqCallView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBjView.setOnClickListener(null);
    ivBjView = null;
    tvQxCallView.setOnClickListener(null);
    tvQxCallView = null;
  }
}
