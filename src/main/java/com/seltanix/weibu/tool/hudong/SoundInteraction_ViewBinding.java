/*
 * Connects the fragment's layout to its fields. The constructor looks up the five views and fails
 * if a required view is missing or of the wrong type, then routes ivRecord taps through a
 * debouncing listener to clickView. unbind nulls those fields and the listener, and a second call
 * throws because target is already null.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class SoundInteraction_ViewBinding implements Unbinder {
  public SoundInteraction target;

  public View ivRecordView;

  @UiThread
  public SoundInteraction_ViewBinding(final SoundInteraction target, View source) {
    this.target = target;

    View view;
    target.musicWave = Utils.findRequiredViewAsType(source, R.id.music_wave, "field 'musicWave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivRecord, "field 'ivRecord' and method 'clickView'");
    target.ivRecord = Utils.castView(view, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    // Debounced so rapid repeated taps collapse into one clickView call, which matters because
    // each call toggles recording.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundInteraction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicWave = null;
    target.ivRecord = null;
    target.tvTip = null;
    target.tvRed = null;
    target.tvTime = null;

    // Cleared through the kept reference because the ivRecord field was nulled above.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
  }
}
