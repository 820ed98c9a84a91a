/*
 * Routes clicks on the six report-reason text views to ReasonForReportingActivity.clickView. None
 * of them are stored in activity fields; the constructor keeps each view in a field of this
 * object, and unbind uses those to detach the listeners, working only once.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class ReasonForReportingActivity_ViewBinding implements Unbinder {
  public ReasonForReportingActivity target;

  /**
   * Kept only so unbind can reach the view again, since the activity has no field for it.
   */
  public View viewTvVulgar;

  public View viewTvPoliticallySensitive;

  public View viewTvIllegalCrime;

  public View viewTvSpam;

  public View viewTvSuspectedFraud;

  public View viewTvOther;

  @UiThread
  public ReasonForReportingActivity_ViewBinding(ReasonForReportingActivity target) {
    // Uses the window's decor view as the root, so the six ids are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonForReportingActivity_ViewBinding(final ReasonForReportingActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the ButterKnife helper throw, and the quoted text names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tvVulgar, "method 'clickView'");
    viewTvVulgar = view;
    // The debouncing listener drops further clicks until the current one is handled, so a double
    // tap does not start two report screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPoliticallySensitive, "method 'clickView'");
    viewTvPoliticallySensitive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIllegalCrime, "method 'clickView'");
    viewTvIllegalCrime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpam, "method 'clickView'");
    viewTvSpam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSuspectedFraud, "method 'clickView'");
    viewTvSuspectedFraud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOther, "method 'clickView'");
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonForReportingActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // No activity fields were set by this binding, so only the listeners and the stored views need
    // clearing.
    viewTvVulgar.setOnClickListener(null);
    viewTvVulgar = null;
    viewTvPoliticallySensitive.setOnClickListener(null);
    viewTvPoliticallySensitive = null;
    viewTvIllegalCrime.setOnClickListener(null);
    viewTvIllegalCrime = null;
    viewTvSpam.setOnClickListener(null);
    viewTvSpam = null;
    viewTvSuspectedFraud.setOnClickListener(null);
    viewTvSuspectedFraud = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
