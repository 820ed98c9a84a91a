/*
 * Looks up FeedbackRecordDetailActivity's eight view fields by id and assigns them, then clears
 * them again when unbind is called.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class FeedbackRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, which marks the binding
   * as released.
   */
  public FeedbackRecordDetailActivity target;

  @UiThread
  public FeedbackRecordDetailActivity_ViewBinding(FeedbackRecordDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackRecordDetailActivity_ViewBinding(FeedbackRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view is not of the given
    // class. The quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoList'", GridView.class);
    target.tvSysContent = Utils.findRequiredViewAsType(source, R.id.tvSysContent, "field 'tvSysContent'", TextView.class);
    target.sysPhotoList = Utils.findRequiredViewAsType(source, R.id.sysPhotoList, "field 'sysPhotoList'", GridView.class);
    target.tvSysTime = Utils.findRequiredViewAsType(source, R.id.tvSysTime, "field 'tvSysTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRecordDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbind.
    target.tvName = null;
    target.ivHead = null;
    target.tvTime = null;
    target.tvContent = null;
    target.photoList = null;
    target.tvSysContent = null;
    target.sysPhotoList = null;
    target.tvSysTime = null;
  }
}
