/*
 * Binds a ManipulateActivity to its layout. The constructor looks up thirteen views by resource ID
 * and stores each in a field of the activity. Eight of those views get a debounced click listener
 * that forwards to the activity's onClickView. The eight clickable views are also kept in this
 * object's own fields, so unbind can still reach them after it has nulled the activity's fields.
 * Binding happens once per instance, and unbind reverses it exactly once; a second unbind call
 * throws.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class ManipulateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so a null here means
   * the bindings were already released.
   */
  public ManipulateActivity target;

  /**
   * This and the following View fields keep the clickable views apart from the activity's fields,
   * so unbind can remove their listeners after those fields are nulled.
   */
  public View viewIvRightGb;

  public View viewRlDischarge;

  public View viewRlHeating;

  public View viewRlBj;

  public View viewRlsy;

  public View viewIvAd;

  public View viewIvAudio;

  public View viewTvAudioRight;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view; otherwise every required lookup throws.
   */
  @UiThread
  public ManipulateActivity_ViewBinding(ManipulateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManipulateActivity_ViewBinding(final ManipulateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the ID is
    // absent. A layout missing the view therefore fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivRightGb, "field 'ivRightGb' and method 'onClickView'");
    // castView throws if the found view is not an ImageView; the raw View is then kept for unbind.
    target.ivRightGb = Utils.castView(view, R.id.ivRightGb, "field 'ivRightGb'", ImageView.class);
    viewIvRightGb = view;
    // A debounced click runs onClickView, then ignores further clicks on any debounced listener
    // until a re-enable task posted to the main thread runs. A fast double tap therefore produces
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here routes to the same onClickView and passes in the clicked view
        // itself.
        target.onClickView(v);
      }
    });
    // rlRightOpen is only stored as a field; it gets no click listener.
    target.rlRightOpen = Utils.findRequiredViewAsType(source, R.id.rlRightOpen, "field 'rlRightOpen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlHeating, "field 'heatingBtn' and method 'onClickView'");
    target.heatingBtn = Utils.castView(view, R.id.rlHeating, "field 'heatingBtn'", RelativeLayout.class);
    viewRlHeating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDischarge, "field 'dischargeBtn' and method 'onClickView'");
    target.dischargeBtn = Utils.castView(view, R.id.rlDischarge, "field 'dischargeBtn'", RelativeLayout.class);
    viewRlDischarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBj, "field 'rlBj' and method 'onClickView'");
    target.rlBj = Utils.castView(view, R.id.rlBj, "field 'rlBj'", RelativeLayout.class);
    viewRlBj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlsy, "field 'rlsy' and method 'onClickView'");
    target.rlsy = Utils.castView(view, R.id.rlsy, "field 'rlsy'", RelativeLayout.class);
    viewRlsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The four selection images are bound as fields only, without listeners.
    target.dischargeSelect = Utils.findRequiredViewAsType(source, R.id.dischargeSelect, "field 'dischargeSelect'", ImageView.class);
    target.heatingSelect = Utils.findRequiredViewAsType(source, R.id.heatingSelect, "field 'heatingSelect'", ImageView.class);
    target.bjSelect = Utils.findRequiredViewAsType(source, R.id.bjSelect, "field 'bjSelect'", ImageView.class);
    target.sySelect = Utils.findRequiredViewAsType(source, R.id.sySelect, "field 'sySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAd, "field 'ivAd' and method 'onClickView'");
    target.ivAd = Utils.castView(view, R.id.ivAd, "field 'ivAd'", ImageView.class);
    viewIvAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onClickView'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    viewIvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAudioRight, "field 'tvAudioRight' and method 'onClickView'");
    target.tvAudioRight = Utils.castView(view, R.id.tvAudioRight, "field 'tvAudioRight'", TextView.class);
    viewTvAudioRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first makes a repeated call stop at the
    // null check below.
    ManipulateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity no longer references the view tree; activity code
    // that uses them after unbind gets a NullPointerException.
    target.ivRightGb = null;
    target.rlRightOpen = null;
    target.heatingBtn = null;
    target.dischargeBtn = null;
    target.rlBj = null;
    target.rlsy = null;
    target.dischargeSelect = null;
    target.heatingSelect = null;
    target.bjSelect = null;
    target.sySelect = null;
    target.ivAd = null;
    target.ivAudio = null;
    target.tvAudioRight = null;

    // Each anonymous listener captures the final target. Removing the listeners keeps a later
    // click from calling onClickView on the unbound activity.
    viewIvRightGb.setOnClickListener(null);
    viewIvRightGb = null;
    viewRlHeating.setOnClickListener(null);
    viewRlHeating = null;
    viewRlDischarge.setOnClickListener(null);
    viewRlDischarge = null;
    viewRlBj.setOnClickListener(null);
    viewRlBj = null;
    viewRlsy.setOnClickListener(null);
    viewRlsy = null;
    viewIvAd.setOnClickListener(null);
    viewIvAd = null;
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
    viewTvAudioRight.setOnClickListener(null);
    viewTvAudioRight = null;
  }
}
