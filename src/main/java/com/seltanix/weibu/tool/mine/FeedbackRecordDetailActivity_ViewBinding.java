/*
 * Binds the eight annotated view fields of FeedbackRecordDetailActivity to views in its layout,
 * and clears them again. ButterKnife.bind(this) in the activity constructs this class, and unbind
 * nulls the same fields the constructor set, so the activity holds no views afterwards.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public class FeedbackRecordDetailActivity_ViewBinding implements Unbinder {
  public FeedbackRecordDetailActivity target;

  @UiThread
  public FeedbackRecordDetailActivity_ViewBinding(FeedbackRecordDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackRecordDetailActivity_ViewBinding(FeedbackRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type. The quoted
    // string names the field in that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.feedbackListView = Utils.findRequiredViewAsType(source, R.id.feedbackListView, "field 'feedbackListView'", HorizontalListView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
    target.feedbackListView2 = Utils.findRequiredViewAsType(source, R.id.feedbackListView2, "field 'feedbackListView2'", HorizontalListView.class);
    target.rlHf = Utils.findRequiredViewAsType(source, R.id.rlHf, "field 'rlHf'", RelativeLayout.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvSysHf = Utils.findRequiredViewAsType(source, R.id.tvSysHf, "field 'tvSysHf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRecordDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.feedbackListView = null;
    target.content2 = null;
    target.feedbackListView2 = null;
    target.rlHf = null;
    target.tv_time2 = null;
    target.tv_time = null;
    target.tvSysHf = null;
  }
}
