/*
 * Connects SubmitReportActivity's annotated fields to views found by id and routes submit-button
 * clicks to onClickView; unbind reverses both. Each lookup is required, so a missing id or a wrong
 * view type fails while binding instead of leaving a null field.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public class SubmitReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which makes a second unbind call throw.
   */
  public SubmitReportActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View btnSubmitView;

  @UiThread
  public SubmitReportActivity_ViewBinding(SubmitReportActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitReportActivity_ViewBinding(final SubmitReportActivity target, View source) {
    this.target = target;

    View view;
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", MyEditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tvTextNumber, "field 'tvTextNumber'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoList'", GridView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tvPhotoNumber, "field 'tvPhotoNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released so the activity's fields no longer point at them after unbinding.
    target.etSignature = null;
    target.tvTextNumber = null;
    target.photoList = null;
    target.tvReason = null;
    target.tvPhotoNumber = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
