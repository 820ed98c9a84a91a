/*
 * Links GreetingSettingsEditActivity's layout views to its fields and sends clicks on ivHead,
 * ivDelete, tvCxlz and ivVoice to its single onClickView, which switches on the view id. The
 * one-argument constructor searches the window's decor view, while the other searches the given
 * source. A missing view or one of the wrong class fails at bind time. unbind clears every field,
 * detaches the four listeners and may run only once.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.CircleProgressBar;
import com.seltanix.weibu.common.view.FitImageView;

public class GreetingSettingsEditActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated call is caught by the guard there.
   */
  public GreetingSettingsEditActivity target;

  /**
   * These four fields exist only so unbind can remove the click listeners; ivVoice has no matching
   * activity field.
   */
  public View ivHeadView;

  public View ivDeleteView;

  public View tvCxlzView;

  public View ivVoiceView;

  @UiThread
  public GreetingSettingsEditActivity_ViewBinding(GreetingSettingsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreetingSettingsEditActivity_ViewBinding(final GreetingSettingsEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or has another
    // type.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgressBar.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", MyEditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tvTextNumber, "field 'tvTextNumber'", TextView.class);
    // ivHead, ivDelete and tvCxlz are each found once as a View, cast for the activity field,
    // stored here and given a listener, all leading to the same onClickView.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", FitImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores a click that comes before the last one has been handled, so
    // a double tap cannot start two photo previews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClickView'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCxlz, "field 'tvCxlz' and method 'onClickView'");
    target.tvCxlz = Utils.castView(view, R.id.tvCxlz, "field 'tvCxlz'", TextView.class);
    tvCxlzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    // Only the click method is bound for ivVoice, with no activity field.
    view = Utils.findRequiredView(source, R.id.ivVoice, "method 'onClickView'");
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetingSettingsEditActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object still exists.
    target.circleProgress = null;
    target.etSignature = null;
    target.tvTextNumber = null;
    target.ivHead = null;
    target.ivDelete = null;
    target.tvTime = null;
    target.ivPhoto = null;
    target.tvCxlz = null;
    target.tvTipMsg = null;

    // Detaching each listener drops its hold on the activity through target.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCxlzView.setOnClickListener(null);
    tvCxlzView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
  }
}
