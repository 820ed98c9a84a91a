/*
 * Links GreetingSettingsActivity's layout views to its fields and sends clicks on tbSetting and
 * ivVoice to its onClickView, then undoes all of this in unbind. The one-argument constructor
 * searches the window's decor view, while the other searches the given source. Each id is looked
 * up with a required-view call, so a missing view or one of the wrong class fails at bind time,
 * not later. The two clickable views are kept in fields so unbind can remove their listeners after
 * the activity's own fields are cleared.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CircleProgressBar;
import com.seltanix.weibu.common.view.FitImageView;
import com.seltanix.weibu.common.view.TileButton;

public class GreetingSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public GreetingSettingsActivity target;

  /**
   * Kept only so unbind can detach the listener; ivVoice has no activity field at all.
   */
  public View tbSettingView;

  public View ivVoiceView;

  @UiThread
  public GreetingSettingsActivity_ViewBinding(GreetingSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreetingSettingsActivity_ViewBinding(final GreetingSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not of the given class.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgressBar.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", FitImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    // tbSetting is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tbSetting, "field 'tbSetting' and method 'onClickView'");
    target.tbSetting = Utils.castView(view, R.id.tbSetting, "field 'tbSetting'", TileButton.class);
    tbSettingView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap does not open two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tvTipInfo, "field 'tvTipInfo'", TextView.class);
    // Only the click method is bound here, so the view lives just in ivVoiceView.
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
    GreetingSettingsActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgress = null;
    target.tvSign = null;
    target.ivHead = null;
    target.tvTime = null;
    target.ivPhoto = null;
    target.tbSetting = null;
    target.emptyView = null;
    target.tvTipMsg = null;
    target.tvTipInfo = null;

    // Removing the listeners drops their hold on the activity through target.
    tbSettingView.setOnClickListener(null);
    tbSettingView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
  }
}
