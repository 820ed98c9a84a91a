/*
 * Binds VideoCallActivity's fields to views in its layout and wires its three control buttons,
 * then clears them in unbind. Five plain views are looked up with findRequiredViewAsType; the
 * mute, hang-up and hands-free views are each found once, cast into their field, kept in a binding
 * field and given a debounced listener that calls target.onClickView. unbind nulls every field it
 * set, detaches the three listeners and may run only once.
 */
package com.seltanix.weibu.sociable.speed_dating.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  public VideoCallActivity target;

  public View muteView;

  public View hangUpView;

  public View handsFreeView;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all eight ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.remote_video_view_container = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'remote_video_view_container'", FrameLayout.class);
    target.local_video_view_container = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'local_video_view_container'", FrameLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    // The same view object is kept three ways: cast into target.ivMute, stored in muteView for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ivMute, "field 'ivMute' and method 'onClickView'");
    target.ivMute = Utils.castView(view, R.id.ivMute, "field 'ivMute'", ImageView.class);
    muteView = view;
    // Debounced, so a rapid double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Hang-up and hands-free follow the same pattern; all three buttons share onClickView and pass
    // it the clicked view.
    view = Utils.findRequiredView(source, R.id.ivHangUp, "field 'ivHangUp' and method 'onClickView'");
    target.ivHangUp = Utils.castView(view, R.id.ivHangUp, "field 'ivHangUp'", ImageView.class);
    hangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHandsFree, "field 'ivHandsFree' and method 'onClickView'");
    target.ivHandsFree = Utils.castView(view, R.id.ivHandsFree, "field 'ivHandsFree'", ImageView.class);
    handsFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.remote_video_view_container = null;
    target.local_video_view_container = null;
    target.ivHead = null;
    target.ivMute = null;
    target.ivHangUp = null;
    target.ivHandsFree = null;

    // Listeners are detached after the target fields are nulled; the views are reached through the
    // binding's own fields, which still hold them.
    muteView.setOnClickListener(null);
    muteView = null;
    hangUpView.setOnClickListener(null);
    hangUpView = null;
    handsFreeView.setOnClickListener(null);
    handsFreeView = null;
  }
}
