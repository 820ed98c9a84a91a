/*
 * Binds a VoiceCallActivity's views from its layout: the constructor finds each required view by
 * id, stores it in the activity's fields, and gives the mute, hang-up and hands-free images
 * debounced click listeners that all forward to the activity's onClickView. unbind undoes this by
 * nulling the activity's fields and removing those listeners. It works only once per construction;
 * a second call throws.
 */
package com.seltanix.weibu.sociable.speed_dating.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;

public class VoiceCallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared, which
   * is what makes a second unbind throw.
   */
  public VoiceCallActivity target;

  /**
   * Kept apart from the activity's ivMute field so that unbind can still reach the view and remove
   * its listener after that field is nulled.
   */
  public View ivMuteView;

  public View ivHangUpView;

  public View ivHandsFreeView;

  @UiThread
  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.ivHeadBg, "field 'ivHeadBg'", FitHeightImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivMute, "field 'ivMute' and method 'onClickView'");
    target.ivMute = Utils.castView(view, R.id.ivMute, "field 'ivMute'", ImageView.class);
    ivMuteView = view;
    // Butter Knife's debouncing listener drops clicks that arrive while one click is still being
    // dispatched, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler, so onClickView must tell them apart by the view it
        // receives, for example by its id.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHangUp, "field 'ivHangUp' and method 'onClickView'");
    target.ivHangUp = Utils.castView(view, R.id.ivHangUp, "field 'ivHangUp'", ImageView.class);
    ivHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHandsFree, "field 'ivHandsFree' and method 'onClickView'");
    target.ivHandsFree = Utils.castView(view, R.id.ivHandsFree, "field 'ivHandsFree'", ImageView.class);
    ivHandsFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivHeadBg = null;
    target.ivHead = null;
    target.ivMute = null;
    target.ivHangUp = null;
    target.ivHandsFree = null;
    target.tvTime = null;
    target.tvTitleName = null;

    // Listeners come off after the activity's fields are cleared, so no click can reach the
    // activity once unbind returns.
    ivMuteView.setOnClickListener(null);
    ivMuteView = null;
    ivHangUpView.setOnClickListener(null);
    ivHangUpView = null;
    ivHandsFreeView.setOnClickListener(null);
    ivHandsFreeView = null;
  }
}
