/*
 * Binds the views of a VideoChatActivity layout into the activity's fields and routes clicks on
 * five of them to the activity's one viewClick method. The constructor looks up each view by
 * resource id under a source view, casts it to the field's type, and keeps its own references to
 * the five clickable views. unbind later nulls the activity's fields and removes those five
 * listeners, and it may run only once per binding.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;
import android.widget.FrameLayout;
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

public class VideoChatActivity_ViewBinding implements Unbinder {
  public VideoChatActivity target;

  /**
   * The clickable views are also held here because unbind must reach them to remove listeners
   * after the activity's fields are nulled; tvQxCallView has no activity field at all.
   */
  public View tvMkfCallView;

  public View tvQhCallView;

  public View ivMoreView;

  public View ivBjView;

  public View tvQxCallView;

  @UiThread
  public VideoChatActivity_ViewBinding(VideoChatActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChatActivity_ViewBinding(final VideoChatActivity target, View source) {
    // Stored so unbind can null the same activity's fields; a null here later means unbind already
    // ran.
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // the layout, so a layout change fails at bind time rather than as a later null field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvMkfCall, "field 'tvMkfCall' and method 'viewClick'");
    // The view is found once and cast separately because it is both the field value and the click
    // source; a view of another type makes castView throw.
    target.tvMkfCall = Utils.castView(view, R.id.tvMkfCall, "field 'tvMkfCall'", TextView.class);
    tvMkfCallView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, which keeps a double tap from calling viewClick twice;
    // the anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQhCall, "field 'tvQhCall' and method 'viewClick'");
    target.tvQhCall = Utils.castView(view, R.id.tvQhCall, "field 'tvQhCall'", TextView.class);
    tvQhCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    // viewZz is bound as a plain View, so no type check applies to it.
    target.viewZz = Utils.findRequiredView(source, R.id.viewZz, "field 'viewZz'");
    target.llYyy = Utils.findRequiredViewAsType(source, R.id.llYyy, "field 'llYyy'", LinearLayout.class);
    target.shake_icon = Utils.findRequiredViewAsType(source, R.id.shake_icon, "field 'shake_icon'", GifView.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'viewClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.remote_video_view_container = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'remote_video_view_container'", FrameLayout.class);
    target.local_video_view_container = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'local_video_view_container'", FrameLayout.class);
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
    // tvQxCall is looked up only to attach the click handler; the activity gets no field for it.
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
   * Marked CallSuper so a subclass override must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second call hit the exception above.
    this.target = null;

    // All 22 fields set in the constructor are nulled, so the activity keeps no views after
    // unbind.
    target.tvTime = null;
    target.tvMkfCall = null;
    target.tvQhCall = null;
    target.customViewPager = null;
    target.viewZz = null;
    target.llYyy = null;
    target.shake_icon = null;
    target.ivMore = null;
    target.remote_video_view_container = null;
    target.local_video_view_container = null;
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

    // Each listener captures the activity, so removing it stops these views from keeping the
    // activity reachable.
    tvMkfCallView.setOnClickListener(null);
    tvMkfCallView = null;
    tvQhCallView.setOnClickListener(null);
    tvQhCallView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBjView.setOnClickListener(null);
    ivBjView = null;
    tvQxCallView.setOnClickListener(null);
    tvQxCallView = null;
  }
}
